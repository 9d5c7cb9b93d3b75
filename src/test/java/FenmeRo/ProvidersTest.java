/*
 * Runs the providers against a live PostgreSQL at TestDatabase.URL. Each test prepares tables with
 * TestDatabase.execute and configures a provider through a connection element or a connection
 * string. It then checks the returned DataTables via TestDatabase.column and the recorded logger
 * entries. The DDL uses IF EXISTS or IF NOT EXISTS so the tests can rerun on the same database.
 */
package FenmeRo;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import clr.compiler.GenericHelper;
import system.Collections.Generic.List_1;
import system.Data.DataTable;
import system.Reflection.MethodInfo;
import system.Type;
import system.Xml.XmlElement;

/** The providers against the local PostgreSQL. */
class ProvidersTest
{
    /**
     * JUnit creates a new test instance for each method by default, so entries start empty in each
     * test.
     */
    private final TestDatabase.RecordingLogger logger = new TestDatabase.RecordingLogger();

    /**
     * The element's attributes go in this order, which DataObject keeps when it joins the
     * connection string.
     */
    private CouchbaseDataBaseProvider couchbase(String driverClassName)
    {
        CouchbaseDataBaseProvider provider = new CouchbaseDataBaseProvider(logger);
        provider.set_ConnectionElement(TestDatabase.connectionElement("JdbcDriverClassName", driverClassName, "JdbcUrl", TestDatabase.URL));
        return provider;
    }

    @Test
    void odbcQuotesIdentifiersForMySqlOnly()
    {
        ODBCDataBaseProvider mySql = new ODBCDataBaseProvider("MySql", logger);
        assertEquals("`", mySql.get_BRCT_OPN());
        assertEquals("`", mySql.get_BRCT_CLS());
        // Only the exact spelling MySql gets backticks because the check is case-sensitive.
        ODBCDataBaseProvider other = new ODBCDataBaseProvider("mysql", logger);
        assertEquals("\"", other.get_BRCT_OPN());
        assertEquals("\"", other.get_BRCT_CLS());
        assertEquals(ConnectionType.CN_TYPE_ODBC, other.get_ConnectionType());
        assertEquals("ODBC", other.get_FriendlyName());
    }

    @Test
    void odbcMergesViewsIntoTables() throws Exception
    {
        // Dropping the view first makes the first read see tables only.
        TestDatabase.execute("DROP VIEW IF EXISTS odbc_view", "CREATE TABLE IF NOT EXISTS odbc_table (id int)");
        ODBCDataBaseProvider provider = new ODBCDataBaseProvider("PostgreSQL", logger);
        provider.set_ConnectionString(TestDatabase.URL);

        DataTable tablesOnly = provider.GetSchemaTable();
        assertTrue(TestDatabase.column(tablesOnly, "TABLE_NAME").contains("odbc_table"));
        assertEquals(List.of("TABLE"), TestDatabase.column(tablesOnly, "TABLE_TYPE").stream().distinct().toList());

        TestDatabase.execute("CREATE VIEW odbc_view AS SELECT id FROM odbc_table");
        DataTable merged = provider.GetSchemaTable();
        List<Object> names = TestDatabase.column(merged, "TABLE_NAME");
        assertTrue(names.contains("odbc_table") && names.contains("odbc_view"));
        assertEquals("VIEW", TestDatabase.column(merged, "TABLE_TYPE").get(names.indexOf("odbc_view")));
        // The view adds exactly one row to the merged result.
        assertEquals(tablesOnly.get_Rows().get_Count() + 1, merged.get_Rows().get_Count());
    }

    @Test
    void couchbaseConnectionStringReplacesTokensInTheElement()
    {
        // Token values are static, so this one stays set for the rest of the run.
        rdState.SetTokenValue("@Couchbase.Host~", "localhost");
        CouchbaseDataBaseProvider provider = new CouchbaseDataBaseProvider(logger);
        XmlElement element = TestDatabase.connectionElement("JdbcDriverClassName", "org.postgresql.Driver", "JdbcUrl", "jdbc:postgresql://@Couchbase.Host~/backend");
        provider.set_ConnectionElement(element);

        assertEquals("JdbcDriverClassName=org.postgresql.Driver;JdbcUrl=jdbc:postgresql://localhost/backend;", provider.GetConnectionString());
        // The element's own attribute is rewritten, not only the returned string.
        assertEquals("jdbc:postgresql://localhost/backend", element.GetAttribute("JdbcUrl"));
    }

    @Test
    void couchbaseReadsTablesThroughTheNamedDriver() throws Exception
    {
        TestDatabase.execute("CREATE TABLE IF NOT EXISTS couchbase_table (id int)");
        assertTrue(TestDatabase.column(couchbase("org.postgresql.Driver").GetSchemaTable(), "TABLE_NAME").contains("couchbase_table"));

        // A driver class that cannot be loaded must reach the caller as ClassNotFoundException.
        assertThrows(ClassNotFoundException.class, () -> couchbase("com.example.MissingDriver").GetSchemaTable());
    }

