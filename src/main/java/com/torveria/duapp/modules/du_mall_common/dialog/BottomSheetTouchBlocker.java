/*
 * Consumes every touch event on the view it is set on by always returning true.
 */
package com.torveria.duapp.modules.du_mall_common.dialog;

import android.view.MotionEvent;
import android.view.View;

public final class BottomSheetTouchBlocker implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
