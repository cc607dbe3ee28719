package com.torveria.duapp.hawk.render.components;

import com.google.flatbuffers.FlatBufferBuilder;
import com.torveria.duapp.hawk.event.CounterEmitter;
import com.torveria.duapp.hawk.render.view.edit.HawkEditTextView;

import kotlin.ranges.RangesKt;

/**
 * Reports selection moves as event 36, carrying the selection only and no text.
 */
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
            // Same clamping as the text watcher: 5..2 gives start 5 and length 0.
            int length = (selectionEnd - selectionStart);
            length = RangesKt.coerceAtLeast(length, 0);

            builder.o(2);
            builder.c(1, length);
            builder.c(0, selectionStart);
            int offset = builder.i();
            builder.o(8);
            builder.e(1, offset);
            // Pre-incremented on the same counter the text and backspace events use.
            builder.c(6, ++value.sequence);
            int rootOffset = builder.i();
            builder.k(rootOffset);

            value.dispatch((short) 36, builder.h());
        }
    }
}
