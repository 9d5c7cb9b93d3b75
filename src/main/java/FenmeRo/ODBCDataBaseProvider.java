/*
 * Supplies ODBC-specific answers to the shared provider base: the identifier quote chosen by the
 * configured SQL syntax, the connection type, a display name, and a schema listing that merges
 * tables with views. The syntax string is fixed at construction and read by both quote getters.
 * GetSchemaTable asks the base for the "Tables" and "Views" collections and folds the view rows
 * into the tables result. The nested __Attrib singleton reports the constructor, properties, field
 * and methods to the runtime's reflection by name.
 */
package FenmeRo;

import system.Type;

public class ODBCDataBaseProvider extends FenmeRo.DbProviderBase implements java.lang.Cloneable, clr.compiler.ITypeableImplementable
{

	public Type _GetType() throws java.lang.ClassNotFoundException
	{
		return ((ODBCDataBaseProvider.thisClass != null) ? (ODBCDataBaseProvider.thisClass == this.getClass()) : ((ODBCDataBaseProvider.thisClass = java.lang.Class.forName("FenmeRo.ODBCDataBaseProvider")) == this.getClass())) ? ODBCDataBaseProvider.__Attrib._INSTANCE : null;
	}

	/**
	 * sSqlSyntax is stored as given; only an exact, case-sensitive "MySql" changes quoting, and
	 * any other value, null included, yields double quotes.
	 */
	public ODBCDataBaseProvider(java.lang.String sSqlSyntax, LogiDataEngine.IQueryLogger logger)
	{
		super(logger);
		this._SqlSyntax = sSqlSyntax;
	}

	public java.lang.String get_BRCT_CLS()
	{
		// Closing identifier quote: a backtick under MySql syntax, otherwise a double quote; it
		// matches get_BRCT_OPN, so a name is wrapped as `orders` or "orders".
		return (Microsoft.VisualBasic.CompilerServices.Operators.CompareString(this._SqlSyntax, "MySql", false) == 0) ? "`" : "\"";
	}

	public java.lang.String get_BRCT_OPN()
	{
		// Opening quote, chosen by the same comparison as the closing one.
		return (Microsoft.VisualBasic.CompilerServices.Operators.CompareString(this._SqlSyntax, "MySql", false) == 0) ? "`" : "\"";
	}

	public int get_ConnectionType()
	{
		return ConnectionType.CN_TYPE_ODBC;
	}

	public java.lang.String get_FriendlyName()
	{
		return "ODBC";
	}

	/**
	 * With no table rows it returns the views result as is, which is null if views are missing
	 * too. With no view rows it returns the tables result. Otherwise it returns the tables result
	 * itself, with every view appended as a new row.
	 */
	public system.Data.DataTable GetSchemaTable()
	{
		system.Data.DataRow dtRow;
		system.Data.DataRow dtRowNew;
		system.Collections.IEnumerator rowEnumerator;
		system.Collections.IEnumerator columnEnumerator;
		dtRow = null;
		dtRowNew = null;
		rowEnumerator = null;
		columnEnumerator = null;
		system.Data.DataTable dtViews = null;
		system.Data.DataTable dtTables = null;
		dtTables = this.ConnectionGetSchema("Tables");
		dtViews = this.ConnectionGetSchema("Views");
		// A null table, a null row collection and zero rows all count as empty.
		if (dtTables == null || dtTables.get_Rows() == null || dtTables.get_Rows().get_Count() == 0)
		{
			return dtViews;
		}
		if (dtViews == null || dtViews.get_Rows() == null || dtViews.get_Rows().get_Count() == 0)
		{
			return dtTables;
		}
		// append each view as a row of the tables schema, copying the columns both share
		try
		{
			rowEnumerator = dtViews.get_Rows().GetEnumerator();
			while (rowEnumerator.MoveNext())
			{
				dtRow = (system.Data.DataRow)(rowEnumerator.get_Current());
				// NewRow follows the tables result's columns, so a column found only in Tables
				// keeps its default in each appended view row.
				dtRowNew = dtTables.NewRow();
				try
				{
					columnEnumerator = dtViews.get_Columns().GetEnumerator();
					while (columnEnumerator.MoveNext())
					{
						system.Data.DataColumn col = (system.Data.DataColumn)(columnEnumerator.get_Current());
						// Copies only columns both results have: if Views has columns A, B, C and
						// Tables has A, B, D, the new row gets A and B from the view, C is dropped
						// and D stays unset.
						if (dtTables.get_Columns().Contains(col.get_ColumnName()))
						{
							dtRowNew.set_Item(col.get_ColumnName(), system.Runtime.CompilerServices.RuntimeHelpers.GetObjectValue(dtRow.get_Item(col.get_ColumnName())));
						}
					}
				}
				finally
				{
					// The column enumerator is disposed after each view row, even when a copy
					// throws.
					if (columnEnumerator instanceof system.IDisposable)
					{
						((system.IDisposable) columnEnumerator).Dispose();
					}
				}
				// Each view contributes exactly one row, added once its shared columns are copied.
				dtTables.get_Rows().Add(dtRowNew);
			}
		}
		finally
		{
			if (rowEnumerator instanceof system.IDisposable)
			{
				((system.IDisposable) rowEnumerator).Dispose();
			}
		}
		return dtTables;
	}

	
	private void writeObject(java.io.ObjectOutputStream val)
	{
		try
		{
			val.defaultWriteObject();
			system.Runtime.Serialization.FormatterServices.EndSerializationEvent(this, val, (ODBCDataBaseProvider.thisClass != null) ? ODBCDataBaseProvider.thisClass : (ODBCDataBaseProvider.thisClass = java.lang.Class.forName("FenmeRo.ODBCDataBaseProvider")));
		}
		catch (java.lang.Throwable ex)
		{
			throw rethrow(ex);
		}
	}

