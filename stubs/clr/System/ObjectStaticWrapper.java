// Stand-in for the translator runtime: System.Object's members called on any object.
package clr.System;

public class ObjectStaticWrapper
{
    public static int hashCode(Object value)
    {
        return value.hashCode();
    }
}
