package com.fenteto.fresh.widget.paydialog;

/**
 * Callbacks of a 6-digit pay-password keypad.
 */
public interface OnPasswordInputFinish {

    /**
     * All six digits are in.
     */
    void inputFinish();

    /**
     * The first digit is in.
     */
    void inputFirst();
}
