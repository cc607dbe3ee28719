/*
 * Passes the pop-up info for the supplementary ID card step to the update ID card activity, after
 * the base callback's success handling. The value is passed on as received, null included.
 */
package com.torveria.duapp.modules.financialstagesdk.cashloan.activity;

import com.torveria.duapp.modules.financialstagesdk.model.FsSupplyOcrPopInfo;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback;

public final class SupplyOcrPopInfoCallback extends BaseNetCallback<FsSupplyOcrPopInfo> {
    public final ClConsumerUpdateIdCardActivity activity;

    public SupplyOcrPopInfoCallback(ClConsumerUpdateIdCardActivity clConsumerUpdateIdCardActivity) {
        super(clConsumerUpdateIdCardActivity);
        this.activity = clConsumerUpdateIdCardActivity;
    }

    @Override // com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback
    public final void onSuccess(FsSupplyOcrPopInfo fsSupplyOcrPopInfo) {
        super.onSuccess(fsSupplyOcrPopInfo);
        this.activity.setPopInfo(fsSupplyOcrPopInfo);
    }
}
