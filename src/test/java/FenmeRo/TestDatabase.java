package FenmeRo;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import LogiDataEngine.IQueryLogger;
import system.Collections.IEnumerator;
import system.Data.DataRow;
import system.Data.DataTable;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;

/** The local PostgreSQL that db/start-postgres.sh starts, and what the provider tests share. */
public final class TestDatabase
{
    /** The one connection setting: BACKEND_DB_URL, by default the "backend" database on localhost. */
    public static final String URL = System.getenv().getOrDefault("BACKEND_DB_URL", "jdbc:postgresql://localhost:5432/backend?user=backend&password=backend");

    /** A query logger that keeps "title: query" of every logged query. */
    public static final class RecordingLogger implements IQueryLogger
    {
        public final List<String> entries = new ArrayList<>();

        public void LogQuery(String query, String title)
        {
            entries.add(title + ": " + query);
        }
    }

    public static void execute(String... statements) throws SQLException
    {
        try (Connection connection = DriverManager.getConnection(URL); Statement statement = connection.createStatement())
        {
            for (String sql : statements)
            {
                statement.execute(sql);
            }
        }
    }

    /** A connection element with the given attribute names and values, in that order. */
    public static XmlElement connectionElement(String... namesAndValues)
    {
        XmlElement element = new XmlDocument().CreateElement("Connection");
        for (int i = 0; i < namesAndValues.length; i += 2)
        {
            element.SetAttribute(namesAndValues[i], namesAndValues[i + 1]);
        }
        return element;
    }

    /** The values of one column, row by row. */
    public static List<Object> column(DataTable table, String columnName)
    {
        List<Object> values = new ArrayList<>();
        IEnumerator rows = table.get_Rows().GetEnumerator();
        while (rows.MoveNext())
        {
            values.add(((DataRow)rows.get_Current()).get_Item(columnName));
        }
        return values;
    }
}
