/*
 * Adds a Couchbase layer over the ODBC provider. It reports its own connection type and name,
 * reads the table list through JDBC, and builds probe queries that return columns but no rows.
 * ConnectionGetSchema first calls GetConnectionString, which rewrites the connection element's
 * attribute values in place and then asks the data object for the string. ConnectionGetSchema cuts
 * the JDBC driver class and URL out of that string, loads the driver, opens a connection and
 * copies the table metadata into an empty schema table. The nested __Attrib describes the
 * constructors, properties and methods for reflection.
 */
package FenmeRo;

import LogiDataEngine.IQueryLogger;

import clr.System.StringStaticWrapper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.OverflowArithmetics;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;

import system.Collections.IEnumerator;
import system.Data.DataRow;
import system.Data.DataTable;
import system.GenericParameterType;
import system.IDisposable;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.Xml.XmlAttribute;

/** 
 * Couchbase database provider built on the ODBC provider; the schema is read through the JDBC driver named in the connection string.
 */
public class CouchbaseDataBaseProvider extends ODBCDataBaseProvider implements Cloneable, ITypeableImplementable
{
    
    private static Class typeClass;
    
    public static final long serialVersionUID = 13303790L;
    
    public static final long versionSignature = 1355918497L;
    
    /** 
     * Returns the reflection type data when called on this exact class, otherwise null.
     */
    public Type _GetType() throws ClassNotFoundException {
        if ((typeClass == null ? (typeClass = Class.forName("FenmeRo.CouchbaseDataBaseProvider")) : typeClass) == this.getClass()) {
            return __Attrib._INSTANCE;
        }
        
        return null;
    }
    
