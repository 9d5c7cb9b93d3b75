// Stand-in for the translator runtime: System.Object, the serializable root of translated classes.
package system;

import clr.compiler.ITypeable;

public class Object implements java.io.Serializable
{
    public Object()
    {
    }

    /** The no-init constructor: the translated subclass sets up nothing. */
    public Object(ITypeable typeable)
    {
    }
}
