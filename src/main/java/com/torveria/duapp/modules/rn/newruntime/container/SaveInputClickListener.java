/*
 * When its button is clicked, passes the editor's text with leading and trailing whitespace
 * trimmed to a save callback, then reports the click to the analytics helper.
 */
package com.torveria.duapp.modules.rn.newruntime.container;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class SaveInputClickListener implements View.OnClickListener {
    public final Function1 onSave;
    public final EditText input;

    public SaveInputClickListener(EditText editText, Function1 function1) {
        this.onSave = function1;
        this.input = editText;
    }

    @Override
    public final void onClick(View view) {
        Editable editable = this.input.getText();
        // A null Editable becomes an empty string, so onSave always receives a non-null value; for
        // example, "  abc  " is passed as "abc".
        String str = editable == null ? null : editable.toString();
        if (str != null) {
            str = StringsKt.trim(str).toString();
        }
        this.onSave.invoke(str != null ? str : "");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
