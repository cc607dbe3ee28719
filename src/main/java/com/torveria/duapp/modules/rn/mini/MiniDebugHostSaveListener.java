/*
 * Dialog button handler that saves the trimmed text of an edit field as the "debug_http_host"
 * preference, then records the click for analytics.
 */
package com.torveria.duapp.modules.rn.mini;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import kotlin.text.StringsKt;

public final class MiniDebugHostSaveListener implements DialogInterface.OnClickListener {
    public final SharedPreferences prefs;
    public final EditText input;

    public MiniDebugHostSaveListener(SharedPreferences prefs, EditText input) {
        this.prefs = prefs;
        this.input = input;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i2) {
        this.prefs.edit().putString("debug_http_host", StringsKt.trim(input.getText().toString()).toString()).apply();
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i2);
    }

}
