/*
 * Adapts the PostgreSQL provider to Redshift: it reports its own connection type and display name,
 * opens connections by the "redshift" name when no connection element is configured, and reads
 * foreign-key relations from the system catalogs. GetRelations_1 builds one catalog query and runs
 * it on a new connection with the base command timeout, logging the SQL first. It groups the
 * result rows into relation objects of the caller's generic type, each with its list of key column
 * pairs. Any failure is wrapped in a new exception whose message the base class builds. The nested
 * __Attrib singleton exposes the members to the runtime's reflection, the generic GetRelations
 * among them.
 */
package FenmeRo;

import system.Type;

public class RedshiftDataBaseProvider extends FenmeRo.PostgreSqlDataBaseProvider implements java.lang.Cloneable, clr.compiler.ITypeableImplementable
{

	public Type _GetType() throws java.lang.ClassNotFoundException
	{
		// Returns the descriptor only when the runtime class is exactly this one, not a subclass.
		return ((RedshiftDataBaseProvider.thisClass != null) ? (RedshiftDataBaseProvider.thisClass == this.getClass()) : ((RedshiftDataBaseProvider.thisClass = java.lang.Class.forName("FenmeRo.RedshiftDataBaseProvider")) == this.getClass())) ? RedshiftDataBaseProvider.__Attrib._INSTANCE : null;
	}

	public RedshiftDataBaseProvider(LogiDataEngine.IQueryLogger logger)
	{
		super(logger);
	}

	public int get_ConnectionType()
	{
		return ConnectionType.CN_TYPE_REDSHIFT;
	}

	public java.lang.String get_FriendlyName()
	{
		return "Redshift";
	}

