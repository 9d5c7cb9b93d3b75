package FenmeRo;

import clr.System.StringStaticWrapper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.Collections.IEnumerator;
import system.Data.Common.DbConnection;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.Xml.XmlAttribute;
import system.Xml.XmlElement;

/** 
 * Builds connection strings from connection elements and opens connections from them.
 */
public class DataObject extends system.Object implements Cloneable, ITypeableImplementable
{
    
    private static Class typeClass;
    
    public static final long serialVersionUID = 13303790L;
    
    public static final long versionSignature = 1355918497L;
    
    /** 
     * Returns the reflection type data when called on this exact class, otherwise null.
     */
    public Type _GetType() throws ClassNotFoundException {
        if ((typeClass == null ? (typeClass = Class.forName("FenmeRo.DataObject")) : typeClass) == this.getClass()) {
            return __Attrib._INSTANCE;
        }
        
        return null;
    }
    
    private void writeObject(ObjectOutputStream stream)
    {
        try {
            stream.defaultWriteObject();
            FormatterServices.EndSerializationEvent(this, stream, DataObject.class);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    /** 
     * Initializes a new instance of the DataObject class.
     */
    public DataObject()
    {
    }
    
    public DataObject(ITypeable typeable)
    {
        super(typeable);
    }
    
    /** 
     * Joins the element's attributes as Name=Value; in the order they were set. The two flags
     * select options that this data object does not use.
     */
    public String GetConnectionString(XmlElement eleConnection, boolean bOption1, boolean bOption2)
    {
        StringBuilder sConnectionString = new StringBuilder();
        IEnumerator attributeEnumerator = eleConnection.get_Attributes().GetEnumerator();
        while (attributeEnumerator.MoveNext())
        {
            XmlAttribute node = (XmlAttribute)attributeEnumerator.get_Current();
            sConnectionString.append(node.get_Name()).append('=').append(node.get_Value()).append(';');
        }
        
        return sConnectionString.toString();
    }
    
    public DbConnection GetConnection(XmlElement eleConnection)
    {
        return GetConnection(null, GetConnectionString(eleConnection, true, false), null);
    }
    
    /** 
     * A connection to the JDBC URL that follows "JdbcUrl=" (less one trailing ";") or, without
     * that key, to the whole connection string. The provider name and the last argument are not used.
     */
    public DbConnection GetConnection(String sProviderName, String sConnectionString, Object oOption)
    {
        String sUrl = sConnectionString;
        int iPosJdbcUrl = StringStaticWrapper.IndexOf(sUrl, "JdbcUrl=");
        if (iPosJdbcUrl > -1)
        {
            sUrl = StringStaticWrapper.Substring(sUrl, iPosJdbcUrl + 8);
            if (StringStaticWrapper.EndsWith(sUrl, ";"))
            {
                sUrl = StringStaticWrapper.Substring(sUrl, 0, sUrl.length() - 1);
            }
        }
        
        return new DbConnection(sUrl);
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
            addTypeData("FenmeRo.DataObject", "FenmeRo", 1, null, null, null);
            addBaseType("System.Object");
        }
    }
}
