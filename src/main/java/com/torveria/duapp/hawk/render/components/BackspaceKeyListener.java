/*
 * Turns a delete key press reported by the input connection into an event on the edit text
 * component's emitter. The event carries the key name and a fresh sequence number.
 */
package com.torveria.duapp.hawk.render.components;

import com.google.flatbuffers.FlatBufferBuilder;
import com.torveria.duapp.hawk.event.CounterEmitter;
import com.torveria.duapp.hawk.render.view.edit.DeleteAwareInputConnection;

public final class BackspaceKeyListener implements DeleteAwareInputConnection.OnDeleteListener {
    public final EditTextComponent component;

    public BackspaceKeyListener(EditTextComponent component) {
        this.component = component;
    }

    @Override
    public final void onDelete() {
        CounterEmitter value = (CounterEmitter) component.eventEmitter;
        if (value != null) {
            FlatBufferBuilder builder = new FlatBufferBuilder(128);
            // The string is written before startTable because FlatBuffers cannot build a string
            // while a table is open.
            int offset = builder.createString("Backspace");
            builder.startTable(2);
            // The counter is pre-incremented on the shared emitter, so this event takes the next
            // number after any earlier edit text event.
            builder.addInt(1, ++value.sequence, 0);
            builder.addOffset(0, offset, 0);
            int rootOffset = builder.endTable();
            builder.finish(rootOffset);

            value.dispatch((short) 37, builder.dataBuffer());
        }
    }
}
