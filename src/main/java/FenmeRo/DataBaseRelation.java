/*
 * Models one foreign-key relation between two tables together with its column pairs, and finds or
 * adds relations by key in a list the caller owns. GetOrCreate_1 returns the first list entry with
 * that key. Otherwise it creates an instance of the calling generic method's type argument, fills
 * in the names, appends it and leaves keyColumns untouched. The nested __Attrib singleton is the
 * type data that _GetType returns.
 */
package FenmeRo;

import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.Activator;
import system.Collections.Generic.List_1;
import system.Reflection.MethodInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

/** 
 * A foreign-key relation: the primary-key table, the foreign-key table and their key columns.
 */
public class DataBaseRelation extends system.Object implements Cloneable, ITypeableImplementable, java.io.Serializable
{
    
    private static Class typeClass;
    
    /**
     * Must stay unchanged so that instances serialized earlier still read back.
     */
    public static final long serialVersionUID = 13303790L;
    
    public static final long versionSignature = 1355918497L;
    
    /**
     * The lookup key that GetOrCreate_1 compares with String.equals, so case and spacing both
     * count.
     */
    public String key;
    
    public String pkSchema;
    
    public String pkCatalog;
    
    public String pkTable;
    
    public String fkSchema;
    
    public String fkCatalog;
    
    public String fkTable;
    
    /**
     * The DataBaseRelationKeyColumns of the relation.
     */
    public List_1 keyColumns;
    
    /** 
     * Returns the reflection type data when called on this exact class, otherwise null.
     */
    public Type _GetType() throws ClassNotFoundException {
        if ((typeClass == null ? (typeClass = Class.forName("FenmeRo.DataBaseRelation")) : typeClass) == this.getClass()) {
            return __Attrib._INSTANCE;
        }
        
        return null;
    }
    
    /**
     * Java serialization hook: it writes the non-transient fields, then raises the end event, and
     * any failure leaves unchanged through rethrow.
     */
    private void writeObject(ObjectOutputStream stream)
    {
        try {
            stream.defaultWriteObject();
            FormatterServices.EndSerializationEvent(this, stream, DataBaseRelation.class);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    /** 
     * Initializes a new instance of the DataBaseRelation class with no key columns yet.
     */
    public DataBaseRelation()
    {
        keyColumns = new List_1(GenericHelper.GetResolvableType("System.Collections.Generic.List`1[FenmeRo.DataBaseRelationKeyColumns]", __Attrib._INSTANCE, 0));
    }
    
    /**
     * Unlike the no-argument constructor, this one leaves keyColumns null.
     */
    public DataBaseRelation(ITypeable typeable)
    {
        super(typeable);
    }
    
    /** 
     * The relation in lstRelations with that key, else a new T (the type argument of method)
     * filled from the arguments and added to lstRelations.
     */
    public static DataBaseRelation GetOrCreate_1(List_1 lstRelations, String sKey, String sPkSchema, String sPkCatalog, String sPkTable, String sFkSchema, String sFkCatalog, String sFkTable, MethodInfo method)
    {
        try
        {
            for (Object item : lstRelations)
            {
                DataBaseRelation relation = (DataBaseRelation)item;
                // A null sKey throws here as soon as the list holds one element, and duplicate
                // keys resolve to the first match.
                if (sKey.equals(relation.key))
                {
                    return relation;
                }
            }
            
            // Creates the method's first type argument T, and the cast fails unless T is
            // DataBaseRelation or a subclass.
            DataBaseRelation relation = (DataBaseRelation)Activator.CreateInstance(GenericHelper.GetType("T", method, 0));
            relation.key = sKey;
            relation.pkSchema = sPkSchema;
            relation.pkCatalog = sPkCatalog;
            relation.pkTable = sPkTable;
            relation.fkSchema = sFkSchema;
            relation.fkCatalog = sFkCatalog;
            relation.fkTable = sFkTable;
            // Appended last, so a later call with the same key returns this object instead of
            // creating a new one.
            lstRelations.Add$V$List_1$LSystem_Object$$$T$$(relation);
            return relation;
        }
        catch (Throwable e)
        {
            throw rethrow(e);
        }
    }
    
    /**
     * Throws e as is because T is inferred as an unchecked type, so checked exceptions pass
     * without wrapping, and the return type lets callers write throw rethrow(e).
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
            // Registers the type under its full name and namespace with System.Object as its base.
            addTypeData("FenmeRo.DataBaseRelation", "FenmeRo", 8193, null, null, null);
            addBaseType("System.Object");
        }
    }
}
