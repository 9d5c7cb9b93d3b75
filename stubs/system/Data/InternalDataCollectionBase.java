// Stand-in for System.Data: the base of a table's row and column collections.
package system.Data;

import java.util.ArrayList;
import java.util.List;

import system.Collections.IEnumerator;

public class InternalDataCollectionBase
{
    final List<java.lang.Object> items = new ArrayList<>();

    public IEnumerator GetEnumerator()
    {
        return IEnumerator.Over(items);
    }

    public int get_Count()
    {
        return items.size();
    }
}
