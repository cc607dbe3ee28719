package app.activity.fix;

import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Shows a popup without crashing when its window token is gone (the activity finished between
 * the decision to show it and the call).
 */
public final class PopupWindowWrapper {
    private PopupWindowWrapper() {
    }

    public static void showPopupSafely(PopupWindow popupWindow, View parent, int gravity, int x, int y) {
        try {
            popupWindow.showAtLocation(parent, gravity, x, y);
        } catch (WindowManager.BadTokenException e) {
            Log.w("PopupWindowWrapper", "popup not shown: " + e.getMessage());
        }
    }
}
