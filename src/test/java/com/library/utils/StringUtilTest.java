/*
 * Plain JUnit with no Android runtime; one test covers the int, double and two-decimal helpers.
 */
package com.library.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * The server's numbers come as text; bad text counts as 0 instead of throwing.
 */
public class StringUtilTest {

    @Test
    public void toIntAndToDoubleReadNumbersAndGiveZeroOnBadInput() {
        assertEquals(12, StringUtil.toInt("12"));
        // toInt also accepts a non-string value.
        assertEquals(3, StringUtil.toInt(3));
        assertEquals(0, StringUtil.toInt("abc"));
        assertEquals(0, StringUtil.toInt(null));
        assertEquals(0, StringUtil.toInt(""));
        assertEquals(12.5, StringUtil.toDouble("12.5"), 0);
        // A currency sign makes the text unparsable, so it gives 0.
        assertEquals(0, StringUtil.toDouble("¥12"), 0);
        assertEquals(0, StringUtil.toDouble(null), 0);
        // Pads to two places: 3.5 gives "3.50".
        assertEquals("3.50", StringUtil.to2Decimal(3.5));
    }
}
