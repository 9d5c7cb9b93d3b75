// Stand-in for the translator runtime: the equality comparison of two ints.
package clr.compiler;

public class Compare
{
    public static boolean cmp(int left, int right)
    {
        return left == right;
    }
}
