/*
 * Holds one column pair of a foreign-key relation as plain public strings, with the same type-data
 * and serialization plumbing as DataBaseRelation.
 */
package FenmeRo;

import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.Runtime.Serialization.FormatterServices;
import system.Type;

/** 
 * A column pair of a relation: the primary-key column and the foreign-key column that refers to it.
 */
public class DataBaseRelationKeyColumns extends system.Object implements Cloneable, ITypeableImplementable, java.io.Serializable
{
    
    private static Class typeClass;
    
    /**
     * Keep unchanged so that pairs serialized earlier still read back.
     */
    public static final long serialVersionUID = 13303790L;
    
    public static final long versionSignature = 1355918497L;
    
    /**
     * The referenced column in the primary-key table, which stays null until set because neither
     * constructor assigns it.
     */
    public String pkColumn;
    
    public String fkColumn;
    
    /** 
     * Returns the reflection type data when called on this exact class, otherwise null.
     */
    public Type _GetType() throws ClassNotFoundException {
        if ((typeClass == null ? (typeClass = Class.forName("FenmeRo.DataBaseRelationKeyColumns")) : typeClass) == this.getClass()) {
            return __Attrib._INSTANCE;
        }
        
        return null;
    }
    
    /**
     * Writes the fields by default serialization, then signals the end of serialization, and
     * failures propagate unchanged.
     */
    private void writeObject(ObjectOutputStream stream)
    {
        try {
            stream.defaultWriteObject();
            FormatterServices.EndSerializationEvent(this, stream, DataBaseRelationKeyColumns.class);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    /** 
     * Initializes a new instance of the DataBaseRelationKeyColumns class.
     */
    public DataBaseRelationKeyColumns()
    {
    }
    
    public DataBaseRelationKeyColumns(ITypeable typeable)
    {
        super(typeable);
    }
    
    /**
     * Rethrows checked exceptions without wrapping or declaring them.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T
    {
        throw (T)e;
    }
    
    public static class __Attrib extends TypeInfo implements Cloneable
    {
        
        /**
         * The single shared type-data instance that _GetType returns.
         */
        public static final __Attrib _INSTANCE = new __Attrib();
        
        public static final long versionSignature = 1355918497L;
        
        public void createTypeData()
        {
            // Registers the type by full name and namespace, with System.Object as its base.
            addTypeData("FenmeRo.DataBaseRelationKeyColumns", "FenmeRo", 8193, null, null, null);
            addBaseType("System.Object");
        }
    }
}
