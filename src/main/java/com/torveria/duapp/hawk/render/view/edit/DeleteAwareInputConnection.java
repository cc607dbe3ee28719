/*
 * Wraps an InputConnection and notifies an optional listener when input looks like a single
 * backward delete: either a one-character deleteSurroundingText before the cursor or a DEL
 * key-down event. Every call is still forwarded to the wrapped connection unchanged, so the
 * listener can only observe the edit and cannot cancel it.
 */
package com.torveria.duapp.hawk.render.view.edit;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Monitoring 监视删除操作的干净代理
 */

public final class DeleteAwareInputConnection extends InputConnectionWrapper {

    /**
     * The owner assigns this directly; while it is null, deletes are forwarded with no
     * notification.
     */
    @Nullable
    public OnDeleteListener deleteListener;

    public DeleteAwareInputConnection(InputConnection target, boolean mutable) {
        super(target, mutable);
    }

    /**
     * Single Key.
     */
    @Override
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // Other shapes, such as deleting text after the cursor or several characters at once, do
        // not notify.
        if (beforeLength == 1 && afterLength == 0) {
            // One character before the cursor is being deleted.
            if (deleteListener != null) {
                deleteListener.onDelete();
            }
        }
        return super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public final boolean sendKeyEvent(@NotNull KeyEvent event) {
        // Only ACTION_DOWN counts, so one press and release of the key notifies once.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (deleteListener != null) {
                deleteListener.onDelete();
            }
        }
        return super.sendKeyEvent(event);
    }


    /**
     * The interface of the delete operation is listened to
     */
    public interface OnDeleteListener {
        void onDelete();
    }
}
