// Stand-in for System.Data: a command run on a connection.
package system.Data;

import java.sql.SQLException;

import system.IDisposable;

public interface IDbCommand extends IDisposable
{
    String get_CommandText();

    void set_CommandText(String commandText);

    /** In seconds; 0 waits without limit. */
    void set_CommandTimeout(int seconds);

    IDataReader ExecuteReader() throws SQLException;
}
