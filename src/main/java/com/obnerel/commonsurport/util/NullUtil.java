/*
 * Tells null or zero-length strings apart from the rest. Whitespace such as " " counts as
 * non-empty.
 */
package com.obnerel.commonsurport.util;

public class NullUtil {

    public static boolean isNull(String str) {
        return null == str || str.length() == 0;
    }
}
