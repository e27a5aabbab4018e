/*
 * Single-method callback that hands an int position to its implementer.
 */
package com.fenteto.fresh.utils;

public interface ClickListener {
    public void click(int pos);
}
