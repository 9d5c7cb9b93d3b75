// Stand-in for the translator runtime: System.Reflection.MethodInfo. A generic method knows its
// type-parameter names and, once bound, its type arguments; it caches the methods built from it.
package system.Reflection;

import java.util.HashMap;
import java.util.Map;

import clr.compiler.MethodData;
import system.Type;

public class MethodInfo extends MethodData
{
    public final String[] typeParameterNames;

    /** Null for an open generic method. */
    public final Type[] typeArguments;

    public final Map<Integer, MethodInfo> methodCache = new HashMap<>();

    public MethodInfo(String name, String javaName, String[] typeParameterNames, Type[] typeArguments)
    {
        super(name, javaName);
        this.typeParameterNames = typeParameterNames;
        this.typeArguments = typeArguments;
    }
}
