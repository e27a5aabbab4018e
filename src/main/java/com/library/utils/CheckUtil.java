/*
 * True for null or a zero-length string; a string of spaces counts as content.
 */
package com.library.utils;

/**
 * Input checks.
 */
public class CheckUtil {

    public static boolean isNull(String s) {
        return s == null || s.length() == 0;
    }
}
