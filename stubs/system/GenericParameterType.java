// Stand-in for the translator runtime: a generic type parameter such as T.
package system;

public class GenericParameterType extends Type
{
    public GenericParameterType(String name)
    {
        super(name);
    }
}
