/*
 * Relays a check-state change from a CompoundButton to the checkedChangeCallback of an
 * AppUpdateReminderNewDialog, boxing the new state as a Boolean, and then records the change with
 * SensorsDataAutoTrackHelper. The callback is read on each change, so one set after this listener
 * is built still takes effect. With none set, only the tracking happens.
 */
package com.torveria.duapp.common.helper.update.dialog;

import android.widget.CompoundButton;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function1;

public final class ReminderCheckedListener2 implements CompoundButton.OnCheckedChangeListener {
    public final AppUpdateReminderNewDialog dialog;

    public ReminderCheckedListener2(AppUpdateReminderNewDialog appUpdateReminderNewDialog) {
        this.dialog = appUpdateReminderNewDialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Function1 function1 = this.dialog.checkedChangeCallback;
        if (function1 != null) {
            function1.invoke(Boolean.valueOf(isChecked));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }
}
