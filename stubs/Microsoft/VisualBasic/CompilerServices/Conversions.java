// Stand-in for the Visual Basic runtime: CStr of an object; Nothing stays Nothing.
package Microsoft.VisualBasic.CompilerServices;

public class Conversions
{
    public static String ToString(Object value)
    {
        return value == null ? null : value.toString();
    }
}
