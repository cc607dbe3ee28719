package com.torveria.duapp.hawk.render.components;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.BaseInputConnection;

import com.google.flatbuffers.FlatBufferBuilder;
import com.torveria.duapp.hawk.event.CounterEmitter;
import com.torveria.duapp.hawk.render.view.edit.DeleteAwareInputConnection;
import com.torveria.duapp.hawk.render.view.edit.HawkEditTextView;

import kotlin.ranges.RangesKt;

import action.AppLogBridge;

import org.jetbrains.annotations.Nullable;

/**
 * Sends the full text and selection after every change, whether typed or set in code.
 */
public final class EditTextWatcher implements TextWatcher {
    public final HawkEditTextView editText;
    public final EditTextComponent component;

    public EditTextWatcher(HawkEditTextView editText, EditTextComponent component) {
        this.editText = editText;
        this.component = component;
    }

    @Override
    public final void afterTextChanged(@Nullable Editable editable) {
        if (editable != null) {
            HawkEditTextView value = editText;

            int selectionStart;
            // Without focus both ends are -1, so the event carries start -1 and length 0.
            if (value.isFocused()) {
                selectionStart = value.getSelectionStart();
            } else {
                selectionStart = -1;
            }

            int selectionEnd;
            if (value.isFocused()) {
                selectionEnd = value.getSelectionEnd();
            } else {
                selectionEnd = -1;
            }

            DeleteAwareInputConnection inputConnection = null;
            // A change before the input connection exists only logs a warning; the event is still
            // sent.
            if (!value.inputConnectionReady) {
                AppLogBridge.logWarning("HawkEditText", "InputConnection has not been initialized yet ");
            } else {
                inputConnection = value.inputConnection;
            }

            if (inputConnection != null) {
                // The composing span is queried but its bounds are not used
                BaseInputConnection.getComposingSpanStart(editable);
                BaseInputConnection.getComposingSpanEnd(editable);
            }

            CounterEmitter emitter = (CounterEmitter) component.eventEmitter;
            if (emitter != null) {
                String content = editable.toString();
                FlatBufferBuilder builder = new FlatBufferBuilder(256);
                int contentOffset = builder.g(content);

                // Selection 3..7 gives length 4; a reversed range such as 7..3 is clamped to 0.
                int length = (selectionEnd - selectionStart);
                length = RangesKt.coerceAtLeast(length, 0);

                // Selection table: start and length
                builder.o(2);
                builder.c(1, length);
                builder.c(0, selectionStart);
                int offset = builder.i();

                // Root table: text, selection and event counter
                builder.o(8);
                builder.e(0, contentOffset);
                builder.e(1, offset);
                // Pre-incremented, so each event gets a new number; the counter is shared with
                // this emitter's selection and backspace events.
                builder.c(6, ++emitter.sequence);
                int rootOffset = builder.i();

                builder.k(rootOffset);
                emitter.dispatch((short) 30, builder.h());
            }
        }
    }

    @Override
    public final void beforeTextChanged(@Nullable CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(@Nullable CharSequence sequence, int start, int before, int count) {
    }
}
