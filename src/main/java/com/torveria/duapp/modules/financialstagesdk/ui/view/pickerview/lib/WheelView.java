package com.torveria.duapp.modules.financialstagesdk.ui.view.pickerview.lib;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The finance picker's wheel, as its layouts name it: the picker library's wheel.
 */
public class WheelView extends com.bigkoo.pickerview.lib.WheelView {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
