package com.torveria.duapp.hawk.render.components;

import android.widget.CompoundButton;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.hawk.event.EventEmitterWrapper;
import com.torveria.duapp.hawk.event.TouchEmitter;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SwitchComponent owner;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // No event is sent when the state already matches owner.checked, for example after
        // setOnValue. Only the click is tracked.
        if (isChecked == this.owner.checked) {
            SensorsDataAutoTrackHelper.trackViewOnClick(button);
        } else {
            // Recorded before dispatch, so a repeated callback with the same state sends nothing.
            this.owner.checked = isChecked;
            EventEmitterWrapper emitter = (TouchEmitter) this.owner.eventEmitter;
            // With no emitter, no event is sent, but the click is still tracked.
            if (emitter != null) {
                // Sends the new checked state as a one-field table.
                com.google.flatbuffers.a_2 builder = new com.google.flatbuffers.a_2(256);
                builder.o(1);
                builder.a(0, isChecked);
                builder.k(builder.i());
                emitter.dispatch((short) 28, builder.h());
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(button);
        }
    }

    public CheckedChangeListener(SwitchComponent owner) {
        this.owner = owner;
    }
}
