/*
 * Holds one string key together with a list of string values, and supports Java serialization and
 * the runtime's reflection through a nested descriptor singleton. The no-argument constructor
 * leaves key null and creates a new list of strings for values.
 */
package FenmeRo;

import system.Type;

/** @attribute SerializableAttribute() */
/** @serializable */
public class MessageValue extends system.Object implements java.lang.Cloneable, clr.compiler.ITypeableImplementable, java.io.Serializable
{

	public Type _GetType() throws java.lang.ClassNotFoundException
	{
		// thisClass is filled by Class.forName on first use, so an instance of a subclass compares
		// unequal and gets null instead of this descriptor.
		return ((MessageValue.thisClass != null) ? (MessageValue.thisClass == this.getClass()) : ((MessageValue.thisClass = java.lang.Class.forName("FenmeRo.MessageValue")) == this.getClass())) ? MessageValue.__Attrib._INSTANCE : null;
	}

	public MessageValue()
	{
		super();
		key = null;
		values = new system.Collections.Generic.List_1(clr.compiler.GenericHelper.GetResolvableType("System.Collections.Generic.List`1[System.String]", MessageValue.__Attrib._INSTANCE, 0));
	}

	/**
	 * Writes the default fields first, then signals the end of serialization for this class; any
	 * failure, including a checked one, is rethrown unchanged through rethrow.
	 */
	private void writeObject(java.io.ObjectOutputStream val)
	{
		try
		{
			val.defaultWriteObject();
			system.Runtime.Serialization.FormatterServices.EndSerializationEvent(this, val, (MessageValue.thisClass != null) ? MessageValue.thisClass : (MessageValue.thisClass = java.lang.Class.forName("FenmeRo.MessageValue")));
		}
		catch (java.lang.Throwable ex)
		{
			throw rethrow(ex);
		}
	}

	/**
	 * Hands the typeable handle to the base constructor only, so key and values stay null here.
	 */
	public MessageValue(clr.compiler.ITypeable t)
	{
		super(t);
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(java.lang.Throwable thrown) throws T
	{
		throw (T) thrown;
	}

	static private java.lang.Class thisClass;
	static final public long serialVersionUID = 13303790L;
	static final public long versionSignature = 1355918497L;

	public java.lang.String key;
	public system.Collections.Generic.List_1 values;

	/**
	 * Tells reflection about the type, its no-argument constructor and its two public fields, with
	 * key as a String and values as a list of String.
	 */
	static public class __Attrib extends clr.compiler.TypeInfo implements java.lang.Cloneable
	{

		public void createTypeData()
		{
			this.addTypeData("FenmeRo.MessageValue", "FenmeRo", 8193, null, null, null);
			this.addBaseType("System.Object");
		}

		public void createConstructorData()
		{
			this.addConstructorData(".ctor", 0x1806, 0x0000, null, null, new system.Reflection.ParameterInfo[]{null}, null);
		}

		public void createFieldData()
		{
			this.addFieldData("key", "key", "System.String", 0x0006, null);
			this.addFieldData("values", "values", "System.Collections.Generic.List`1[System.String]", 0x0006, null);
		}

		public void createReflectionCache()
		{
			this.InitReflectionCache(1, 0);
		}

		static final public long versionSignature = 1355918497L;

		static final public MessageValue.__Attrib _INSTANCE = new MessageValue.__Attrib();
	}


}
