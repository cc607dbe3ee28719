/*
 * Touch listener on MallExpressSelectView. On a finger-down event it fires the view's
 * editExpressClickListener if one is set, and on every touch event it sets trimEnabled to true.
 */
package com.torveria.duapp.modules.du_mall_common.views;

import android.view.MotionEvent;
import android.view.View;

public final class ExpressSelectTouchListener implements View.OnTouchListener {

    public final MallExpressSelectView selectView;

    public ExpressSelectTouchListener(MallExpressSelectView selectView) {
        this.selectView = selectView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i2 = MallExpressSelectView.DEFAULT_VALUE;
        MallExpressSelectView this_its = this.selectView;
        // 0 is MotionEvent.ACTION_DOWN, so the click callback runs once per gesture and not on
        // moves or lifts.
        if (motionEvent.getAction() == 0) {
            View.OnClickListener onClickListener = this_its.editExpressClickListener;
            if (onClickListener != null) {
                onClickListener.onClick(view);
            }
        }
        this_its.trimEnabled = Boolean.TRUE;
        // Returning false leaves the event unconsumed, so the touched view still receives its
        // normal touch handling.
        return false;
    }

}
