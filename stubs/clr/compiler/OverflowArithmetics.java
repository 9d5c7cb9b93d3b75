// Stand-in for the translator runtime: checked .NET arithmetic, which throws on overflow.
package clr.compiler;

public class OverflowArithmetics
{
    public static int add(int left, int right)
    {
        return Math.addExact(left, right);
    }

    public static int sub(int left, int right)
    {
        return Math.subtractExact(left, right);
    }
}
