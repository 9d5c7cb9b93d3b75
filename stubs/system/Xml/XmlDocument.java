// Stand-in for System.Xml: makes elements; documents are not parsed or written.
package system.Xml;

public class XmlDocument
{
    public XmlElement CreateElement(String name)
    {
        return new XmlElement(name);
    }
}
