// Stand-in for the translator runtime: System.Type, known by its full name.
package system;

import system.Reflection.MethodInfo;

public class Type
{
    private String fullName;

    protected Type()
    {
    }

    public Type(String fullName)
    {
        this.fullName = fullName;
    }

    public String get_FullName()
    {
        return fullName;
    }

    protected void set_FullName(String fullName)
    {
        this.fullName = fullName;
    }

    public boolean get_IsEnum()
    {
        return IsEnumImpl();
    }

    public boolean get_IsValueType()
    {
        return IsValueTypeImpl();
    }

    protected boolean IsEnumImpl()
    {
        return false;
    }

    protected boolean IsValueTypeImpl()
    {
        return false;
    }

    /** A type known only by name has no method data. */
    public MethodInfo GetMethod(String name)
    {
        return null;
    }
}
