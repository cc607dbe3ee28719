package com.torveria.duapp.common.view;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

/**
 * Lets a guard swallow deletions. Soft keyboards may delete through deleteSurroundingText or
 * through a DEL key event, so both paths check it.
 */
public final class DeleteKeyInputConnection extends InputConnectionWrapper {
    public KeyGuard guard;


    public interface KeyGuard {
        /** True when the guard handled the deletion itself, so the text must stay as it is. */
        boolean onDelete();
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        KeyGuard keyGuard = this.guard;
        // When the guard handles the deletion, the call returns true without deleting.
        return keyGuard != null && keyGuard.onDelete() || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean sendKeyEvent(KeyEvent event) {
        KeyGuard keyGuard;
        // Only KEYCODE_DEL (67) with ACTION_DOWN (0) is checked; up events always pass. A
        // swallowed event returns false and is not forwarded.
        return (event.getKeyCode() != 67 || event.getAction() != 0 || (keyGuard = this.guard) == null || !keyGuard.onDelete()) && super.sendKeyEvent(event);
    }

    public DeleteKeyInputConnection(InputConnection target, boolean mutable) {
        super(target, mutable);
    }
}
