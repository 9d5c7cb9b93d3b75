// Stand-in for System.Xml: a named attribute whose value can be changed.
package system.Xml;

public class XmlAttribute
{
    private final String name;

    private String value;

    XmlAttribute(String name, String value)
    {
        this.name = name;
        this.value = value;
    }

    public String get_Name()
    {
        return name;
    }

    public String get_Value()
    {
        return value;
    }

    public void set_Value(String value)
    {
        this.value = value;
    }
}
