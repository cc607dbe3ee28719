/*
 * Handles the soft keyboard's action key for the edit text. For next, search, send, go and done it
 * sends the current text to the component's emitter and consumes the action. For every other
 * action id it returns false, so the widget's default handling runs.
 */
package com.torveria.duapp.hawk.render.components;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.torveria.duapp.hawk.event.CounterEmitter;
import com.torveria.duapp.hawk.render.view.edit.HawkEditTextView;

public final class EditTextEditorActionListener implements TextView.OnEditorActionListener {
    public final HawkEditTextView editText;
    public final EditTextComponent component;

    public EditTextEditorActionListener(HawkEditTextView editText, EditTextComponent component) {
        this.editText = editText;
        this.component = component;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_NEXT
                || actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_GO
                || actionId == EditorInfo.IME_ACTION_DONE) {
            Editable value = editText.getText();
            String textValue;
            // A missing Editable falls back to an empty string, so the event always carries text.
            if (value == null || (textValue = value.toString()) == null) {
                textValue = "";
            }
            CounterEmitter value2 = (CounterEmitter) component.eventEmitter;
            if (value2 != null) {
                value2.dispatch((short) 34, value2.buildTextEvent(textValue));
            }
            // The action is consumed even when no emitter exists.
            return true;
        } else {
            return false;
        }
    }
}
