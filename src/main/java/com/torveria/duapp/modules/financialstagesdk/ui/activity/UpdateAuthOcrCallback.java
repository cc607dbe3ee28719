/*
 * Stores the OCR supply-prompt info on the update-auth activity when the request succeeds.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.modules.financialstagesdk.model.FsSupplyOcrPopInfo;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback;

public final class UpdateAuthOcrCallback extends BaseNetCallback<FsSupplyOcrPopInfo> {
    public final UpdateAuthActivity activity;

    @Override
    public final void onSuccess(FsSupplyOcrPopInfo obj) {
        FsSupplyOcrPopInfo fsSupplyOcrPopInfo = (FsSupplyOcrPopInfo) obj;
        super.onSuccess(fsSupplyOcrPopInfo);
        // A null result overwrites any earlier value with null.
        this.activity.supplyOcrPopInfo = fsSupplyOcrPopInfo;
    }

    public UpdateAuthOcrCallback(UpdateAuthActivity updateAuthActivity) {
        super(updateAuthActivity);
        this.activity = updateAuthActivity;
    }
}
