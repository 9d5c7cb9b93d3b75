// Stand-in for System.Data.Common: a connection over JDBC, opened from a JDBC URL.
package system.Data.Common;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;

import system.Data.DataRow;
import system.Data.DataTable;
import system.Data.IDbCommand;
import system.Data.IDbConnection;

public class DbConnection implements IDbConnection
{
    private final String jdbcUrl;

    private Connection connection;

    public DbConnection(String jdbcUrl)
    {
        this.jdbcUrl = jdbcUrl;
    }

    public void Open() throws SQLException
    {
        connection = DriverManager.getConnection(jdbcUrl);
    }

    public IDbCommand CreateCommand()
    {
        return new DbCommand(connection);
    }

    /**
     * Lists the "Tables" or "Views" of an open connection as TABLE_CATALOG, TABLE_SCHEMA,
     * TABLE_NAME and TABLE_TYPE rows. Restrictions, when given, are catalog, schema and table name.
     */
    public DataTable GetSchema(String collectionName, String[] restrictions) throws SQLException
    {
        String[] restrict = restrictions == null ? new String[3] : restrictions;
        String type = collectionName.equalsIgnoreCase("Views") ? "VIEW" : "TABLE";
        DataTable schema = new DataTable();
        String[] columns = {"TABLE_CATALOG", "TABLE_SCHEMA", "TABLE_NAME", "TABLE_TYPE"};
        for (String column : columns)
        {
            schema.get_Columns().Add(column);
        }
        try (ResultSet tables = connection.getMetaData().getTables(restrict[0], restrict[1], restrict[2], new String[]{type}))
        {
            while (tables.next())
            {
                DataRow row = schema.NewRow();
                for (int i = 0; i < columns.length; i++)
                {
                    row.set_Item(columns[i], tables.getString(i + 1));
                }
                schema.get_Rows().Add(row);
            }
        }
        return schema;
    }

    public void Dispose()
    {
        Common.close(connection);
    }
}
