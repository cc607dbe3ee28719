/*
 * Passes each check-state change of a compound button to the AppUpdateReminderDialog's
 * checkedChangeCallback, if one is set. It then reports the change to Sensors Data as a click.
 */
package com.torveria.duapp.common.helper.update.dialog;

import android.widget.CompoundButton;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function1;

public final class ReminderCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final AppUpdateReminderDialog dialog;

    public ReminderCheckedListener(AppUpdateReminderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Read at every change, so a callback set after this listener was created is still used.
        Function1 checkedChangeCallback = dialog.checkedChangeCallback;
        if (checkedChangeCallback != null) {
            checkedChangeCallback.invoke(isChecked);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }
}
