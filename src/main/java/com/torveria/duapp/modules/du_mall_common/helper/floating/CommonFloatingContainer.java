/*
 * Supplies the default floating container for an activity. It opens in STATE_NORMAL and finishes
 * the activity once the container view collapses.
 */
package com.torveria.duapp.modules.du_mall_common.helper.floating;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class CommonFloatingContainer extends AbsFloatingContainer {
    @NotNull
    public final FloatingContainerState state;

    /**
     * FloatingHelper's default container for its activity; it opens in the normal state, as
     * FloatingWithTitleContainer does.
     */
    public CommonFloatingContainer(@NotNull AppCompatActivity activity) {
        super(activity);
        this.state = FloatingContainerState.STATE_NORMAL;
    }

    /**
     * Subclasses that override this must call super so that the close listener is registered.
     */
    @CallSuper
    @Override
    public void initView() {
        FloatingContainerView v = getContainerView();
        FinishOnCloseListener listener = new FinishOnCloseListener(this);
        ArrayList<FloatingContainerView.StateChangeListener> listeners = v.stateChangeListeners;
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            // Calling the listener with the current state right away means a view that is already
            // collapsed finishes the activity without waiting for another state change.
            listener.onStateChanged(v.getState());
        }
    }

    @NotNull
    @Override
    public FloatingContainerState getInitialState() {
        return this.state;
    }
}
