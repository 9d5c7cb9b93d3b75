// Stand-in for the translator runtime: System.Collections.Generic.List<T> over java.util.ArrayList.
package system.Collections.Generic;

import java.util.ArrayList;

import system.Type;

public class List_1 extends ArrayList<java.lang.Object>
{
    /** The list does not check its items against the constructed type. */
    public List_1(Type constructedType)
    {
    }

    public void Add$V$List_1$LSystem_Object$$$T$$(java.lang.Object item)
    {
        add(item);
    }
}
