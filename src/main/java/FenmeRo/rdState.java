package FenmeRo;

import clr.System.StringStaticWrapper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import system.Runtime.Serialization.FormatterServices;
import system.Type;

/** 
 * Replaces the tokens whose values the application has set.
 */
public class rdState extends system.Object implements Cloneable, ITypeableImplementable
{
    
    private static Class typeClass;
    
    public static final long serialVersionUID = 13303790L;
    
    public static final long versionSignature = 1355918497L;
    
    /**
     * Token values in the order they were set, seen by every state.
     */
    private static final Map<String, String> tokenValues = new LinkedHashMap<>();
    
    /** 
     * Returns the reflection type data when called on this exact class, otherwise null.
     */
    public Type _GetType() throws ClassNotFoundException {
        if ((typeClass == null ? (typeClass = Class.forName("FenmeRo.rdState")) : typeClass) == this.getClass()) {
            return __Attrib._INSTANCE;
        }
        
        return null;
    }
    
    private void writeObject(ObjectOutputStream stream)
    {
        try {
            stream.defaultWriteObject();
            FormatterServices.EndSerializationEvent(this, stream, rdState.class);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    /** 
     * Initializes a new instance of the rdState class.
     */
    public rdState()
    {
    }
    
    public rdState(ITypeable typeable)
    {
        super(typeable);
    }
    
    /** 
     * Sets the value that replaces a token, such as "@Server~", in every state.
     */
    public static synchronized void SetTokenValue(String sToken, String sValue)
    {
        tokenValues.put(sToken, sValue);
    }
    
    /** 
     * Gives the text with every known token replaced by its value. The other arguments select
     * options that this state does not use.
     */
    public String sReplaceTokens(String sText, boolean bOption1, Object oOption2, String sOption3, boolean bOption4, Object oOption5, boolean bOption6, boolean bOption7, Object oOption8)
    {
        if (StringStaticWrapper.IsNullOrEmpty(sText))
        {
            return sText;
        }
        
        synchronized (rdState.class)
        {
            for (Map.Entry<String, String> token : tokenValues.entrySet())
            {
                sText = StringStaticWrapper.Replace(sText, token.getKey(), token.getValue());
            }
        }
        
        return sText;
    }
    
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T
    {
        throw (T)e;
    }
    
    public static class __Attrib extends TypeInfo implements Cloneable
    {
        
        public static final __Attrib _INSTANCE = new __Attrib();
        
        public static final long versionSignature = 1355918497L;
        
        public void createTypeData()
        {
            addTypeData("FenmeRo.rdState", "FenmeRo", 1, null, null, null);
            addBaseType("System.Object");
        }
    }
}
