// Stand-in for System.Xml: an element's attributes, enumerated in the order they were set.
package system.Xml;

import java.util.ArrayList;
import java.util.List;

import system.Collections.IEnumerator;

public class XmlNamedNodeMap
{
    final List<XmlAttribute> items = new ArrayList<>();

    XmlAttribute find(String name)
    {
        for (XmlAttribute attribute : items)
        {
            if (attribute.get_Name().equals(name))
            {
                return attribute;
            }
        }
        return null;
    }

    public IEnumerator GetEnumerator()
    {
        return IEnumerator.Over(items);
    }
}
