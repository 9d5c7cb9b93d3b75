// Stand-in for the translator runtime: System.Enum.
package system;

public abstract class Enum extends ValueType
{
}
