package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.content.Intent;

import api.model.SimpleErrorMsg;
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.FsMallCommonDialog;
import com.torveria.duapp.modules.financialstagesdk.model.FsMallDialogBasicModel;
import com.torveria.duapp.modules.financialstagesdk.model.FsSupplyOcrPopInfo;
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;
import com.torveria.duapp.modules.financialstagesdk.utils.extension.LifecycleExtensionsKt;

import org.jetbrains.annotations.Nullable;

/**
 * Decides whether to prompt for supplementary OCR. Any outcome other than a non-null prompt opens
 * the bank card list directly.
 */
public final class SupplyOcrPopCallback extends DialogLoadingCallback<FsSupplyOcrPopInfo> {
    public final FsSettingActivity activity;

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        FsSettingActivity fsSettingActivity = this.activity;
        fsSettingActivity.startActivity(new Intent(fsSettingActivity, BankCardListActivity.class));
    }

    @Override
    public final void onSuccess(FsSupplyOcrPopInfo obj) {
        FsSupplyOcrPopInfo fsSupplyOcrPopInfo = (FsSupplyOcrPopInfo) obj;
        super.onSuccess(fsSupplyOcrPopInfo);
        FsSettingActivity fsSettingActivity = this.activity;
        if (fsSupplyOcrPopInfo != null) {
            String title = fsSupplyOcrPopInfo.getTitle();
            String content = fsSupplyOcrPopInfo.getContent();
            String leftBtnTitle = fsSupplyOcrPopInfo.getLeftBtnTitle();
            String rightBtnTitle = fsSupplyOcrPopInfo.getRightBtnTitle();
            // Both dialog buttons get callbacks built from the prompt and the activity. The dialog
            // is shown under the tag "dialogTag" and an observer ties it to the activity
            // lifecycle.
            LifecycleExtensionsKt.addLifecycleObserverWith(FsMallCommonDialog.createCommonDialog(fsSettingActivity,
                    new FsMallDialogBasicModel(title, content, 0, null, null, leftBtnTitle,
                    new FsSettingActivity$supplyOcrPopConsult$1$onSuccess$1(fsSupplyOcrPopInfo, fsSettingActivity), rightBtnTitle, null,
                    new FsSettingActivity$supplyOcrPopConsult$1$onSuccess$2(fsSupplyOcrPopInfo, fsSettingActivity), null, null, null, null, false,
                    false, null, null, null, false, null, 2096412, null)).show("dialogTag"),
                    FsSettingActivity$supplyOcrPopConsult$1$onSuccess$3$1.INSTANCE, null, null, 123);
            // Returning here keeps the bank card list from opening behind the dialog.
            return;
        }
        fsSettingActivity.startActivity(new Intent(fsSettingActivity, BankCardListActivity.class));
    }

    public SupplyOcrPopCallback(FsSettingActivity fsSettingActivity) {
        super(fsSettingActivity, false);
        this.activity = fsSettingActivity;
    }
}
