// Stand-in for System.Data: a table's columns.
package system.Data;

public class DataColumnCollection extends InternalDataCollectionBase
{
    public DataColumn Add(String columnName)
    {
        DataColumn column = new DataColumn(columnName);
        items.add(column);
        return column;
    }

    public boolean Contains(String columnName)
    {
        for (java.lang.Object column : items)
        {
            // Case-sensitive here; .NET also matches names differing only in case.
            if (((DataColumn)column).get_ColumnName().equals(columnName))
            {
                return true;
            }
        }
        return false;
    }
}
