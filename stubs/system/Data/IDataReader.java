// Stand-in for System.Data: reads a command's result row by row.
package system.Data;

import java.sql.SQLException;

import system.IDisposable;

public interface IDataReader extends IDisposable
{
    boolean Read() throws SQLException;

    java.lang.Object get_Item(String name) throws SQLException;

    int get_FieldCount() throws SQLException;

    String GetName(int ordinal) throws SQLException;
}