	public system.Collections.Generic.List_1 GetRelations_1(java.lang.String databaseName, system.Reflection.MethodInfo info)
	{
		try
		{
			java.lang.String commandText;
			java.lang.String sSubQuery;
			system.Collections.Generic.List_1 lstRelations;
			java.lang.String pkSchema;
			java.lang.String pkTable;
			java.lang.String pkColumn;
			java.lang.String fkSchema;
			java.lang.String fkTable;
			java.lang.String fkColumn;
			DataBaseRelation relation;
			int i;
			DataBaseRelationKeyColumns keyColumns;
			// resolved lazily from the generic method context
			system.Type relationType = null;
			system.Type tType = null;
			// relation starts as the default of T and is replaced on each row, so it only ever
			// holds the last relation touched, not the result.
			relation = (DataBaseRelation) clr.compiler.GenericHelper.GetDefault(tType != null ? tType : (tType = clr.compiler.GenericHelper.GetType("T", info, 0)));
			// The result is a list of T, so GetOrCreate_1 can add new relations of the caller's
			// type to it.
			lstRelations = new system.Collections.Generic.List_1(clr.compiler.GenericHelper.GetType("System.Collections.Generic.List`1[T]", info, 1));
			// Joins constraints to their owning tables, skipping the listed system and template
			// schemas. Each key column of the constrained table gives a row, with the attribute
			// number of the referenced column at the same position of the key.
			sSubQuery = "SELECT " + " co.connamespace, " + " co.conrelid, " + " tab.schemaname, " + " cl.relfilenode, " + " cl.relname, " + " co.conname, " + " co.confrelid, " + " tab.tablename, " + " att.attname, " + " co.confkey[array_position(co.conkey, att.attnum)] AS confattnum " + "FROM " + " pg_tables tab, " + " pg_namespace tabns, " + " pg_class cl, " + " pg_constraint co, " + " pg_attribute att " + "WHERE " + " cl.oid = co.conrelid " + " AND tab.tablename = cl.relname " + " AND tab.schemaname = tabns.nspname " + " AND tabns.oid = cl.relnamespace " + " AND tab.schemaname NOT IN ('template1','template0','postgres','pg_catalog','information_schema') " + " AND cl.oid = att.attrelid " + " AND " + " att.attnum = ANY (co.conkey)";
			// Format puts the subquery at {0} as derived table t; the outer query turns the
			// referenced table oid and attribute number into schema, table and column names.
			commandText = clr.System.StringStaticWrapper.Format("SELECT " + " t.schemaname AS table_schema, " + " t.tablename AS table_name, " + " t.attname AS column_name, " + " n.nspname AS pk_table_schema, " + " cl.relname AS pk_table_name, " + " att.attname AS pk_column_name " + "FROM " + " ({0}) t, " + " pg_class cl, " + " pg_attribute att, " + " pg_namespace n " + "WHERE " + " cl.oid = t.confrelid " + " AND n.oid = cl.relnamespace " + " AND cl.oid = att.attrelid " + " AND att.attnum = t.confattnum;", sSubQuery);
			try
			{
				// Connection, command and reader each have their own finally block and are
				// disposed in reverse order of creation, so the connection is released even if
				// reading fails.
				system.Data.IDbConnection cnn = this.GetConnection();
				try
				{
					cnn.Open();
					system.Data.IDbCommand cmd = cnn.CreateCommand();
					try
					{
						// The query is logged before it runs, so a failing query still shows up in
						// the log.
						cmd.set_CommandTimeout(this.GetCommandTimeout());
						cmd.set_CommandText(commandText);
						this.get_Logger().LogQuery(cmd.get_CommandText(), "Get Relations");
						system.Data.IDataReader reader = cmd.ExecuteReader();
						try
						{
							i = 0;
							while (reader.Read())
							{
								// The key is the zero-based row counter as text, such as "0", "1"
								// and "2" for three rows, so no two rows pass the same key.
								java.lang.String key = system.ClrInt32.Static$$$toString(i);
								// Each row pairs a key column of the referenced table (pk_*) with
								// its column in the constrained table. Constraints without a
								// referenced table have no matching pg_class row and drop out of
								// the outer join.
								pkSchema = Microsoft.VisualBasic.CompilerServices.Conversions.ToString(reader.get_Item("pk_table_schema"));
								pkTable = Microsoft.VisualBasic.CompilerServices.Conversions.ToString(reader.get_Item("pk_table_name"));
								pkColumn = Microsoft.VisualBasic.CompilerServices.Conversions.ToString(reader.get_Item("pk_column_name"));
								fkSchema = Microsoft.VisualBasic.CompilerServices.Conversions.ToString(reader.get_Item("table_schema"));
								fkTable = Microsoft.VisualBasic.CompilerServices.Conversions.ToString(reader.get_Item("table_name"));
								fkColumn = Microsoft.VisualBasic.CompilerServices.Conversions.ToString(reader.get_Item("column_name"));
								// The GetOrCreate handle for T, taking a list of T and seven
								// strings and returning DataBaseRelation, is built once and then
								// taken from the cache keyed by info on later rows and calls.
								system.Reflection.MethodInfo method = clr.compiler.GenericHelper.GetCachedGenericMethod(info, 0);
								if (method == null)
								{
									method = clr.compiler.GenericHelper.AddMethodToCache(info, clr.compiler.GenericHelper.CreateGenericMethod("GetOrCreate", new java.lang.String[]{"T"}, new java.lang.String[]{
												"System.Collections.Generic.List`1[T]", 
												"System.String", 
												"System.String", 
												"System.String", 
												"System.String", 
												"System.String", 
												"System.String", 
												"System.String"
											}, relationType != null ? relationType : (relationType = clr.compiler.GenericHelper.GetResolvableType("FenmeRo.DataBaseRelation", info, 2)), new system.Type[]{
												tType != null ? tType : (tType = clr.compiler.GenericHelper.GetType("T", info, 0))
											}), 0);
								}
								// Empty strings fill the slot between schema and table on both
								// sides; the relation returned then receives this row's column
								// pair in keyColumns.
								relation = FenmeRo.DataBaseRelation.GetOrCreate_1(lstRelations, key, pkSchema, "", pkTable, fkSchema, "", fkTable, method);
								keyColumns = new DataBaseRelationKeyColumns();
								keyColumns.pkColumn = pkColumn;
								keyColumns.fkColumn = fkColumn;
								relation.keyColumns.Add$V$List_1$LSystem_Object$$$T$$(keyColumns);
								// The counter goes up by overflow-checked addition.
								i = clr.compiler.OverflowArithmetics.add(i, 1);
							}
						}
						finally
						{
							if (reader != null)
							{
								reader.Dispose();
							}
						}
					}
					finally
					{
						if (cmd != null)
						{
							cmd.Dispose();
						}
					}
				}
				finally
				{
					if (cnn != null)
					{
						cnn.Dispose();
					}
				}
				return lstRelations;
			}
			catch (java.lang.Throwable caught)
			{
				// Records the error in the Visual Basic runtime's error state, then throws a new
				// exception whose message the base class builds from the display name ("Redshift")
				// and the caught error. The outer catch rethrows it undeclared.
				Microsoft.VisualBasic.CompilerServices.ProjectData.SetProjectError(caught);
				throw clr.System.ExceptionStaticWrapper.SetThrowed(clr.System.ExceptionStaticWrapper.ExceptionCtor(FenmeRo.DbProviderBase.GetRelationsErrorMessage(this.get_FriendlyName(), caught)));
			}
		}
		catch (java.lang.Throwable undeclared)
		{
			throw rethrow(undeclared);
		}
	}

