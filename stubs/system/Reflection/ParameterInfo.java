// Stand-in for the translator runtime: System.Reflection.ParameterInfo.
package system.Reflection;

/**
 * Holds a parameter's name, position and type, the type as a name string, unlike .NET's
 * Type-valued ParameterType.
 */
public class ParameterInfo
{
    public final String name;

    public final String typeName;

    public final int position;

    public ParameterInfo(String name, String typeName, int position)
    {
        this.name = name;
        this.typeName = typeName;
        this.position = position;
    }
}
