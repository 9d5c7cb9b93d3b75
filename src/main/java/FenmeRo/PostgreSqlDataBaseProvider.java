/*
 * Gives DbProviderBase the PostgreSQL identity, meaning its connection type and display name, and
 * inherits everything else: connection opening, schema reads, column listing and the command
 * timeout.
 */
package FenmeRo;

import LogiDataEngine.IQueryLogger;

import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.Runtime.Serialization.FormatterServices;
import system.Type;

/** 
 * PostgreSQL database provider.
 */
public class PostgreSqlDataBaseProvider extends DbProviderBase implements Cloneable, ITypeableImplementable
{
    
    private static Class typeClass;
    
    /**
     * Keep unchanged so that instances serialized earlier still read back.
     */
    public static final long serialVersionUID = 13303790L;
    
    public static final long versionSignature = 1355918497L;
    
    /** 
     * Returns the reflection type data when called on this exact class, otherwise null.
     */
    public Type _GetType() throws ClassNotFoundException {
        if ((typeClass == null ? (typeClass = Class.forName("FenmeRo.PostgreSqlDataBaseProvider")) : typeClass) == this.getClass()) {
            return __Attrib._INSTANCE;
        }
        
        return null;
    }
    
    private void writeObject(ObjectOutputStream stream)
    {
        try {
            stream.defaultWriteObject();
            FormatterServices.EndSerializationEvent(this, stream, PostgreSqlDataBaseProvider.class);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    /** 
     * Initializes a new instance of the PostgreSqlDataBaseProvider class.
     */
    public PostgreSqlDataBaseProvider(IQueryLogger logger)
    {
        // Stores the logger and creates the DataObject that the base uses to open connections.
        super(logger);
    }
    
    public PostgreSqlDataBaseProvider(ITypeable typeable)
    {
        // This path skips the base's logger constructor, so get_Logger and get_DataObject return
        // null.
        super(typeable);
    }
    
    /** 
     * Gets the PostgreSQL ConnectionType (7).
     */
    public int get_ConnectionType()
    {
        return ConnectionType.CN_TYPE_POSTGRESQL;
    }
    
    public String get_FriendlyName()
    {
        // The base passes this as the provider name to DataObject.GetConnection, which does not
        // use it.
        return "PostgreSQL";
    }
    
    /**
     * Throws any exception unchecked and unwrapped.
     */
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
            addTypeData("FenmeRo.PostgreSqlDataBaseProvider", "FenmeRo", 1, null, null, null);
            // Declares DbProviderBase as the base in the type data, matching the Java superclass.
            addBaseType("FenmeRo.DbProviderBase");
        }
    }
}
