// Stand-in for the translator runtime: marks a value type held in an int.
package system;

public interface IClrInt
{
}
