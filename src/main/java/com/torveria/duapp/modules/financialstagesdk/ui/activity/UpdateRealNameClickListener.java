/*
 * Dialog button callback in FsSettingActivity that starts the OCR page in its update-real-name
 * mode, using the type string from StageOcrType and a null second argument, and then closes the
 * dialog.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.modules.financialstagesdk.StageOcrType;
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.DialogHost;

public final class UpdateRealNameClickListener implements DialogHost.DialogClickListener {

    public final FsSettingActivity activity;

    public UpdateRealNameClickListener(FsSettingActivity fsSettingActivity) {
        this.activity = fsSettingActivity;
    }

    @Override
    public final void onDialogClick(DialogHost dialogHost) {
        StageOcrType stageOcrType = StageOcrType.TYPE_UPDATE_REAL_NAME;
        String type = stageOcrType.getType();
        this.activity.launchOcrPage(type, null);
        dialogHost.dismiss();
    }
}
