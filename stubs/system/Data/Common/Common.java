// Part of the System.Data.Common stand-in: closes what a JDBC object holds when it is disposed.
package system.Data.Common;

class Common
{
    /** A failure to close is thrown unchecked, since Dispose declares none. */
    static void close(AutoCloseable resource)
    {
        try
        {
            if (resource != null)
            {
                resource.close();
            }
        }
        catch (Exception e)
        {
            throw new IllegalStateException(e);
        }
    }
}
