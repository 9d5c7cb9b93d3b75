// Stand-in for the translator runtime: System.ValueType, copied by value.
package system;

public abstract class ValueType extends Object
{
    public abstract void __Copy__(java.lang.Object that);
}
