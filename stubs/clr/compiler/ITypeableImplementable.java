// Stand-in for the translator runtime: a class that hands out its reflection type data.
package clr.compiler;

import system.Type;

public interface ITypeableImplementable extends ITypeable
{
    Type _GetType() throws ClassNotFoundException;
}