	public ODBCDataBaseProvider(clr.compiler.ITypeable t)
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

	private java.lang.String _SqlSyntax;

	/**
	 * Registers the type, its two-argument constructor, its four read-only properties and its one
	 * field under their runtime names.
	 */
	static public class __Attrib extends clr.compiler.TypeInfo implements java.lang.Cloneable
	{

		public void createTypeData()
		{
			this.addTypeData("FenmeRo.ODBCDataBaseProvider", "FenmeRo", 1, null, null, null);
			this.addBaseType("FenmeRo.DbProviderBase");
		}

		public void createConstructorData()
		{
			system.GenericParameterType genericParameters[];
			genericParameters = null;
			this.addConstructorData(".ctor", 0x1806, 0x0000, null, null, new system.Reflection.ParameterInfo[]{null, this.createParameterInfo("sSqlSyntax", "System.String", 0x0001, 0x0000, genericParameters), this.createParameterInfo("logger", "LogiDataEngine.IQueryLogger", 0x0002, 0x0000, genericParameters)}, null);
		}

		public void createPropertyData()
		{
			this.addPropertyData("BRCT_CLS", "System.String", 0, "get_BRCT_CLS", null, null, null);
			this.addPropertyData("BRCT_OPN", "System.String", 0, "get_BRCT_OPN", null, null, null);
			this.addPropertyData("ConnectionType", "FenmeRo.ConnectionType", 0, "get_ConnectionType", null, null, null);
			this.addPropertyData("FriendlyName", "System.String", 0, "get_FriendlyName", null, null, null);
		}

		public void createFieldData()
		{
			this.addFieldData("_SqlSyntax", "_SqlSyntax", "System.String", 0x0001, null);
		}

		/**
		 * These names match the branches of createMethodData, which tests their lowercase forms.
		 */
		protected java.lang.String[] GetNonPrivateMethodsNames()
		{
			return new java.lang.String[]{"get_BRCT_CLS", "get_BRCT_OPN", "get_ConnectionType", "get_FriendlyName", "GetSchemaTable"};
		}

@SuppressWarnings("unchecked")

		protected clr.compiler.MethodData[] createMethodData(java.lang.String methodName)
		{
			clr.compiler.MethodData overloadsList[];
			system.GenericParameterType genericParameters[];

			// class members
			if (methodName.equals("get_brct_cls"))
			{
				// public get_BRCT_CLS()
				overloadsList = new clr.compiler.MethodData[1];
				genericParameters = null;
				overloadsList[0] = clr.compiler.TypeInfo.CreateMethodData("get_BRCT_CLS", "get_BRCT_CLS", 0x0A46, 0, null, null, "", new system.Reflection.ParameterInfo[]{this.createParameterInfo(null, "System.String", 0x0000, 0x0000, genericParameters)}, genericParameters, 0, 0, 0);
				return overloadsList;
			}

			if (methodName.equals("get_brct_opn"))
			{
				// public get_BRCT_OPN()
				overloadsList = new clr.compiler.MethodData[1];
				genericParameters = null;
				overloadsList[0] = clr.compiler.TypeInfo.CreateMethodData("get_BRCT_OPN", "get_BRCT_OPN", 0x0A46, 0, null, null, "", new system.Reflection.ParameterInfo[]{this.createParameterInfo(null, "System.String", 0x0000, 0x0000, genericParameters)}, genericParameters, 0, 0, 1);
				return overloadsList;
			}

			if (methodName.equals("get_connectiontype"))
			{
				// public get_ConnectionType()
				overloadsList = new clr.compiler.MethodData[1];
				genericParameters = null;
				overloadsList[0] = clr.compiler.TypeInfo.CreateMethodData("get_ConnectionType", "get_ConnectionType", 0x0A46, 0, null, null, "", new system.Reflection.ParameterInfo[]{this.createParameterInfo(null, "FenmeRo.ConnectionType", 0x0000, 0x0000, genericParameters)}, genericParameters, 0, 0, 2);
				return overloadsList;
			}

			if (methodName.equals("get_friendlyname"))
			{
				// public get_FriendlyName()
				overloadsList = new clr.compiler.MethodData[1];
				genericParameters = null;
				overloadsList[0] = clr.compiler.TypeInfo.CreateMethodData("get_FriendlyName", "get_FriendlyName", 0x0A46, 0, null, null, "", new system.Reflection.ParameterInfo[]{this.createParameterInfo(null, "System.String", 0x0000, 0x0000, genericParameters)}, genericParameters, 0, 0, 3);
				return overloadsList;
			}

			if (methodName.equals("getschematable"))
			{
				// public GetSchemaTable()
				overloadsList = new clr.compiler.MethodData[1];
				genericParameters = null;
				overloadsList[0] = clr.compiler.TypeInfo.CreateMethodData("GetSchemaTable", "GetSchemaTable", 0x0246, 0, null, null, "", new system.Reflection.ParameterInfo[]{this.createParameterInfo(null, "System.Data.DataTable", 0x0000, 0x0000, genericParameters)}, genericParameters, 0, 0, 4);
				return overloadsList;
			}

			return null;
		}

		static final public long versionSignature = 1355918497L;

		static final public ODBCDataBaseProvider.__Attrib _INSTANCE = new ODBCDataBaseProvider.__Attrib();
	}


}
