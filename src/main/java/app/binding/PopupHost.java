/*
 * Interface exposing enabled, dismissible and showing flags plus a trigger view id.
 */
package app.binding;

import androidx.annotation.IdRes;

public interface PopupHost {
    boolean isEnabled();
    boolean isDismissible();

    @IdRes
    int getBindingTriggerViewId();

    boolean isShowing();
}