	/**
	 * A configured connection element wins. Otherwise the data object is asked for a connection by
	 * the "redshift" name and the connection string, with null as the third argument.
	 * GetRelations_1 calls Open on the result itself.
	 */
	protected system.Data.IDbConnection GetConnection()
	{
		if (!Microsoft.VisualBasic.Information.IsNothing(this.get_ConnectionElement()))
		{
			return this.get_DataObject().GetConnection(this.get_ConnectionElement());
		}
		else
		{
			return this.get_DataObject().GetConnection("redshift", this.get_ConnectionString(), null);
		}
	}

	
	private void writeObject(java.io.ObjectOutputStream val)
	{
		try
		{
			val.defaultWriteObject();
			system.Runtime.Serialization.FormatterServices.EndSerializationEvent(this, val, (RedshiftDataBaseProvider.thisClass != null) ? RedshiftDataBaseProvider.thisClass : (RedshiftDataBaseProvider.thisClass = java.lang.Class.forName("FenmeRo.RedshiftDataBaseProvider")));
		}
		catch (java.lang.Throwable ex)
		{
			throw rethrow(ex);
		}
	}

	public RedshiftDataBaseProvider(clr.compiler.ITypeable t)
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


	/**
	 * Registers the type, its logger constructor and its two read-only properties under their
	 * runtime names.
	 */
	static public class __Attrib extends clr.compiler.TypeInfo implements java.lang.Cloneable
	{

		public void createTypeData()
		{
			this.addTypeData("FenmeRo.RedshiftDataBaseProvider", "FenmeRo", 1, null, null, null);
			this.addBaseType("FenmeRo.PostgreSqlDataBaseProvider");
		}

		public void createConstructorData()
		{
			this.addConstructorData(".ctor", 0x1806, 0x0000, null, null, new system.Reflection.ParameterInfo[]{null, this.createParameterInfo("logger", "LogiDataEngine.IQueryLogger", 0x0001, 0x0000, null)}, null);
		}

		public void createPropertyData()
		{
			this.addPropertyData("ConnectionType", "FenmeRo.ConnectionType", 0, "get_ConnectionType", null, null, null);
			this.addPropertyData("FriendlyName", "System.String", 0, "get_FriendlyName", null, null, null);
		}

		protected java.lang.String[] GetNonPrivateMethodsNames()
		{
			return new java.lang.String[]{"get_ConnectionType", "get_FriendlyName", "GetRelations", "GetConnection"};
		}

@SuppressWarnings("unchecked")

		protected clr.compiler.MethodData[] createMethodData(java.lang.String methodName)
		{
			clr.compiler.MethodData overloadsList[];
			system.GenericParameterType genericParameters[];

			// class members
			if (methodName.equals("get_connectiontype"))
			{
				// public get_ConnectionType()
				overloadsList = new clr.compiler.MethodData[1];
				genericParameters = null;
				overloadsList[0] = clr.compiler.TypeInfo.CreateMethodData("get_ConnectionType", "get_ConnectionType", 0x0A46, 0, null, null, "", new system.Reflection.ParameterInfo[]{this.createParameterInfo(null, "FenmeRo.ConnectionType", 0x0000, 0x0000, genericParameters)}, genericParameters, 0, 0, 0);
				return overloadsList;
			}

			if (methodName.equals("get_friendlyname"))
			{
				// public get_FriendlyName()
				overloadsList = new clr.compiler.MethodData[1];
				genericParameters = null;
				overloadsList[0] = clr.compiler.TypeInfo.CreateMethodData("get_FriendlyName", "get_FriendlyName", 0x0A46, 0, null, null, "", new system.Reflection.ParameterInfo[]{this.createParameterInfo(null, "System.String", 0x0000, 0x0000, genericParameters)}, genericParameters, 0, 0, 1);
				return overloadsList;
			}

			if (methodName.equals("getconnection"))
			{
				// protected GetConnection()
				overloadsList = new clr.compiler.MethodData[1];
				genericParameters = null;
				overloadsList[0] = clr.compiler.TypeInfo.CreateMethodData("GetConnection", "GetConnection", 0x0244, 0, null, null, "", new system.Reflection.ParameterInfo[]{this.createParameterInfo(null, "System.Data.IDbConnection", 0x0000, 0x0000, genericParameters)}, genericParameters, 0, 0, 3);
				return overloadsList;
			}

			if (methodName.equals("getrelations"))
			{
				// public GetRelations()
				overloadsList = new clr.compiler.MethodData[1];
				genericParameters = new system.GenericParameterType[]{
					clr.compiler.GenericHelper.CreateGenericParameter("T", 0, new java.lang.String[]{
						"FenmeRo.DataBaseRelation"
					}, "methodAttr_22_gp", this)
				};
				overloadsList[0] = clr.compiler.TypeInfo.CreateMethodData("GetRelations", "GetRelations_1", 0x0246, 0, null, null, "methodAttr_22_gp", new system.Reflection.ParameterInfo[]{this.createParameterInfo(null, "System.Collections.Generic.List`1[T]", 0x0000, 0x0000, genericParameters), this.createParameterInfo("databaseName", "System.String", 0x0001, 0x1010, genericParameters, null)}, genericParameters, 3, 1, 2);
				return overloadsList;
			}

			return null;
		}

		static final public long versionSignature = 1355918497L;

		static final public RedshiftDataBaseProvider.__Attrib _INSTANCE = new RedshiftDataBaseProvider.__Attrib();
	}


}
