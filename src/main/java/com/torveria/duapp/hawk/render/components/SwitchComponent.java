/*
 * A toggle component whose checked field mirrors the view's state, so that CheckedChangeListener
 * can tell changes made through props from user changes. Props set the checked value, the enabled
 * state, and thumb and track tints. createView attaches the listener, and a TouchEmitter carries
 * the events.
 */
package com.torveria.duapp.hawk.render.components;

import android.content.res.ColorStateList;
import android.view.View;

import com.torveria.duapp.hawk.annotations.HawkProp;
import com.torveria.duapp.hawk.event.EventEmitterWrapper;
import com.torveria.duapp.hawk.event.TouchEmitter;
import com.torveria.duapp.hawk.render.view.HawkSwitchView;
import com.torveria.duapp.hawk.runtime.HawkRuntimeContext;

import org.jetbrains.annotations.NotNull;

public final class SwitchComponent extends BaseViewComponent {
    /**
     * Written by setOnValue and by CheckedChangeListener on user changes; the listener emits only
     * when the new state differs from this value.
     */
    public boolean checked;

    @HawkProp(name = 501)
    public final void setOnValue(@NotNull HawkSwitchView $this$setOnValue, boolean value) {
        // Must be assigned before setChecked, which calls the listener synchronously on a change.
        // Otherwise the listener would see a difference and emit an event for a change that came
        // from a prop.
        checked = value;
        $this$setOnValue.setChecked(value);
    }

    @HawkProp(name = 500)
    public final void setEnabled(@NotNull HawkSwitchView $this$setEnabled, boolean value) {
        $this$setEnabled.setEnabled(value);
    }

    @HawkProp(name = 502)
    public final void setThumbColor(@NotNull HawkSwitchView $this$setThumbColor, int value) {
        // ColorStateList.valueOf applies the single color to every state.
        $this$setThumbColor.setThumbTintList(ColorStateList.valueOf(value));
    }

    @HawkProp(name = 504)
    public final void setOnTrackColor(@NotNull HawkSwitchView $this$setOnTrackColor, int value) {
        // Props 503 and 504 both set the same track tint, so whichever arrives last wins.
        $this$setOnTrackColor.setTrackTintList(ColorStateList.valueOf(value));
    }

    @HawkProp(name = 503)
    public final void setTrackColor(@NotNull HawkSwitchView $this$setTrackColor, int value) {
        $this$setTrackColor.setTrackTintList(ColorStateList.valueOf(value));
    }

    @Override
    @NotNull
    public final EventEmitterWrapper createEventEmitter(long viewId) {
        return new TouchEmitter(viewId);
    }

    @Override
    public final long getViewId() {
        return 1240910L;
    }

    @Override
    @NotNull
    public final View createView(@NotNull HawkRuntimeContext runtime) {
        HawkSwitchView toggle = new HawkSwitchView(runtime);
        toggle.setOnCheckedChangeListener(new CheckedChangeListener(this));
        return toggle;
    }

    public SwitchComponent(HawkRuntimeContext runtime) {
        super(runtime);
    }
}
