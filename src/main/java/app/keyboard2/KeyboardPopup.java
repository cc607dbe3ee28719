/*
 * Popup window that carries the state needed to resize a dialog for the soft keyboard: the dialog
 * callback, an anchor view, the activity and a layout listener. KeyboardLayoutListener reads these
 * fields on every global layout, derives the keyboard height from the anchor's visible frame and
 * passes it to the dialog target's adjustForKeyboard. PopupDismissListener removes that listener
 * through the same anchor when the popup closes.
 */
package app.keyboard2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import com.torveria.duapp.libs.seller_homes.qsn.ui.QsnDetailBaseDialog;
import com.torveria.duapp.libs.seller_homes.qsn.ui.QsnDialogCallback;

public final class KeyboardPopup extends PopupWindow {

    /**
     * 监听软键盘高度变化，并调整dialog高度
     */
    public static final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public final KeyboardPopup popup;
        public KeyboardLayoutListener(KeyboardPopup popup) {
            this.popup = popup;
        }

        @Override
        public final void onGlobalLayout() {
            final KeyboardPopup keyboardPopup = this.popup;
            // Does nothing until an anchor is set; activity must be set as well, or the metrics
            // call fails.
            if (keyboardPopup.anchorView != null) {
                final DisplayMetrics displayMetrics = new DisplayMetrics();
                final Activity activity = keyboardPopup.activity;
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                Rect rect = new Rect();
                // Visible frame of the anchor's window; its bottom moves up when the soft keyboard
                // covers part of the screen.
                keyboardPopup.anchorView.getWindowVisibleDisplayFrame(rect);
                final int orientation = activity.getResources().getConfiguration().orientation;
                final int notchHeight = displayMetrics.heightPixels;
                // Keyboard height is the app display height (without the navigation bar) minus the
                // visible frame's bottom, e.g. 2400 - 1600 = 800 px; 0 means no keyboard is shown.
                final int keyboardHeight = notchHeight - rect.bottom;
                // A zero height passes 0, and the portrait and landscape branches pass the same
                // computed height. dialog.target must be a QsnDetailBaseDialog.
                if (keyboardHeight == 0) {
                    final QsnDialogCallback callback = keyboardPopup.dialog;
                    if(callback != null) ((QsnDetailBaseDialog) callback.target).adjustForKeyboard(0);
                } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    final QsnDialogCallback callback = keyboardPopup.dialog;
                    if(callback != null) ((QsnDetailBaseDialog) callback.target).adjustForKeyboard(keyboardHeight);
                } else {
                    final QsnDialogCallback callback = keyboardPopup.dialog;
                    if(callback != null) ((QsnDetailBaseDialog) callback.target).adjustForKeyboard(keyboardHeight);
                }
            }
        }
    }
    /**
     * These fields are public and assigned by callers; the constructor sets none of them.
     */
    public QsnDialogCallback dialog;
    public View anchorView;
    public Activity activity;
    public View rootView;
    public KeyboardLayoutListener layoutListener;

    public KeyboardPopup(final Context context) {
        super(context);
    }
}
