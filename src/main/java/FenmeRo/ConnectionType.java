/*
 * Models an integer-backed enumeration of connection kinds as a mutable value object holding one
 * int, value__, with the named codes kept as plain int constants. Equality, hashing, copying and
 * cloning all go through value__ alone, so two instances holding the same code behave as the same
 * value. The nested __Attrib supplies the reflection metadata that _GetType hands out. writeObject
 * hooks Java serialization to raise an end-of-serialization event after each default write.
 */
package FenmeRo;

import clr.System.ObjectStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.Compare;
import clr.compiler.ITypeableImplementable;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.IClrInt;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.ValueType;

/** 
 * Defines fixed values for supported connection types.
 */
public class ConnectionType extends system.Enum implements Cloneable, ITypeableImplementable, IClrInt
{
    
    /**
     * This is the only instance state, and every method here reads or writes it. Any int is
     * accepted, including codes that match no named constant.
     */
    public int value__;
    
    /**
     * The codes run 1 through 9 and then 11 through 17, with no 10. Code that loops or
     * range-checks over them must not assume a contiguous run.
     */
    public static final int CN_TYPE_OLEDB = 1;
    
    public static final int CN_TYPE_ODBC = 2;
    
    public static final int CN_TYPE_MYSQL = 3;
    
    public static final int CN_TYPE_ADODB = 4;
    
    public static final int CN_TYPE_JDBC = 5;
    
    public static final int CN_TYPE_ORACLE = 6;
    
    public static final int CN_TYPE_POSTGRESQL = 7;
    
    public static final int CN_TYPE_DB2 = 8;
    
    public static final int CN_TYPE_SQLSERVER = 9;
    
    public static final int CN_TYPE_VERTICA = 11;
    
    public static final int CN_TYPE_REDSHIFT = 12;
    
    public static final int CN_TYPE_ISERIES = 13;
    
    public static final int CN_TYPE_DATAHUB = 14;
    
    public static final int CN_TYPE_1010DATA = 15;
    
    public static final int CN_TYPE_OPENEDGE = 16;
    
    public static final int CN_TYPE_COUCHBASE = 17;
    
    /**
     * The same number appears as versionSignature here, in __Attrib, in CouchbaseDataBaseProvider
     * and in CustomizeDatePrecision.
     */
    public static final long serialVersionUID = 13303790L;
    
    public static final long versionSignature = 1355918497L;
    
