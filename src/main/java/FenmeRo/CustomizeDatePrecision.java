/*
 * Holds a date precision level, Day through Second, as a mutable integer value object whose
 * equality, hash and copies depend on value__ alone. __Attrib supplies the reflection metadata
 * that _GetType returns for this exact class. writeObject raises an end-of-serialization event
 * after the default write.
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
 * Defines the precision levels for customized dates.
 */
public class CustomizeDatePrecision extends system.Enum implements Cloneable, ITypeableImplementable, IClrInt
{
    
    /**
     * Any int is accepted, and values outside 0 to 3 match no named level.
     */
    public int value__;
    
    /**
     * The levels are numbered 0 to 3 with no gaps. Day, 0, is also the value held after the
     * no-argument constructor or __ZeroInit__.
     */
    public static final int Day = 0;
    
    public static final int Hour = 1;
    
    public static final int Minute = 2;
    
    public static final int Second = 3;
    
    public static final long serialVersionUID = 13303790L;
    
    public static final long versionSignature = 1355918497L;
    
    private void writeObject(ObjectOutputStream stream)
    {
        try {
            stream.defaultWriteObject();
            FormatterServices.EndSerializationEvent(this, stream, CustomizeDatePrecision.class);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    /** 
     * Initializes a new instance of the CustomizeDatePrecision class.
     */
    public CustomizeDatePrecision()
    {
    }
    
    /** 
     * Initializes a new instance of the CustomizeDatePrecision class.
     */
    public CustomizeDatePrecision(int value)
    {
        this.value__ = value;
    }
    
    private static Class typeClass;
    
    /** 
     * Returns the reflection type data when called on this exact class, otherwise null.
     */
    public Type _GetType() throws ClassNotFoundException {
        // The Class object is cached on first use. The identity check returns null for subclass
        // instances.
        if ((typeClass == null ? (typeClass = Class.forName("FenmeRo.CustomizeDatePrecision")) : typeClass) == this.getClass()) {
            return __Attrib._INSTANCE;
        }
        
        return null;
    }
    
    public void __ZeroInit__()
    {
        this.value__ = 0;
    }
    
    public static class __Attrib extends TypeInfo implements Cloneable
    {
        
        public static final __Attrib _INSTANCE = new __Attrib();
        
        public static final long versionSignature = 1355918497L;
        
        public void createTypeData()
        {
            addTypeData("FenmeRo.CustomizeDatePrecision", "FenmeRo", 256, null, null, null);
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
            // value__ is registered first, then one entry per level. A new level needs an entry
            // here to appear in the metadata.
            addFieldData("value__", "value__", "System.Int32", 1542, null);
            addFieldData("Day", "Day", "FenmeRo.CustomizeDatePrecision", 32854, null);
            addFieldData("Hour", "Hour", "FenmeRo.CustomizeDatePrecision", 32854, null);
            addFieldData("Minute", "Minute", "FenmeRo.CustomizeDatePrecision", 32854, null);
            addFieldData("Second", "Second", "FenmeRo.CustomizeDatePrecision", 32854, null);
        }
    }
    
    public boolean __Equals__(Object other)
    {
        // A null or non-CustomizeDatePrecision argument fails instanceof and yields false.
        // Otherwise only value__ is compared.
        if ((other instanceof CustomizeDatePrecision)) {
            CustomizeDatePrecision sc = (CustomizeDatePrecision)other;
            if (Compare.cmp(this.value__, sc.value__)) {
                return true;
            }
        }
        
        return false;
    }
    
    public void __Copy__(Object that)
    {
        // This throws ClassCastException if that is another type, and NullPointerException if it
        // is null.
        this.value__ = ((CustomizeDatePrecision)that).value__;
    }
    
    public Object __Clone__()
    {
        // The clone is a separate instance, so later changes to either instance do not affect the
        // other.
        ValueType cl = new CustomizeDatePrecision();
        cl.__Copy__(this);
        return cl;
    }
    
    public int __GetHashCode__()
    {
        // Equal values box to equal integers, so __Equals__ and this hash agree.
        return ObjectStaticWrapper.hashCode(Boxer.Box(this.value__));
    }
    
    public static CustomizeDatePrecision Box(int value)
    {
        // There is no range check: Box(7) yields an instance with no named level.
        return new CustomizeDatePrecision(value);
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
        return Boxer.Box(this.value__);
    }
    
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T
    {
        // The Throwable is thrown unchanged through an erased type parameter. It never returns.
        throw (T)e;
    }
}
