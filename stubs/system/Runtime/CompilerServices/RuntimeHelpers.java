// Stand-in for the translator runtime: RuntimeHelpers.GetObjectValue.
package system.Runtime.CompilerServices;

public class RuntimeHelpers
{
    public static Object GetObjectValue(Object value)
    {
        return value;
    }
}
