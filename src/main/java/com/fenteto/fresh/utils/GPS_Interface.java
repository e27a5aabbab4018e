/*
 * Single-method callback that delivers an open or closed boolean state.
 */
package com.fenteto.fresh.utils;

public interface GPS_Interface {
    void gpsSwitchState(boolean isOpen);
}
