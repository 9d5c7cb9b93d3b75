package FenmeRo;

import LogiDataEngine.IQueryLogger;

import clr.System.StringStaticWrapper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.Data.Common.DbConnection;
import system.Data.DataRow;
import system.Data.DataTable;
import system.Data.IDataReader;
import system.Data.IDbCommand;
import system.Data.IDbConnection;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.Xml.XmlElement;

/** 
 * Base of the database providers: the query logger, the connection element or connection string
 * that the caller hands in, and the schema reads that every provider shares.
 */
public abstract class DbProviderBase extends system.Object implements Cloneable, ITypeableImplementable
{
    
    private static Class typeClass;
    
    public static final long serialVersionUID = 13303790L;
    
    public static final long versionSignature = 1355918497L;
    
    private IQueryLogger _Logger;
    
    private XmlElement _ConnectionElement;
    
    private String _ConnectionString;
    
    private DataObject _DataObject;
    
    /** 
     * Returns the reflection type data when called on this exact class, otherwise null.
     */
    public Type _GetType() throws ClassNotFoundException {
        if ((typeClass == null ? (typeClass = Class.forName("FenmeRo.DbProviderBase")) : typeClass) == this.getClass()) {
            return __Attrib._INSTANCE;
        }
        
        return null;
    }
    
    private void writeObject(ObjectOutputStream stream)
    {
        try {
            stream.defaultWriteObject();
            FormatterServices.EndSerializationEvent(this, stream, DbProviderBase.class);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    /** 
     * Initializes a new instance of the DbProviderBase class.
     */
    public DbProviderBase(IQueryLogger logger)
    {
        _Logger = logger;
        _DataObject = new DataObject();
    }
    
    public DbProviderBase(ITypeable typeable)
    {
        super(typeable);
    }
    
    public abstract int get_ConnectionType();
    
    public abstract String get_FriendlyName();
    
    public IQueryLogger get_Logger()
    {
        return _Logger;
    }
    
    public XmlElement get_ConnectionElement()
    {
        return _ConnectionElement;
    }
    
    public void set_ConnectionElement(XmlElement value)
    {
        _ConnectionElement = value;
    }
    
    public String get_ConnectionString()
    {
        return _ConnectionString;
    }
    
    public void set_ConnectionString(String value)
    {
        _ConnectionString = value;
    }
    
    public DataObject get_DataObject()
    {
        return _DataObject;
    }
    
    /** 
     * The connection element's CommandTimeout attribute in seconds, else 0 (no limit).
     */
    public int GetCommandTimeout()
    {
        String sTimeout = _ConnectionElement == null ? null : _ConnectionElement.GetAttribute("CommandTimeout");
        return StringStaticWrapper.IsNullOrEmpty(sTimeout) ? 0 : Integer.parseInt(sTimeout);
    }
    
    /** 
     * A connection from the connection element when there is one, else from the connection string.
     */
    protected IDbConnection GetConnection()
    {
        if (_ConnectionElement != null)
        {
            return get_DataObject().GetConnection(_ConnectionElement);
        }
        
        return get_DataObject().GetConnection(get_FriendlyName(), _ConnectionString, null);
    }
    
    protected DataTable ConnectionGetSchema(String sResultTableName)
    {
        return ConnectionGetSchema(sResultTableName, null);
    }
    
    protected DataTable ConnectionGetSchema(String sResultTableName, String[] sRestrictions)
    {
        IDbConnection cnn = GetConnection();
        try
        {
            cnn.Open();
            return ((DbConnection)cnn).GetSchema(sResultTableName, sRestrictions);
        }
        catch (Throwable e)
        {
            throw rethrow(e);
        }
        finally
        {
            cnn.Dispose();
        }
    }
    
    /** 
     * An empty table with the schema columns TABLE_CATALOG, TABLE_SCHEMA, TABLE_NAME and TABLE_TYPE.
     */
    public static DataTable CreateEmptySchemaTable()
    {
        DataTable dtSchema = new DataTable();
        dtSchema.get_Columns().Add("TABLE_CATALOG");
        dtSchema.get_Columns().Add("TABLE_SCHEMA");
        dtSchema.get_Columns().Add("TABLE_NAME");
        dtSchema.get_Columns().Add("TABLE_TYPE");
        return dtSchema;
    }
    
    /** 
     * A query that returns no rows but the table's columns: the custom SQL when given, else
     * SELECT * FROM [schema.]table WHERE 1=0.
     */
    protected String GetTableColumnListQuery(String sSchemaName, String sTableName, String sCustomSql)
    {
        if (!StringStaticWrapper.IsNullOrEmpty(sCustomSql))
        {
            return sCustomSql;
        }
        
        String sTable = StringStaticWrapper.IsNullOrEmpty(sSchemaName) ? sTableName : sSchemaName + "." + sTableName;
        return "SELECT * FROM " + sTable + " WHERE 1=0";
    }
    
    /** 
     * Runs the provider's column list query, logged as "Get Columns", and gives one COLUMN_NAME
     * row for each column of its result.
     */
    public DataTable GetTableColumns(String sSchemaName, String sTableName, String sCustomSql)
    {
        DataTable dtColumns = new DataTable();
        dtColumns.get_Columns().Add("COLUMN_NAME");
        IDbConnection cnn = GetConnection();
        try
        {
            cnn.Open();
            IDbCommand cmd = cnn.CreateCommand();
            try
            {
                cmd.set_CommandTimeout(GetCommandTimeout());
                cmd.set_CommandText(GetTableColumnListQuery(sSchemaName, sTableName, sCustomSql));
                get_Logger().LogQuery(cmd.get_CommandText(), "Get Columns");
                IDataReader reader = cmd.ExecuteReader();
                try
                {
                    for (int i = 0; i < reader.get_FieldCount(); i++)
                    {
                        DataRow drColumn = dtColumns.NewRow();
                        drColumn.set_Item("COLUMN_NAME", reader.GetName(i));
                        dtColumns.get_Rows().Add(drColumn);
                    }
                }
                finally
                {
                    reader.Dispose();
                }
            }
            finally
            {
                cmd.Dispose();
            }
        }
        catch (Throwable e)
        {
            throw rethrow(e);
        }
        finally
        {
            cnn.Dispose();
        }
        
        return dtColumns;
    }
    
    /** 
     * The message of a failed relation read: the provider's name and the cause.
     */
    public static String GetRelationsErrorMessage(String sFriendlyName, Throwable ex)
    {
        return StringStaticWrapper.Format("Could not read the relations from the {0} database: {1}", sFriendlyName, ex.getMessage());
    }
    
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T
    {
        throw (T)e;
    }
    
    public static class __Attrib extends TypeInfo implements Cloneable
    {
        
        public static final __Attrib _INSTANCE = new __Attrib();
        
        public static final long versionSignature = 1355918497L;
        
        public void createTypeData()
        {
            addTypeData("FenmeRo.DbProviderBase", "FenmeRo", 129, null, null, null);
            addBaseType("System.Object");
        }
    }
}
