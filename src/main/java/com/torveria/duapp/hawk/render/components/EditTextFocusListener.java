/*
 * Reports focus changes of the edit text to its component's emitter, with the current text
 * attached. Gaining focus sends one event. Losing focus sends two events in a fixed order, both
 * with the same text.
 */
package com.torveria.duapp.hawk.render.components;

import android.text.Editable;
import android.view.View;

import com.torveria.duapp.hawk.event.CounterEmitter;
import com.torveria.duapp.hawk.render.view.edit.HawkEditTextView;

public final class EditTextFocusListener implements View.OnFocusChangeListener {
    public final HawkEditTextView editText;
    public final EditTextComponent component;

    public EditTextFocusListener(HawkEditTextView editText, EditTextComponent component) {
        this.editText = editText;
        this.component = component;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Editable value = editText.getText();
        String textValue;
        // A null Editable becomes an empty string before any branch runs.
        if (value == null || (textValue = value.toString()) == null) {
            textValue = "";
        }

        if (hasFocus) {
            CounterEmitter value2 = (CounterEmitter) component.eventEmitter;
            if (value2 != null) {
                value2.dispatch((short) 31, value2.buildTextEvent(textValue));
            }
        } else {
            // The emitter is read again before each dispatch, so each of the two blur-side events
            // is skipped on its own when the emitter is null at that moment.
            CounterEmitter value3 = (CounterEmitter) component.eventEmitter;
            if (value3 != null) {
                value3.dispatch((short) 32, value3.buildTextEvent(textValue));
            }

            CounterEmitter value4 = (CounterEmitter) component.eventEmitter;
            if (value4 != null) {
                value4.dispatch((short) 33, value4.buildTextEvent(textValue));
            }
        }
    }
}