    private void writeObject(ObjectOutputStream stream)
    {
        try {
            stream.defaultWriteObject();
            FormatterServices.EndSerializationEvent(this, stream, CouchbaseDataBaseProvider.class);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    /** 
     * Initializes a new instance of the CouchbaseDataBaseProvider class.
     */
    public CouchbaseDataBaseProvider(IQueryLogger logger)
    {
        // The name passed to the base class is the same string that get_FriendlyName returns.
        super("Couchbase", logger);
    }
    
    /** 
     * Gets the Couchbase ConnectionType (17).
     */
    public int get_ConnectionType()
    {
        // This is value 17 among the ConnectionType constants.
        return ConnectionType.CN_TYPE_COUCHBASE;
    }
    
    /** 
     * Gets the Couchbase FriendlyName (Couchbase).  
     */
    public String get_FriendlyName()
    {
        return "Couchbase";
    }
    
    protected DataTable ConnectionGetSchema(String sResultTableName, String[] sQuotedTableNames)
    {
        try
        {
            String CONdbURL = this.GetConnectionString();
            DataRow drCur = null;
            // The URL key is searched case-insensitively through a lowered copy. The driver key on
            // the next line is searched case-sensitively, and it is expected to come before the
            // URL.
            int iPosJDBCLocation = StringStaticWrapper.IndexOf(StringStaticWrapper.ToLower(CONdbURL), "jdbcurl=jdbc:");
            int iJdbcDriverClassNameLoc = StringStaticWrapper.IndexOf(CONdbURL, "JdbcDriverClassName=");
            
            // The driver class name lies between "JdbcDriverClassName=" and the JDBC URL
            String sDriverName = StringStaticWrapper.Substring(CONdbURL, OverflowArithmetics.add(iJdbcDriverClassNameLoc, 20), OverflowArithmetics.sub(OverflowArithmetics.sub(iPosJDBCLocation, iJdbcDriverClassNameLoc), 20));
            sDriverName = StringStaticWrapper.Replace(sDriverName, ";", "");
            // Loading the class runs its static initialiser, through which JDBC drivers
            // conventionally register with DriverManager. An unknown name throws
            // ClassNotFoundException, which propagates through rethrow.
            Class.forName(sDriverName);
            
            int iPosJdbcUrl = StringStaticWrapper.IndexOf(CONdbURL, "JdbcUrl=");
            if (iPosJdbcUrl > -1)
            {
                CONdbURL = StringStaticWrapper.Substring(CONdbURL, OverflowArithmetics.add(iPosJdbcUrl, 8));
            }

            if (StringStaticWrapper.EndsWith(CONdbURL, ";"))
            {
                CONdbURL = StringStaticWrapper.Substring(CONdbURL, 0, OverflowArithmetics.sub(CONdbURL.length(), 1));
            }
            
            // No user name or Properties are passed, so the driver receives only the URL.
            Connection jCon = DriverManager.getConnection(CONdbURL);
            // Rows are created from this table, so the four column names set below are looked up
            // by name in its layout.
            DataTable dtSchema = DbProviderBase.CreateEmptySchemaTable();
            try
            {
                DatabaseMetaData metaData = jCon.getMetaData();
                // A null catalog, null schema pattern and null type array, with a "%" name
                // pattern, request every table of every type visible to the connection.
                ResultSet rsTables = metaData.getTables(null, null, "%", null);
            
                while(rsTables.next())
                {
                    drCur = dtSchema.NewRow();
                    // Columns 1 to 4 of a JDBC getTables result are TABLE_CAT, TABLE_SCHEM,
                    // TABLE_NAME and TABLE_TYPE. Each is copied into the matching schema column.
                    drCur.set_Item("TABLE_CATALOG", rsTables.getString(1));
                    drCur.set_Item("TABLE_SCHEMA", rsTables.getString(2));
                    drCur.set_Item("TABLE_NAME", rsTables.getString(3));
                    drCur.set_Item("TABLE_TYPE", rsTables.getString(4));                
                    dtSchema.get_Rows().Add(drCur);
                }
            
                rsTables.close();
            }
            finally
            {
                // Closing the connection also closes its result set, when the read has thrown.
                jCon.close();
            }
            
            // When no table is listed, the method returns null rather than an empty table, so
            // callers must handle null.
            if ((dtSchema != null) && (dtSchema.get_Rows() != null) && (dtSchema.get_Rows().get_Count() >= 1) && (dtSchema.get_Columns() != null) && (dtSchema.get_Columns().get_Count() >= 1))
            {
                return dtSchema;
            }
            else
            {
                return null;
            }
        }
        catch (Throwable e)
        {
            // Any failure, such as driver loading, connecting or a bad slice, propagates
            // unchanged, checked exceptions included.
            throw rethrow(e);
        }
    }
    
    /** 
     * Replaces tokens in the connection element's attributes and builds the connection string from them.
     */
    protected final String GetConnectionString()
    {
        IEnumerator attributeEnumerator = null;
        XmlAttribute node = null;
        rdState state = new rdState();
        try
        {
            // Each attribute's value is overwritten on the connection element itself, so the
            // replaced values persist on that element for every later call.
            attributeEnumerator = get_ConnectionElement().get_Attributes().GetEnumerator();
            while (attributeEnumerator.MoveNext())
            {
                node = (XmlAttribute)attributeEnumerator.get_Current();
                // One rdState, created fresh for this call, serves every attribute. Only the
                // current value varies between calls to sReplaceTokens.
                node.set_Value(state.sReplaceTokens(node.get_Value(), false, null, "", false, null, false, false, null));
            }
        }
        finally
        {
            // The enumerator is disposed only if it implements IDisposable, and disposal happens
            // even when a replacement throws.
            if (attributeEnumerator instanceof IDisposable)
            {
                ((IDisposable)attributeEnumerator).Dispose();
            }
        }        
        
        // The string is built from the element after the loop, so it reflects the replaced
        // attribute values.
        return get_DataObject().GetConnectionString(get_ConnectionElement(), true, false);
    }
    
    protected String GetTableColumnListQuery(String sSchemaName, String sTableName, String sCustomSql)
    {  
        String sQry = null;
        
        // Each branch adds a 1=0 condition, so the query yields the result columns with no rows.
        if (!StringStaticWrapper.IsNullOrEmpty(sCustomSql))
        {
            // The match ignores case but needs a space on each side. For example, "SELECT a FROM t
            // where x>1" becomes "SELECT a FROM t where x>1 AND 1=0".
            if (StringStaticWrapper.Contains(StringStaticWrapper.ToUpper(sCustomSql), " WHERE "))
            {
                sQry = StringStaticWrapper.Concat(sCustomSql, " AND 1=0");
            }
            else
            {
                sQry = StringStaticWrapper.Concat(sCustomSql, " WHERE 1=0");
            }
        }
        else if (StringStaticWrapper.IsNullOrEmpty(sSchemaName))
        {
            // {0} and {1} are the opening and closing quotes from get_BRCT_OPN and get_BRCT_CLS,
            // and they wrap the table name {2}.
            sQry = StringStaticWrapper.Format("SELECT * FROM {0}{2}{1} WHERE 1=0", get_BRCT_OPN(), get_BRCT_CLS(), sTableName);
        }
        else
        {
            // Schema and table are quoted separately. Schema s and table t give SELECT * FROM
            // <open>s<close>.<open>t<close> WHERE 1=0.
            sQry = StringStaticWrapper.Format("SELECT * FROM {0}{2}{1}.{0}{3}{1} WHERE 1=0", get_BRCT_OPN(), get_BRCT_CLS(), sSchemaName, sTableName);
        }
        
        return sQry;
    }
    
    public CouchbaseDataBaseProvider(ITypeable typeable)
    {
        // All construction work is delegated to the base class constructor that takes an
        // ITypeable.
        super(typeable);
    }
    
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T
    {
        // The Throwable is thrown unchanged, checked or not. The method never returns, so callers
        // write throw rethrow(e).
        throw (T)e;
    }
    
    public static class __Attrib extends TypeInfo implements Cloneable
    {
        
        public static final __Attrib _INSTANCE = new __Attrib();
        
        public static final long versionSignature = 1355918497L;
        
        public void createTypeData()
        {
            // The type is registered under its full name, with ODBCDataBaseProvider as its base
            // type.
            addTypeData("FenmeRo.CouchbaseDataBaseProvider", "FenmeRo", 1, null, null, null);
            addBaseType("FenmeRo.ODBCDataBaseProvider");
        }
        
        public void createConstructorData()
        {
            // Only the logger constructor is described to reflection here.
            addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[]{null, createParameterInfo("logger", "LogiDataEngine.IQueryLogger", 1, 0, null)}, null);
        }
        
        public void createPropertyData()
        {
            // Each property names a getter method and no other accessor.
            addPropertyData("ConnectionType", "FenmeRo.ConnectionType", 0, "get_ConnectionType", null, null, null);
            addPropertyData("FriendlyName", "System.String", 0, "get_FriendlyName", null, null, null);
        }
        
        protected String[] GetNonPrivateMethodsNames()
        {
            // The last argument of each CreateMethodData call below equals that method's position
            // in this array, from get_ConnectionType at 0 to GetTableColumnListQuery at 4.
            // Reordering this array means renumbering there.
            return new String[]{"get_ConnectionType", "get_FriendlyName", "ConnectionGetSchema", "GetConnectionString", "GetTableColumnListQuery"};
        }
        
        protected MethodData[] createMethodData(String nm)
        {
            // nm must already be lower case, because each branch compares it with equals against a
            // lower-case name. An unmatched name returns null.
            if (nm.equals("connectiongetschema"))
            {
                MethodData[] result = new MethodData[1];
                GenericParameterType[] genParams = null;
                // Reflection sees these parameters as schemaTableName and restrictions, not by
                // their Java names.
                result[0] = TypeInfo.CreateMethodData("ConnectionGetSchema", "ConnectionGetSchema", 580, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null, "System.Data.DataTable", 0, 0, genParams), createParameterInfo("schemaTableName", "System.String", 1, 0, genParams), createParameterInfo("restrictions", "System.String[]", 2, 0, genParams)}, genParams, 0, 0, 2);
                return result;
            }
            else if (nm.equals("get_connectiontype"))
            {
                MethodData[] result = new MethodData[1];
                GenericParameterType[] genParams = null;
                result[0] = TypeInfo.CreateMethodData("get_ConnectionType", "get_ConnectionType", 2630, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null, "FenmeRo.ConnectionType", 0, 0, genParams)}, genParams, 0, 0, 0);
                return result;
            }
            else if (nm.equals("get_friendlyname"))
            {
                MethodData[] result = new MethodData[1];
                GenericParameterType[] genParams = null;
                result[0] = TypeInfo.CreateMethodData("get_FriendlyName", "get_FriendlyName", 2630, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null, "System.String", 0, 0, genParams)}, genParams, 0, 0, 1);
                return result;
            }
            else if (nm.equals("getconnectionstring"))
            {
                MethodData[] result = new MethodData[1];
                GenericParameterType[] genParams = null;
                result[0] = TypeInfo.CreateMethodData("GetConnectionString", "GetConnectionString", 4, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null, "System.String", 0, 0, genParams)}, genParams, 0, 0, 3);
                return result;
            }
            else if (nm.equals("gettablecolumnlistquery"))
            {
                MethodData[] result = new MethodData[1];
                GenericParameterType[] genParams = null;
                // Reflection sees these parameters as schemaName, tableName and customSql.
                result[0] = TypeInfo.CreateMethodData("GetTableColumnListQuery", "GetTableColumnListQuery", 580, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null, "System.String", 0, 0, genParams), createParameterInfo("schemaName", "System.String", 1, 0, genParams), createParameterInfo("tableName", "System.String", 2, 0, genParams), createParameterInfo("customSql", "System.String", 3, 0, genParams)}, genParams, 0, 0, 4);
                return result;
            }
            
            return null;
        }
    }
}
