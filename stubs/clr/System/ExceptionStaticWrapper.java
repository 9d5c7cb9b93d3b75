// Stand-in for the translator runtime: creates and throws System.Exception.
package clr.System;

public class ExceptionStaticWrapper
{
    public static Exception ExceptionCtor(String message)
    {
        return new Exception(message);
    }

    /** Hands the exception back for the caller's throw statement. */
    public static <T extends Throwable> T SetThrowed(T exception)
    {
        return exception;
    }
}
