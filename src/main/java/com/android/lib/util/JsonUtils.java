/*
 * Text helpers for showing JSON. formatJson re-indents a compact or spaced string by scanning its
 * characters while tracking whether it is inside a string. decodeUnicode turns backslash-u escapes
 * back into characters. Neither method parses or validates JSON.
 */
package com.android.lib.util;

/**
 * json文本工具
 */
public class JsonUtils {

    /**
     * 按{}、[]和逗号换行缩进（4个空格），引号内的字符原样保留
     */
    public static String formatJson(String json) {
        if (json == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        int indent = 0;
        boolean inString = false;
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            // Inside a string every character is copied as is. A backslash also copies the next
            // character, so an escaped quote does not end the string.
            if (inString) {
                sb.append(c);
                if (c == '\\' && i + 1 < json.length()) {
                    sb.append(json.charAt(++i));
                } else if (c == '"') {
                    inString = false;
                }
                continue;
            }
            switch (c) {
                case '"':
                    inString = true;
                    sb.append(c);
                    break;
                case '{':
                case '[':
                    sb.append(c).append('\n');
                    indent++;
                    appendIndent(sb, indent);
                    break;
                case '}':
                case ']':
                    sb.append('\n');
                    // The closing bracket goes on its own line, one level back. For example,
                    // {"a":1} becomes three lines: {, then four spaces and "a": 1, then }.
                    indent--;
                    appendIndent(sb, indent);
                    sb.append(c);
                    break;
                case ',':
                    sb.append(c).append('\n');
                    appendIndent(sb, indent);
                    break;
                case ':':
                    sb.append(": ");
                    break;
                // Whitespace outside strings is dropped, because the formatter adds its own.
                case ' ':
                case '\t':
                case '\n':
                case '\r':
                    break;
                default:
                    sb.append(c);
                    break;
            }
        }
        return sb.toString();
    }

    private static void appendIndent(StringBuilder sb, int indent) {
        for (int i = 0; i < indent; i++) {
            sb.append("    ");
        }
    }

    /**
     * 把\\uXXXX转义还原为字符，例如"\\u4e2d"变为"中"
     */
    public static String decodeUnicode(String str) {
        if (str == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(str.length());
        int i = 0;
        while (i < str.length()) {
            char c = str.charAt(i);
            // The test i + 5 < length makes sure four characters follow the backslash-u before
            // isHex reads them; a short or non-hex escape is copied unchanged.
            if (c == '\\' && i + 5 < str.length() && str.charAt(i + 1) == 'u' && isHex(str, i + 2)) {
                // Each escape gives one UTF-16 unit, so a character outside the basic plane needs
                // two consecutive escapes.
                sb.append((char) Integer.parseInt(str.substring(i + 2, i + 6), 16));
                i += 6;
            } else {
                sb.append(c);
                i++;
            }
        }
        return sb.toString();
    }

    private static boolean isHex(String str, int start) {
        for (int i = start; i < start + 4; i++) {
            if (Character.digit(str.charAt(i), 16) < 0) {
                return false;
            }
        }
        return true;
    }
}
