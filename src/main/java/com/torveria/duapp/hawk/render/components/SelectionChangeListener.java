/*
 * Sends each selection change of the edit text to its component's emitter as a FlatBuffers event.
 * The event holds the selection start, its length and a fresh sequence number, but not the text
 * itself.
 */
package com.torveria.duapp.hawk.render.components;

import com.google.flatbuffers.FlatBufferBuilder;
import com.torveria.duapp.hawk.event.CounterEmitter;
import com.torveria.duapp.hawk.render.view.edit.HawkEditTextView;

import kotlin.ranges.RangesKt;

public final class SelectionChangeListener implements HawkEditTextView.SelectionListener {
    public final EditTextComponent component;

    public SelectionChangeListener(EditTextComponent component) {
        this.component = component;
    }

    @Override
    public final void onSelectionChanged(int selectionStart, int selectionEnd) {
        CounterEmitter value = (CounterEmitter) component.eventEmitter;
        if (value != null) {
            FlatBufferBuilder builder = new FlatBufferBuilder(256);
            // Length is end minus start, floored at 0. A caret at 5 gives start 5 and length 0.
            int length = (selectionEnd - selectionStart);
            length = RangesKt.coerceAtLeast(length, 0);

            builder.startTable(2);
            builder.addInt(1, length, 0);
            builder.addInt(0, selectionStart, 0);
            int offset = builder.endTable();
            // The root uses the same eight-slot layout as the text change event but leaves slot 0,
            // the text, empty. The nested table must already be closed here.
            builder.startTable(8);
            builder.addOffset(1, offset, 0);
            builder.addInt(6, ++value.sequence, 0);
            int rootOffset = builder.endTable();
            builder.finish(rootOffset);

            value.dispatch((short) 36, builder.dataBuffer());
        }
    }
}
