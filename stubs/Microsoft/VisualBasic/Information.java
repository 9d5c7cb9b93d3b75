// Stand-in for the Visual Basic runtime: Information.IsNothing.
package Microsoft.VisualBasic;

public class Information
{
    public static boolean IsNothing(Object value)
    {
        return value == null;
    }
}
