/*
 * A PopupWindow base that, when dimEnabled is set, dims the host activity's window while the popup
 * is showing and restores it when the popup is dismissed. Each show path writes alpha 0.5 into
 * layoutParams and applies it to the activity window before the popup appears. dismiss writes 1.0
 * back before closing.
 */
package com.torveria.duapp.common.ui;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

@Deprecated
public abstract class BaseDimPopupWindow extends PopupWindow {
    public Activity activity;
    public View anchorView;
    public WindowManager.LayoutParams layoutParams;
    /**
     * Gates all dimming. When false, activity and layoutParams are never read, so they may stay
     * null. When true, both must be set before any show or dismiss call.
     */
    public boolean dimEnabled;

    @Override
    public void dismiss() {
        if (dimEnabled) {
            layoutParams.alpha = 1.0f;
            activity.getWindow().setAttributes(layoutParams);
        }
        super.dismiss();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (dimEnabled) {
            layoutParams.alpha = 0.5f;
            activity.getWindow().setAttributes(layoutParams);
        }
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public final void showAsDropDown(View anchor) {
        if (dimEnabled) {
            layoutParams.alpha = 0.5f;
            activity.getWindow().setAttributes(layoutParams);
        }
        super.showAsDropDown(anchor);
    }

    @Override
    public final void showAsDropDown(View anchor, int xoff, int yoff) {
        if (dimEnabled) {
            layoutParams.alpha = 0.5f;
            activity.getWindow().setAttributes(layoutParams);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public final void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        if (dimEnabled) {
            layoutParams.alpha = 0.5f;
            activity.getWindow().setAttributes(layoutParams);
        }
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }
}
