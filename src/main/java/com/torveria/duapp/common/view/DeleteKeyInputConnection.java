package com.torveria.duapp.common.view;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.camera.core.impl.s;

/**
 * Lets a guard swallow deletions. Soft keyboards may delete through deleteSurroundingText or
 * through a DEL key event, so both paths check it.
 */
public final class DeleteKeyInputConnection extends InputConnectionWrapper {
    public KeyGuard guard;


    public interface KeyGuard {
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        KeyGuard keyGuard = this.guard;
        // A non-null guard must be an s. When a() is true, the call returns true without deleting.
        return keyGuard != null && ((s) keyGuard).a() || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean sendKeyEvent(KeyEvent event) {
        KeyGuard keyGuard;
        // Only KEYCODE_DEL (67) with ACTION_DOWN (0) is checked; up events always pass. A
        // swallowed event returns false and is not forwarded.
        return (event.getKeyCode() != 67 || event.getAction() != 0 || (keyGuard = this.guard) == null || !((s) keyGuard).a()) && super.sendKeyEvent(event);
    }

    public DeleteKeyInputConnection(InputConnection target, boolean mutable) {
        super(target, mutable);
    }
}
