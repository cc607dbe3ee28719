package com.torveria.duapp.modules.du_mall_common.helper.floating;

import androidx.annotation.CallSuper;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class CommonFloatingContainer extends AbsFloatingContainer {
    @NotNull
    public final FloatingContainerState state;

    /**
     * Passes null to the superclass and leaves state null.
     */
    public CommonFloatingContainer() {
        super(null);
        this.state = null;
    }

    @CallSuper
    @Override
    public void initView() {
        FloatingContainerView v = getContainerView();
        FinishOnCloseListener listener = new FinishOnCloseListener(this);
        ArrayList<FloatingContainerView.StateChangeListener> listeners = v.stateChangeListeners;
        // The listener is called at once with the current state, so an already collapsed container
        // finishes its activity immediately.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            listener.onStateChanged(v.getState());
        }
    }

    @NotNull
    @Override
    public FloatingContainerState getInitialState() {
        return this.state;
    }
}
