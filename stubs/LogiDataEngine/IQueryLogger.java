// Stand-in for the data engine's query logger interface; the caller hands an implementation in.
package LogiDataEngine;

public interface IQueryLogger
{
    void LogQuery(String query, String title);
}
