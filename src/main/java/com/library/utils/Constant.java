package com.library.utils;

/**
 * App-wide values.
 */
public class Constant {

    /**
     * The store the user shops in now.
     */
    public static String storeId;
}
