/*
 * Serves as a touch listener that claims every touch event it gets by returning true, so the view
 * it is set on passes no touches on.
 */
package com.torveria.duapp.modules.du_mall_common.dialog;

import android.view.MotionEvent;
import android.view.View;

public final class MallStickBottomSheetTouchListener implements View.OnTouchListener {
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i2 = MallStickBottomSheetDialog.DEFAULT_FLAG;
        return true;
    }
}
