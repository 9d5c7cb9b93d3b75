// Stand-in for the translator runtime: the base of every __Attrib. It runs the class's create
// hooks on first read, records what their add... calls give, and finds methods by name.
package clr.compiler;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import system.GenericParameterType;
import system.Reflection.MethodInfo;
import system.Reflection.ParameterInfo;
import system.Type;

public class TypeInfo extends Type
{
    private boolean created;

    private String baseTypeName;

    private final List<String> memberNames = new ArrayList<>();

    private synchronized void create()
    {
        if (!created)
        {
            created = true;
            createTypeData();
            createConstructorData();
            createFieldData();
            createPropertyData();
            createReflectionCache();
        }
    }

    public String get_FullName()
    {
        create();
        return super.get_FullName();
    }

    public void createTypeData()
    {
    }

    public void createConstructorData()
    {
    }

    public void createFieldData()
    {
    }

    public void createPropertyData()
    {
    }

    public void createReflectionCache()
    {
    }

    protected String[] GetNonPrivateMethodsNames()
    {
        return new String[0];
    }

    /** Receives the method name in lower case; null when the class has no such method. */
    protected MethodData[] createMethodData(String methodName)
    {
        return null;
    }

    /** Finds a non-private method by name in any letter case; null when there is none. */
    public MethodInfo GetMethod(String name)
    {
        for (String methodName : GetNonPrivateMethodsNames())
        {
            if (methodName.equalsIgnoreCase(name))
            {
                MethodData[] overloads = createMethodData(methodName.toLowerCase(Locale.ROOT));
                return overloads == null ? null : (MethodInfo)overloads[0];
            }
        }
        return null;
    }

    protected void addTypeData(String fullName, String namespace, int attributes, Object declaringType, Object genericArguments, Object interfaces)
    {
        set_FullName(fullName);
    }

    protected void addBaseType(String baseTypeName)
    {
        this.baseTypeName = baseTypeName;
    }

    protected void addFieldData(String name, String javaName, String typeName, int attributes, Object defaultValue)
    {
        memberNames.add(name);
    }

    protected void addConstructorData(String name, int attributes, int callingConvention, Object declaringType, Object genericArguments, ParameterInfo[] parameters, Object customAttributes)
    {
        memberNames.add(name);
    }

    protected void addPropertyData(String name, String typeName, int attributes, String getterName, String setterName, Object indexParameters, Object customAttributes)
    {
        memberNames.add(name);
    }

    /** Types are resolved on each call, so there is no reflection cache to size. */
    protected void InitReflectionCache(int typeSlots, int methodSlots)
    {
    }

    protected ParameterInfo createParameterInfo(String name, String typeName, int position, int attributes, GenericParameterType[] genericParameters)
    {
        return createParameterInfo(name, typeName, position, attributes, genericParameters, null);
    }

    protected ParameterInfo createParameterInfo(String name, String typeName, int position, int attributes, GenericParameterType[] genericParameters, Object defaultValue)
    {
        return new ParameterInfo(name, typeName, position);
    }

    /** Method data under its .NET name and the name of the Java method that it is bound to. */
    public static MethodData CreateMethodData(String name, String javaName, int attributes, int callingConvention, Object declaringType, Object customAttributes, String genericParametersId, ParameterInfo[] parameters, GenericParameterType[] genericParameters, int genericFlags, int genericParameterCount, int index)
    {
        String[] typeParameterNames = new String[genericParameters == null ? 0 : genericParameters.length];
        for (int i = 0; i < typeParameterNames.length; i++)
        {
            typeParameterNames[i] = genericParameters[i].get_FullName();
        }
        return new MethodInfo(name, javaName, typeParameterNames, null);
    }
}
