// Stand-in for the translator runtime: the argument type of the no-init constructors.
package clr.compiler;

public interface ITypeable
{
}
