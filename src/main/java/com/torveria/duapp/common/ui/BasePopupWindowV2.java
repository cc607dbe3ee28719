/*
 * Abstract PopupWindow base that adds nothing of its own. Each of its four constructors passes its
 * arguments straight to the matching PopupWindow constructor.
 */
package com.torveria.duapp.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.PopupWindow;

public abstract class BasePopupWindowV2 extends PopupWindow {

    public BasePopupWindowV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BasePopupWindowV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BasePopupWindowV2() {
        super();
    }

    public BasePopupWindowV2(Context context) {
        super(context);
    }
}
