// Stand-in for System.Xml: an element with its attributes in the order they were set.
package system.Xml;

public class XmlElement
{
    private final String name;

    private final XmlNamedNodeMap attributes = new XmlNamedNodeMap();

    XmlElement(String name)
    {
        this.name = name;
    }

    public XmlNamedNodeMap get_Attributes()
    {
        return attributes;
    }

    /** "" when the element has no such attribute. */
    public String GetAttribute(String name)
    {
        XmlAttribute attribute = attributes.find(name);
        return attribute == null ? "" : attribute.get_Value();
    }

    public void SetAttribute(String name, String value)
    {
        XmlAttribute attribute = attributes.find(name);
        if (attribute == null)
        {
            attributes.items.add(new XmlAttribute(name, value));
        }
        else
        {
            attribute.set_Value(value);
        }
    }
}
