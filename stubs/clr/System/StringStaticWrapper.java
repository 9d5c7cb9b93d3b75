// Stand-in for the translator runtime: System.String's members, handed on to java.lang.String.
package clr.System;

import java.util.Locale;

public class StringStaticWrapper
{
    public static int IndexOf(String text, String value)
    {
        return text.indexOf(value);
    }

    public static String ToLower(String text)
    {
        // Uses Locale.ROOT, whereas .NET's ToLower() follows the current culture.
        return text.toLowerCase(Locale.ROOT);
    }

    public static String ToUpper(String text)
    {
        return text.toUpperCase(Locale.ROOT);
    }

    public static String Substring(String text, int startIndex)
    {
        return text.substring(startIndex);
    }

    public static String Substring(String text, int startIndex, int length)
    {
        return text.substring(startIndex, startIndex + length);
    }

    /** A null newValue removes every oldValue. */
    public static String Replace(String text, String oldValue, String newValue)
    {
        // An empty oldValue is not rejected: Java inserts newValue between characters, where .NET
        // throws.
        return text.replace(oldValue, newValue == null ? "" : newValue);
    }

    public static boolean EndsWith(String text, String value)
    {
        return text.endsWith(value);
    }

    public static boolean IsNullOrEmpty(String text)
    {
        return text == null || text.isEmpty();
    }

    public static boolean Contains(String text, String value)
    {
        return text.contains(value);
    }

    /** A null part counts as empty. */
    public static String Concat(String first, String second)
    {
        return (first == null ? "" : first) + (second == null ? "" : second);
    }

    /**
     * .NET composite formatting: {n} is replaced by args[n] (null as empty), {{ and }} are literal
     * braces, and any other brace is a format error.
     */
    public static String Format(String format, Object... args)
    {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < format.length(); i++)
        {
            char c = format.charAt(i);
            if ((c == '{' || c == '}') && i + 1 < format.length() && format.charAt(i + 1) == c)
            {
                result.append(c);
                i++;
            }
            else if (c == '{' && format.indexOf('}', i) > i + 1)
            {
                int end = format.indexOf('}', i);
                // Only a bare index is read; {0:N2} or {0,5} makes parseInt throw, unlike .NET.
                Object arg = args[Integer.parseInt(format.substring(i + 1, end).trim())];
                result.append(arg == null ? "" : arg);
                i = end;
            }
            else if (c == '{' || c == '}')
            {
                throw new IllegalArgumentException("Input string was not in a correct format: " + format);
            }
            else
            {
                result.append(c);
            }
        }
        return result.toString();
    }
}
