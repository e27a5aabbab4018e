package com.library.utils;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic on number strings.
 */
public class BigDecimalUtil {

    /**
     * The product is exact and rounded once: "0.1" × "3" gives 0.3, not 0.30000000000000004.
     */
    public static double mulString(String a, String b) {
        return new BigDecimal(a).multiply(new BigDecimal(b)).doubleValue();
    }
}
