// Stand-in for System.Data: a table's rows.
package system.Data;

public class DataRowCollection extends InternalDataCollectionBase
{
    public void Add(DataRow row)
    {
        items.add(row);
    }
}
