/*
 * Dismiss listener that unregisters the popup's keyboard layout listener from its anchor's tree
 * observer once the popup closes.
 */
package app.keyboard2;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final KeyboardPopup popup;
    public PopupDismissListener(KeyboardPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onDismiss() {
        final KeyboardPopup keyboardPopup = this.popup;
        // Needs the same listener instance that was added and a non-null anchorView.
        keyboardPopup.anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardPopup.layoutListener);
    }
}
