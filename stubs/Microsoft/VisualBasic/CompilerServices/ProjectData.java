// Stand-in for the Visual Basic runtime: keeps the last caught error, as VB's Err object does.
package Microsoft.VisualBasic.CompilerServices;

public class ProjectData
{
    private static Throwable projectError;

    public static void SetProjectError(Throwable error)
    {
        projectError = error;
    }
}
