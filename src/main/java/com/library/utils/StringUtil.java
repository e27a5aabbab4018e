package com.library.utils;

import java.util.Locale;

/**
 * Safe conversions of the strings the server sends.
 */
public class StringUtil {

    /**
     * The whole number in o, or 0 when o is null or not a number.
     */
    public static int toInt(Object o) {
        try {
            // A null o becomes "null", which fails to parse and gives 0. A decimal like "1.5" also
            // gives 0.
            return Integer.parseInt(String.valueOf(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The number in s, or 0 when s is null or not a number.
     */
    public static double toDouble(String s) {
        try {
            // Catching Exception also covers the NullPointerException from a null s.
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * d with two decimals, e.g. 3.5 gives "3.50".
     */
    public static String to2Decimal(double d) {
        // Locale.US keeps the decimal separator a dot whatever the device language.
        return String.format(Locale.US, "%.2f", d);
    }

    public static String toString(double d) {
        return String.valueOf(d);
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmail(String s) {
        // At least one dot must follow the @, so "a@b" fails.
        return s != null && s.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }
}
