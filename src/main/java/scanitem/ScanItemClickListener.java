package scanitem;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.torveria.duapp.modules.financialstagesdk.dialog.bottomDialog.FsBottomListDialog;

/**
 * Click on the pick dialog's "scan ID card" row (FsUploadIdFragment): passes item type 3 (scan with
 * the camera) to the dialog's item listener, as the dialog's own rows pass their ids.
 */
public final class ScanItemClickListener implements View.OnClickListener {
    public static final int TYPE_SCAN = 3;
    public final FsBottomListDialog dialog;

    public ScanItemClickListener(FsBottomListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        FsBottomListDialog.ItemClickListener itemClickListener = dialog.listener;
        if (itemClickListener != null) {
            itemClickListener.onItemSelected(TYPE_SCAN);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
