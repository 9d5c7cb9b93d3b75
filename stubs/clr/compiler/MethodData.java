// Stand-in for the translator runtime: a method's .NET name and the Java method it is bound to.
package clr.compiler;

public class MethodData
{
    private final String name;

    private final String javaName;

    public MethodData(String name, String javaName)
    {
        this.name = name;
        this.javaName = javaName;
    }

    public String get_JavaName()
    {
        return javaName;
    }
}
