// Stand-in for the translator runtime: builds generic methods and resolves their type parameters.
package clr.compiler;

import system.Activator;
import system.GenericParameterType;
import system.Reflection.MethodInfo;
import system.Type;

public class GenericHelper
{
    public static MethodInfo CreateGenericMethod(String name, String[] typeParameterNames, String[] parameterTypeNames, Type declaringType, Type[] typeArguments)
    {
        return new MethodInfo(name, name, typeParameterNames, typeArguments);
    }

    /**
     * Resolves a type parameter of info ("T") to its type argument, and a name built on it
     * ("System.Collections.Generic.List`1[T]") to the name with the argument's full name in its place.
     */
    public static Type GetType(String name, MethodInfo info, int slot)
    {
        for (int i = 0; i < info.typeParameterNames.length; i++)
        {
            String parameter = info.typeParameterNames[i];
            if (name.equals(parameter))
            {
                return info.typeArguments[i];
            }
            name = name.replace("[" + parameter + "]", "[" + info.typeArguments[i].get_FullName() + "]");
        }
        return new Type(name);
    }

    public static Type GetResolvableType(String name, Object typeInfoOrMethodInfo, int slot)
    {
        return new Type(name);
    }

    /** Null for a reference type, a new zeroed instance for a value type. */
    public static Object GetDefault(Type type) throws ReflectiveOperationException
    {
        return type.get_IsValueType() ? Activator.CreateInstance(type) : null;
    }

    public static MethodInfo GetCachedGenericMethod(MethodInfo info, int slot)
    {
        return info.methodCache.get(slot);
    }

    public static MethodInfo AddMethodToCache(MethodInfo info, MethodInfo method, int slot)
    {
        info.methodCache.put(slot, method);
        return method;
    }

    public static GenericParameterType CreateGenericParameter(String name, int position, String[] constraintTypeNames, String genericParametersId, TypeInfo declaringType)
    {
        return new GenericParameterType(name);
    }
}
