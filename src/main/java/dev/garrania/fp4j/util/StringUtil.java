package dev.garrania.fp4j.util;

import lombok.experimental.UtilityClass;

@UtilityClass
public class StringUtil {

    /**
     * Escapes s as the body of a Java string literal: backslash, double quote, newline, tab and
     * carriage return by their escapes, any other control character as a unicode escape.
     */
    public static String escape(String s) {
        StringBuilder escaped = new StringBuilder(s.length());
        // Works per UTF-16 char. Surrogate halves are not ISO control characters, so a
        // supplementary character passes through unchanged.
        for (char c : s.toCharArray()) {
            switch (c) {
                case '\\' -> escaped.append("\\\\");
                case '"' -> escaped.append("\\\"");
                case '\n' -> escaped.append("\\n");
                case '\t' -> escaped.append("\\t");
                case '\r' -> escaped.append("\\r");
                // ISO controls are U+0000 to U+001F and U+007F to U+009F. For example, char 0x1B
                // becomes a backslash, a u and the four lowercase hex digits 001b.
                default -> escaped.append(Character.isISOControl(c) ? String.format("\\u%04x", (int) c) : String.valueOf(c));
            }
        }
        return escaped.toString();
    }

}
