// Stand-in for the Visual Basic runtime: string comparison as VB's = and < operators do it.
package Microsoft.VisualBasic.CompilerServices;

public class Operators
{
    /**
     * Gives -1, 0 or 1. Null equals "". Ordinal and case-sensitive unless textCompare is true, which
     * ignores case.
     */
    public static int CompareString(String left, String right, boolean textCompare)
    {
        left = left == null ? "" : left;
        right = right == null ? "" : right;
        return Integer.signum(textCompare ? left.compareToIgnoreCase(right) : left.compareTo(right));
    }
}
