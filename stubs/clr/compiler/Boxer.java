// Stand-in for the translator runtime: boxes a value type.
package clr.compiler;

public class Boxer
{
    public static Object Box(int value)
    {
        return Integer.valueOf(value);
    }
}
