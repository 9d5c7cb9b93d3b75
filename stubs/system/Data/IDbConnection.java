// Stand-in for System.Data: a database connection.
package system.Data;

import java.sql.SQLException;

import system.IDisposable;

public interface IDbConnection extends IDisposable
{
    void Open() throws SQLException;

    IDbCommand CreateCommand();
}
