// Stand-in for System.Data.Common: reads a JDBC result set.
package system.Data.Common;

import java.sql.ResultSet;
import java.sql.SQLException;

import system.Data.IDataReader;

public class DbDataReader implements IDataReader
{
    private final ResultSet resultSet;

    DbDataReader(ResultSet resultSet)
    {
        this.resultSet = resultSet;
    }

    public boolean Read() throws SQLException
    {
        return resultSet.next();
    }

    public Object get_Item(String name) throws SQLException
    {
        // SQL NULL comes back as null, not .NET's DBNull.Value.
        return resultSet.getObject(name);
    }

    public int get_FieldCount() throws SQLException
    {
        return resultSet.getMetaData().getColumnCount();
    }

    public String GetName(int ordinal) throws SQLException
    {
        return resultSet.getMetaData().getColumnLabel(ordinal + 1);
    }

    public void Dispose()
    {
        Common.close(resultSet);
    }
}
