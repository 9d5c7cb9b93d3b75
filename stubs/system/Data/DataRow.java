// Stand-in for System.Data: a row's values by column name.
package system.Data;

import java.util.LinkedHashMap;
import java.util.Map;

public class DataRow
{
    private final Map<String, java.lang.Object> values = new LinkedHashMap<>();

    public java.lang.Object get_Item(String columnName)
    {
        return values.get(columnName);
    }

    public void set_Item(String columnName, java.lang.Object value)
    {
        values.put(columnName, value);
    }
}