    private void writeObject(ObjectOutputStream stream)
    {
        try {
            // Default serialization writes value__ first, and the event is raised only after that
            // write returns. If either step throws, the exception propagates unchanged through
            // rethrow.
            stream.defaultWriteObject();
            FormatterServices.EndSerializationEvent(this, stream, ConnectionType.class);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    /** 
     * Initializes a new instance of the ConnectionType class.
     */
    public ConnectionType()
    {
    }
    
    /** 
     * Initializes a new instance of the ConnectionType class.
     */
    public ConnectionType(int value)
    {
        this.value__ = value;
    }
    
    private static Class typeClass;
    
    /** 
     * Returns the reflection type data when called on this exact class, otherwise null.
     */
    public Type _GetType() throws ClassNotFoundException {
        // The Class object is looked up once and cached in typeClass. Because the check is
        // identity, a subclass instance gets null rather than this type's metadata.
        if ((typeClass == null ? (typeClass = Class.forName("FenmeRo.ConnectionType")) : typeClass) == this.getClass()) {
            return __Attrib._INSTANCE;
        }
        
        return null;
    }
    
    public void __ZeroInit__()
    {
        // This resets the instance to code 0, which matches none of the named constants.
        this.value__ = 0;
    }
    
    public static class __Attrib extends TypeInfo implements Cloneable
    {
        
        public static final __Attrib _INSTANCE = new __Attrib();
        
        public static final long versionSignature = 1355918497L;
        
        public void createTypeData()
        {
            addTypeData("FenmeRo.ConnectionType", "FenmeRo", 257, null, null, null);
            addBaseType("System.Enum");
        }
        
        protected boolean IsValueTypeImpl()
        {
            return true;
        }
        
        protected boolean IsEnumImpl()
        {
            return true;
        }
        
        public void createFieldData()
        {
            // value__ is registered first, then one entry per named constant, each typed as
            // ConnectionType. A new constant needs a matching entry here to appear in the
            // metadata.
            addFieldData("value__", "value__", "System.Int32", 1542, null);
            addFieldData("CN_TYPE_OLEDB", "CN_TYPE_OLEDB", "FenmeRo.ConnectionType", 32854, null);
            addFieldData("CN_TYPE_ODBC", "CN_TYPE_ODBC", "FenmeRo.ConnectionType", 32854, null);
            addFieldData("CN_TYPE_MYSQL", "CN_TYPE_MYSQL", "FenmeRo.ConnectionType", 32854, null);
            addFieldData("CN_TYPE_ADODB", "CN_TYPE_ADODB", "FenmeRo.ConnectionType", 32854, null);
            addFieldData("CN_TYPE_JDBC", "CN_TYPE_JDBC", "FenmeRo.ConnectionType", 32854, null);
            addFieldData("CN_TYPE_ORACLE", "CN_TYPE_ORACLE", "FenmeRo.ConnectionType", 32854, null);
            addFieldData("CN_TYPE_POSTGRESQL", "CN_TYPE_POSTGRESQL", "FenmeRo.ConnectionType", 32854, null);
            addFieldData("CN_TYPE_DB2", "CN_TYPE_DB2", "FenmeRo.ConnectionType", 32854, null);
            addFieldData("CN_TYPE_SQLSERVER", "CN_TYPE_SQLSERVER", "FenmeRo.ConnectionType", 32854, null);
            addFieldData("CN_TYPE_VERTICA", "CN_TYPE_VERTICA", "FenmeRo.ConnectionType", 32854, null);
            addFieldData("CN_TYPE_REDSHIFT", "CN_TYPE_REDSHIFT", "FenmeRo.ConnectionType", 32854, null);
            addFieldData("CN_TYPE_ISERIES", "CN_TYPE_ISERIES", "FenmeRo.ConnectionType", 32854, null);
            addFieldData("CN_TYPE_DATAHUB", "CN_TYPE_DATAHUB", "FenmeRo.ConnectionType", 32854, null);
            addFieldData("CN_TYPE_1010DATA", "CN_TYPE_1010DATA", "FenmeRo.ConnectionType", 32854, null);
            addFieldData("CN_TYPE_OPENEDGE", "CN_TYPE_OPENEDGE", "FenmeRo.ConnectionType", 32854, null);
            addFieldData("CN_TYPE_COUCHBASE", "CN_TYPE_COUCHBASE", "FenmeRo.ConnectionType", 32854, null);
        }
    }
    
    public boolean __Equals__(Object other)
    {
        // A null or non-ConnectionType argument fails instanceof and yields false. Otherwise only
        // value__ is compared.
        if ((other instanceof ConnectionType)) {
            ConnectionType sc = (ConnectionType)other;
            if (Compare.cmp(this.value__, sc.value__)) {
                return true;
            }
        }
        
        return false;
    }
    
    public void __Copy__(Object that)
    {
        // This throws ClassCastException if that is not a ConnectionType, and NullPointerException
        // if it is null.
        this.value__ = ((ConnectionType)that).value__;
    }
    
    public Object __Clone__()
    {
        // A fresh instance receives a copy of value__, so changing the clone leaves this instance
        // untouched.
        ValueType cl = new ConnectionType();
        cl.__Copy__(this);
        return cl;
    }
    
    public int __GetHashCode__()
    {
        // The boxed value__ is hashed, so instances that __Equals__ reports equal also share a
        // hash code.
        return ObjectStaticWrapper.hashCode(Boxer.Box(this.value__));
    }
    
    public static ConnectionType Box(int value)
    {
        // There is no range check: Box(10) or Box(-1) yields an instance just as Box(17) does.
        return new ConnectionType(value);
    }
    
    public void setValue(int value)
    {
        this.value__ = value;
    }
    
    public int getValue()
    {
        return this.value__;
    }
    
    public Object GetValue()
    {
        // This returns value__ boxed, unlike getValue, which returns the primitive.
        return Boxer.Box(this.value__);
    }
    
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T
    {
        // Any Throwable, checked or not, is thrown as is through an erased type parameter. Callers
        // write throw rethrow(e) only to satisfy flow analysis, since this never returns.
        throw (T)e;
    }
}
