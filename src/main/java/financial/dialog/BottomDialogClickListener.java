/*
 * Handles a click on the bottom list dialog by reporting a fixed item position to its listener, if
 * one is set, and then to SensorsData click tracking.
 */
package financial.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.financialstagesdk.dialog.bottomDialog.FsBottomListDialog;

public final class BottomDialogClickListener implements View.OnClickListener {
    public final FsBottomListDialog dialog;
    public final int position;

    public BottomDialogClickListener(FsBottomListDialog dialog) {
        this.dialog = dialog;
        // The position is fixed at 3 and does not depend on which view was clicked.
        this.position = 3;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) dialog.listener.onItemSelected(position);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
