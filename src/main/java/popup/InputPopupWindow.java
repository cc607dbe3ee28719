/*
 * Measures the soft keyboard through a layout listener on the anchor view and tells the held
 * dialog how much room it takes. KeyboardLayoutListener subtracts the bottom of the anchor's
 * visible window frame from the display height and passes the result, or 0, to the dialog's
 * adjustForKeyboard. activity must be set whenever anchorView is, because only anchorView is
 * null-checked. PopupDismissListener unregisters layoutListener when the popup closes.
 */
package popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import com.torveria.duapp.common.ui.BasePopupWindowV2;
import com.torveria.duapp.modules.qsn_common.ui.QsnDetailBaseDialog;
import com.torveria.duapp.modules.qsn_common.ui.QsnDialogHolder;

public final class InputPopupWindow extends BasePopupWindowV2 {
    public Activity activity;
    public View anchorView;
    public View contentView;
    public QsnDialogHolder dialog;
    public KeyboardLayoutListener layoutListener;

    /**
     * Runs on every global layout pass of the tree it is registered with, recomputing the height
     * each time.
     */
    public static final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        public final InputPopupWindow popup;

        public KeyboardLayoutListener(InputPopupWindow inputPopupWindow) {
            this.popup = inputPopupWindow;
        }

        @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
        public final void onGlobalLayout() {
            // Until anchorView is set, the listener does nothing.
            if (this.popup.anchorView != null) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                InputPopupWindow inputPopupWindow = this.popup;
                // Display height available to the app, without the navigation bar; for example
                // 2400 minus a visible bottom of 1500 gives 900.
                inputPopupWindow.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                Rect rect = new Rect();
                inputPopupWindow.anchorView.getWindowVisibleDisplayFrame(rect);
                // Orientation 1 is Configuration.ORIENTATION_PORTRAIT.
                int orientation = inputPopupWindow.activity.getResources().getConfiguration().orientation;
                // Height covered below the visible frame, i.e. the soft keyboard
                int keyboardHeight = displayMetrics.heightPixels - rect.bottom;
                // A zero height means nothing covers the bottom, so the dialog is reset with 0.
                if (keyboardHeight == 0) {
                    QsnDialogHolder qsnDialogHolder = inputPopupWindow.dialog;
                    if (qsnDialogHolder != null) {
                        int defaultValue = QsnDetailBaseDialog.defaultValue;
                        qsnDialogHolder.dialog.adjustForKeyboard(0);
                        return;
                    }
                    return;
                }
                // Portrait and other orientations pass the measured height the same way; any
                // non-zero value, including a negative one, is passed unchanged.
                if (orientation == 1) {
                    QsnDialogHolder qsnDialogHolder = inputPopupWindow.dialog;
                    if (qsnDialogHolder != null) {
                        int defaultValue = QsnDetailBaseDialog.defaultValue;
                        qsnDialogHolder.dialog.adjustForKeyboard(keyboardHeight);
                        return;
                    }
                    return;
                }
                QsnDialogHolder qsnDialogHolder = inputPopupWindow.dialog;
                if (qsnDialogHolder != null) {
                    int defaultValue = QsnDetailBaseDialog.defaultValue;
                    qsnDialogHolder.dialog.adjustForKeyboard(keyboardHeight);
                }
            }
        }
    }

    /**
     * Only forwards the context; every field above starts null.
     */
    public InputPopupWindow(Context context) {
        super(context);
    }
}
