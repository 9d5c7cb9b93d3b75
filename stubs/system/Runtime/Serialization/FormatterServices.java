// Stand-in for the translator runtime: raises the end-of-serialization event.
package system.Runtime.Serialization;

import java.io.ObjectOutputStream;

public class FormatterServices
{
    /** The translated classes define no serialization callbacks, so there is nothing to raise. */
    public static void EndSerializationEvent(Object obj, ObjectOutputStream stream, Class<?> type)
    {
    }
}
