package com.library.utils;

import java.util.List;

/**
 * Lists as one request field.
 */
public class ListUtil {

    /**
     * Joins the items with ",", e.g. [1, 2, 3] gives "1,2,3".
     */
    public static String listToString(List<?> list) {
        StringBuilder sb = new StringBuilder();
        for (Object o : list) {
            // The comma goes only between items. An empty list gives an empty string, and null
            // items appear as "null".
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(o);
        }
        return sb.toString();
    }
}
