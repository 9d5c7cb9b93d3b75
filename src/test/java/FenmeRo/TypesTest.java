/*
 * Unit tests, under JUnit 5, for the translated value types and their reflection type data. The
 * two enum wrappers are checked for value-based equality, hashing, independent clones and zeroing.
 * MessageValue is checked for its defaults and for a Java serialization round trip. The type data
 * is checked for full names, enum and value-type flags and method lookup by name. Each test builds
 * its own objects, so the tests share no state and can run in any order.
 */
package FenmeRo;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.jupiter.api.Test;

/** The two enums, MessageValue and the type data. */
class TypesTest
{
    @Test
    void connectionTypeCodesCompareByNumberOnly()
    {
        ConnectionType redshift = ConnectionType.Box(ConnectionType.CN_TYPE_REDSHIFT);
        assertEquals(12, redshift.getValue());
        assertEquals(12, redshift.GetValue());
        assertTrue(redshift.__Equals__(new ConnectionType(12)));
        assertFalse(redshift.__Equals__(new ConnectionType(ConnectionType.CN_TYPE_COUCHBASE)));
        // Equality needs the same number and the same class, so a CustomizeDatePrecision holding
        // 12 is not equal.
        assertFalse(redshift.__Equals__(new CustomizeDatePrecision(12)));
        assertEquals(new ConnectionType(12).__GetHashCode__(), redshift.__GetHashCode__());

        // The clone is a separate object: setting or zeroing it below leaves redshift at 12.
        ConnectionType copy = (ConnectionType)redshift.__Clone__();
        assertNotSame(redshift, copy);
        assertTrue(copy.__Equals__(redshift));
        copy.setValue(10);
        assertEquals(12, redshift.getValue());
        copy.__ZeroInit__();
        assertEquals(0, copy.getValue());
    }

    @Test
    void customizeDatePrecisionStartsAtDay()
    {
        CustomizeDatePrecision precision = new CustomizeDatePrecision();
        assertEquals(CustomizeDatePrecision.Day, precision.getValue());
        precision.setValue(CustomizeDatePrecision.Second);
        CustomizeDatePrecision copy = (CustomizeDatePrecision)precision.__Clone__();
        // Second was set before cloning, so the clone must compare equal to the boxed value 3.
        assertTrue(copy.__Equals__(CustomizeDatePrecision.Box(3)));
        assertFalse(copy.__Equals__(new CustomizeDatePrecision(CustomizeDatePrecision.Minute)));
        assertEquals(precision.__GetHashCode__(), copy.__GetHashCode__());
        copy.__ZeroInit__();
        // Zeroing gives Day, the same value a new instance starts with.
        assertEquals(CustomizeDatePrecision.Day, copy.getValue());
    }

    @Test
    void messageValueKeepsKeyAndValuesThroughSerialization() throws Exception
    {
        MessageValue message = new MessageValue();
        assertNull(message.key);
        assertTrue(message.values.isEmpty());
        message.key = "greeting";
        message.values.Add$V$List_1$LSystem_Object$$$T$$("hello");

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes))
        {
            out.writeObject(message);
        }
        // Reading back gives a new object. Equality with List.of compares contents, so the list's
        // own class need not match.
        MessageValue read = (MessageValue)new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("greeting", read.key);
        assertEquals(java.util.List.of("hello"), read.values);
    }

    @Test
    void typeDataNamesTheExactClassAndItsMethods() throws Exception
    {
        system.Type type = new ConnectionType()._GetType();
        assertEquals("FenmeRo.ConnectionType", type.get_FullName());
        assertTrue(type.get_IsEnum() && type.get_IsValueType());
        assertFalse(new MessageValue()._GetType().get_IsEnum());

        system.Type redshift = new RedshiftDataBaseProvider(new TestDatabase.RecordingLogger())._GetType();
        assertEquals("FenmeRo.RedshiftDataBaseProvider", redshift.get_FullName());
        // Lookup ignores letter case: getRELATIONS finds the method bound to the Java method
        // GetRelations_1.
        assertEquals("GetRelations_1", redshift.GetMethod("getRELATIONS").get_JavaName());
        assertEquals("GetSchemaTable", ODBCDataBaseProvider.__Attrib._INSTANCE.GetMethod("GetSchemaTable").get_JavaName());
        // The Redshift type data does not list GetSchemaTable, though the ODBC type data does.
        assertNull(redshift.GetMethod("GetSchemaTable"));

        // An anonymous subclass gets null, so type data belongs to the exact class only.
        assertNull(new MessageValue() { }._GetType());
    }
}
