// Stand-in for System.Data: an in-memory table of rows and named columns.
package system.Data;

public class DataTable
{
    private final DataRowCollection rows = new DataRowCollection();

    private final DataColumnCollection columns = new DataColumnCollection();

    public DataRowCollection get_Rows()
    {
        return rows;
    }

    public DataColumnCollection get_Columns()
    {
        return columns;
    }

    /** A row with the table's columns, not yet added to it; every value starts null. */
    public DataRow NewRow()
    {
        DataRow row = new DataRow();
        for (java.lang.Object column : columns.items)
        {
            row.set_Item(((DataColumn)column).get_ColumnName(), null);
        }
        return row;
    }
}