    @Test
    void couchbaseListsTableColumnsForEachKindOfQuery() throws Exception
    {
        TestDatabase.execute("CREATE SCHEMA IF NOT EXISTS couchbase", "CREATE TABLE IF NOT EXISTS couchbase.items (id int, name text)",
            "CREATE TABLE IF NOT EXISTS couchbase_items (id int, name text)");
        CouchbaseDataBaseProvider provider = couchbase("org.postgresql.Driver");
        List<Object> columns = List.of("id", "name");

        // Covers four query kinds: custom SQL without WHERE, custom SQL with WHERE, schema and
        // table with empty SQL, and no schema with null SQL.
        assertEquals(List.of("id"), TestDatabase.column(provider.GetTableColumns(null, null, "SELECT id FROM couchbase.items"), "COLUMN_NAME"));
        assertEquals(columns, TestDatabase.column(provider.GetTableColumns(null, null, "select * from couchbase.items where id > 0"), "COLUMN_NAME"));
        assertEquals(columns, TestDatabase.column(provider.GetTableColumns("couchbase", "items", ""), "COLUMN_NAME"));
        assertEquals(columns, TestDatabase.column(provider.GetTableColumns("", "couchbase_items", null), "COLUMN_NAME"));
        // For these inputs the log shows that custom SQL gets WHERE 1=0, or AND 1=0 when it
        // already has a WHERE, and that generated names are quoted, with the schema left out when
        // empty.
        assertEquals(List.of(
            "Get Columns: SELECT id FROM couchbase.items WHERE 1=0",
            "Get Columns: select * from couchbase.items where id > 0 AND 1=0",
            "Get Columns: SELECT * FROM \"couchbase\".\"items\" WHERE 1=0",
            "Get Columns: SELECT * FROM \"couchbase_items\" WHERE 1=0"), logger.entries);
    }

    @Test
    void redshiftReadsForeignKeyRelations() throws Exception
    {
        // rs_order in public references rs_other.rs_customer, whose key is its second column,
        // while rs_other.rs_order has the same name but no foreign key and so must add no
        // relation.
        TestDatabase.execute("DROP TABLE IF EXISTS rs_order", "DROP SCHEMA IF EXISTS rs_other CASCADE", "CREATE SCHEMA rs_other",
            "CREATE TABLE rs_other.rs_customer (name text, customer_id int PRIMARY KEY)",
            "CREATE TABLE rs_order (total int, customer int REFERENCES rs_other.rs_customer (customer_id))",
            "CREATE TABLE rs_other.rs_order (total int)");
        // Binds the generic method's T to DataBaseRelation, which is the type the relations are
        // then cast to.
        MethodInfo getRelations = GenericHelper.CreateGenericMethod("GetRelations", new String[]{"T"}, new String[]{"System.String"}, RedshiftDataBaseProvider.__Attrib._INSTANCE, new Type[]{DataBaseRelation.__Attrib._INSTANCE});

        RedshiftDataBaseProvider byElement = new RedshiftDataBaseProvider(logger);
        byElement.set_ConnectionElement(TestDatabase.connectionElement("JdbcUrl", TestDatabase.URL));
        RedshiftDataBaseProvider byString = new RedshiftDataBaseProvider(logger);
        byString.set_ConnectionString(TestDatabase.URL);
        // Both connection paths must yield the same relation.
        for (RedshiftDataBaseProvider provider : List.of(byElement, byString))
        {
            List_1 relations = provider.GetRelations_1("backend", getRelations);
            List<?> orderRelations = relations.stream().filter(r -> "rs_order".equals(((DataBaseRelation)r).fkTable)).toList();
            assertEquals(1, orderRelations.size());
            DataBaseRelation relation = (DataBaseRelation)orderRelations.get(0);
            // fkSchema is public because rs_order was created without a schema.
            assertEquals(List.of("rs_other", "rs_customer", "public"), List.of(relation.pkSchema, relation.pkTable, relation.fkSchema));
            DataBaseRelationKeyColumns keyColumns = (DataBaseRelationKeyColumns)relation.keyColumns.get(0);
            assertEquals(List.of("customer_id", "customer"), List.of(keyColumns.pkColumn, keyColumns.fkColumn));
            // The key is the relation's list position as text, for example "0" for the first
            // relation.
            assertEquals(String.valueOf(relations.indexOf(relation)), relation.key);
        }
        // Expects one relations query per provider, which makes two in all.
        assertEquals(2, logger.entries.stream().filter(entry -> entry.startsWith("Get Relations: SELECT ")).count());
        assertEquals(ConnectionType.CN_TYPE_REDSHIFT, byString.get_ConnectionType());
        assertEquals("Redshift", byString.get_FriendlyName());
        CouchbaseDataBaseProvider couchbase = new CouchbaseDataBaseProvider(logger);
        assertEquals(ConnectionType.CN_TYPE_COUCHBASE, couchbase.get_ConnectionType());
        assertEquals("Couchbase", couchbase.get_FriendlyName());
    }

    @Test
    void redshiftFailureNamesTheProvider()
    {
        RedshiftDataBaseProvider provider = new RedshiftDataBaseProvider(logger);
        // Nothing is expected to listen on port 1, so the read fails.
        provider.set_ConnectionString("jdbc:postgresql://localhost:1/backend");
        // Here the declaring type data is null, unlike the generic method built in the passing
        // test.
        MethodInfo getRelations = GenericHelper.CreateGenericMethod("GetRelations", new String[]{"T"}, new String[]{"System.String"}, null, new Type[]{DataBaseRelation.__Attrib._INSTANCE});
        Exception failure = assertThrows(Exception.class, () -> provider.GetRelations_1("backend", getRelations));
        // The message must carry the provider name and, from the cause, the address, as in the
        // form that GetRelationsErrorMessage builds.
        assertTrue(failure.getMessage().contains("Redshift"), failure.getMessage());
        assertTrue(failure.getMessage().contains("localhost:1"), failure.getMessage());
    }
}
