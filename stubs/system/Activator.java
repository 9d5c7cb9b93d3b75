// Stand-in for the translator runtime: System.Activator, through the Java class of the type's full name.
package system;

public class Activator
{
    public static java.lang.Object CreateInstance(Type type) throws ReflectiveOperationException
    {
        return Class.forName(type.get_FullName()).getDeclaredConstructor().newInstance();
    }
}
