/*
 * Runs the three database providers against one database, all sharing one recording logger, and
 * prints what each reads. Control goes straight through four reads. ODBC's schema table comes
 * first, then Couchbase's schema table filtered to user tables. Next come the columns of the first
 * ODBC table, read through Couchbase, and last Redshift's relations. Nothing is caught, so any
 * unchecked exception ends the run.
 */
package example;

import java.util.ArrayList;
import java.util.List;

import FenmeRo.CouchbaseDataBaseProvider;
import FenmeRo.DataBaseRelation;
import FenmeRo.DataBaseRelationKeyColumns;
import FenmeRo.ODBCDataBaseProvider;
import FenmeRo.RedshiftDataBaseProvider;
import FenmeRo.TestDatabase;
import clr.compiler.GenericHelper;
import system.Data.DataTable;
import system.Type;

/**
 * Points the three providers at the database of BACKEND_DB_URL and prints what they read: the
 * tables and views (ODBC), the tables and the columns of the first one (Couchbase over the
 * PostgreSQL JDBC driver) and the foreign-key relations (Redshift).
 */
public class Example
{
    public static void main(String[] args)
    {
        TestDatabase.RecordingLogger logger = new TestDatabase.RecordingLogger();

        ODBCDataBaseProvider odbc = new ODBCDataBaseProvider("PostgreSQL", logger);
        odbc.set_ConnectionString(TestDatabase.URL);
        DataTable tablesAndViews = odbc.GetSchemaTable();
        // GetSchemaTable can give null; the output then says none instead of listing names.
        System.out.println("ODBC tables and views: " + (tablesAndViews == null ? "none" : TestDatabase.column(tablesAndViews, "TABLE_NAME")));

        CouchbaseDataBaseProvider couchbase = new CouchbaseDataBaseProvider(logger);
        couchbase.set_ConnectionElement(TestDatabase.connectionElement("JdbcDriverClassName", "org.postgresql.Driver", "JdbcUrl", TestDatabase.URL));
        // The JDBC driver lists every kind of object, system ones included: print the user tables.
        DataTable objects = couchbase.GetSchemaTable();
        // Names and types are paired by index below, so both columns must come from the same rows
        // in the same order. A null table gives two empty lists and no tables.
        List<Object> names = objects == null ? List.of() : TestDatabase.column(objects, "TABLE_NAME");
        List<Object> types = objects == null ? List.of() : TestDatabase.column(objects, "TABLE_TYPE");
        List<Object> tables = new ArrayList<>();
        for (int i = 0; i < names.size(); i++)
        {
            // The constant comes first, so a null TABLE_TYPE value is skipped rather than
            // throwing.
            if ("TABLE".equals(types.get(i)))
            {
                tables.add(names.get(i));
            }
        }
        System.out.println("Couchbase tables: " + tables);
        if (tablesAndViews != null)
        {
            // The first ODBC row picks the table whose columns Couchbase reads. A table with no
            // rows makes get(0) throw.
            String schema = (String)TestDatabase.column(tablesAndViews, "TABLE_SCHEMA").get(0);
            String table = (String)TestDatabase.column(tablesAndViews, "TABLE_NAME").get(0);
            System.out.println("Columns of " + schema + "." + table + ": " + TestDatabase.column(couchbase.GetTableColumns(schema, table, null), "COLUMN_NAME"));
        }

        RedshiftDataBaseProvider redshift = new RedshiftDataBaseProvider(logger);
        redshift.set_ConnectionString(TestDatabase.URL);
        // The generic MethodInfo stands for GetRelations with T bound to DataBaseRelation's type
        // data. Each item is therefore a DataBaseRelation, and the cast below holds.
        for (Object item : redshift.GetRelations_1(null, GenericHelper.CreateGenericMethod("GetRelations", new String[]{"T"}, new String[]{"System.String"}, null, new Type[]{DataBaseRelation.__Attrib._INSTANCE})))
        {
            DataBaseRelation relation = (DataBaseRelation)item;
            // Only the first key-column pair of each relation is printed.
            DataBaseRelationKeyColumns columns = (DataBaseRelationKeyColumns)relation.keyColumns.get(0);
            System.out.println("Redshift relation: " + relation.fkSchema + "." + relation.fkTable + "." + columns.fkColumn + " -> " + relation.pkSchema + "." + relation.pkTable + "." + columns.pkColumn);
        }
    }
}
