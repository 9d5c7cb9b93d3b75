// Stand-in for the translator runtime: System.Int32's static members.
package system;

public class ClrInt32
{
    public static String Static$$$toString(int value)
    {
        return Integer.toString(value);
    }
}
