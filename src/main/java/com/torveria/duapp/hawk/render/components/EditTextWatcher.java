/*
 * After each completed text change, packs the full text and the current selection into a
 * FlatBuffers event and hands it to the component's emitter. The selection is read only while the
 * view has focus. The input connection is checked first, and a warning is logged when it is not
 * yet attached. beforeTextChanged and onTextChanged do nothing, so afterTextChanged is the only
 * source of events.
 */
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
            // Without focus both ends become -1, which yields start -1 and length 0 in the event.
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
            // A missing input connection is logged but does not stop the event from being sent.
            if (value.getInputConnection() == null) {
                AppLogBridge.logWarning("HawkEditText", "InputConnection has not been initialized yet ");
            } else {
                inputConnection = value.getInputConnection();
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
                // The text string is written before any table is opened, because FlatBuffers
                // cannot build a string inside an open table.
                int contentOffset = builder.createString(content);

                // Length is end minus start, floored at 0. Start 3 and end 7 give 4, while a
                // reversed pair such as 7 and 3 gives 0.
                int length = (selectionEnd - selectionStart);
                length = RangesKt.coerceAtLeast(length, 0);

                // Selection table: start and length
                builder.startTable(2);
                builder.addInt(1, length, 0);
                builder.addInt(0, selectionStart, 0);
                int offset = builder.endTable();

                // Root table: text, selection and event counter
                builder.startTable(8);
                builder.addOffset(0, contentOffset, 0);
                builder.addOffset(1, offset, 0);
                builder.addInt(6, ++emitter.sequence, 0);
                int rootOffset = builder.endTable();

                builder.finish(rootOffset);
                emitter.dispatch((short) 30, builder.dataBuffer());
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
