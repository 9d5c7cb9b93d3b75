// Stand-in for the translator runtime: System.Collections.IEnumerator.
package system.Collections;

import java.util.Iterator;

public interface IEnumerator
{
    boolean MoveNext();

    java.lang.Object get_Current();

    /** Enumerates a Java collection, as the collections of these stand-ins hand it out. */
    static IEnumerator Over(Iterable<?> items)
    {
        Iterator<?> iterator = items.iterator();
        return new IEnumerator()
        {
            private java.lang.Object current;

            public boolean MoveNext()
            {
                if (!iterator.hasNext())
                {
                    return false;
                }
                current = iterator.next();
                return true;
            }

            public java.lang.Object get_Current()
            {
                return current;
            }
        };
    }
}
