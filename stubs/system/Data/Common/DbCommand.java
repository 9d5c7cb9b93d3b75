// Stand-in for System.Data.Common: a query run over a JDBC connection.
package system.Data.Common;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import system.Data.IDataReader;
import system.Data.IDbCommand;

public class DbCommand implements IDbCommand
{
    private final Connection connection;

    private String commandText;

    private int commandTimeout;

    private Statement statement;

    DbCommand(Connection connection)
    {
        this.connection = connection;
    }

    public String get_CommandText()
    {
        return commandText;
    }

    public void set_CommandText(String commandText)
    {
        this.commandText = commandText;
    }

    public void set_CommandTimeout(int seconds)
    {
        commandTimeout = seconds;
    }

    public IDataReader ExecuteReader() throws SQLException
    {
        // Before Open the connection is null, so this throws NullPointerException, not .NET's
        // InvalidOperationException.
        statement = connection.createStatement();
        statement.setQueryTimeout(commandTimeout);
        return new DbDataReader(statement.executeQuery(commandText));
    }

    public void Dispose()
    {
        Common.close(statement);
    }
}
