/*
 * When the popup is dismissed, removes its keyboard layout listener from the anchor view's tree
 * observer, so layout passes no longer resize the dialog. anchorView must be non-null at that
 * point, since it is dereferenced without a check.
 */
package popup;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final InputPopupWindow popup;

    public PopupDismissListener(InputPopupWindow inputPopupWindow) {
        this.popup = inputPopupWindow;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        InputPopupWindow inputPopupWindow = this.popup;
        inputPopupWindow.anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(inputPopupWindow.layoutListener);
    }
}
