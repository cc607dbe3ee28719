/*
 * Click listener on CompatDialog's screen container: it dismisses the dialog when cancelable is
 * true and reports every click to the Sensors Data auto-tracker, whether or not it dismissed.
 */
package app.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class DialogCloseClickListener implements View.OnClickListener {
    public final CompatDialog dialog;

    public DialogCloseClickListener(CompatDialog compatDialog) {
        this.dialog = compatDialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.dialog.cancelable) {
            this.dialog.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
