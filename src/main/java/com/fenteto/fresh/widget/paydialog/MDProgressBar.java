/*
 * Adds no behaviour to ProgressBar: all three constructors pass their arguments straight to the
 * matching superclass constructor, so layouts just get their own class name.
 */
package com.fenteto.fresh.widget.paydialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The spinner of the pay-password keypad (a plain indeterminate ProgressBar).
 */
public class MDProgressBar extends ProgressBar {

    public MDProgressBar(Context context) {
        super(context);
    }

    public MDProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MDProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
