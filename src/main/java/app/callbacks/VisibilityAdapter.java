/*
 * Maps page show and dismiss events onto one visibility flag: onShow calls setVisible(true) and
 * onDismiss calls setVisible(false).
 */
package app.callbacks;

import androidx.annotation.NonNull;

import listeners.PageStateListener;
import listeners.RefreshListener;
import app.refresh2.RefreshContainer;

public abstract class VisibilityAdapter implements RefreshListener, PageStateListener {

    /**
     * This is the only hook for subclasses, because both event methods are final.
     */
    public abstract void setVisible(boolean visible);

    @Override
    public final void onShow(@NonNull RefreshContainer page) {
        setVisible(true);
    }

    @Override
    public final void onDismiss(@NonNull RefreshContainer page) {
        setVisible(false);
    }
}
