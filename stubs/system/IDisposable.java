// Stand-in for the translator runtime: System.IDisposable.
package system;

public interface IDisposable
{
    void Dispose();
}
