/*
 * Relays a CompoundButton's checked changes to its owning SwitchComponent. When the new state
 * differs from owner.checked, the listener stores it and, if an emitter exists, dispatches event
 * 28 with a one-field FlatBuffers table. Both branches report the click to the click-tracking
 * helper.
 */
package com.torveria.duapp.hawk.render.components;

import android.widget.CompoundButton;

import com.google.flatbuffers.FlatBufferBuilder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.hawk.event.EventEmitterWrapper;
import com.torveria.duapp.hawk.event.TouchEmitter;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SwitchComponent owner;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // An equal state arises when SwitchComponent.setOnValue sets checked before calling
        // setChecked, so changes driven by props emit no event.
        if (isChecked == this.owner.checked) {
            SensorsDataAutoTrackHelper.trackViewOnClick(button);
        } else {
            this.owner.checked = isChecked;
            EventEmitterWrapper emitter = (TouchEmitter) this.owner.eventEmitter;
            if (emitter != null) {
                // Sends the new checked state as a one-field table.
                FlatBufferBuilder builder = new FlatBufferBuilder(256);
                builder.startTable(1);
                // FlatBufferBuilder omits a value equal to its default unless forceDefaults is on,
                // so unchecked yields an empty table that readers see as false.
                builder.addBoolean(0, isChecked, false);
                builder.finish(builder.endTable());
                emitter.dispatch((short) 28, builder.dataBuffer());
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(button);
        }
    }

    public CheckedChangeListener(SwitchComponent owner) {
        this.owner = owner;
    }
}
