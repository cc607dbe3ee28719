/*
 * Finishes SupplyInfoActivity with RESULT_OK once the supply info save request succeeds, calling
 * ActivityAop.onPreFinish just before finish. The response string only goes to the base callback,
 * and failures get only the base DialogLoadingCallback handling.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;

public final class SupplyInfoSaveCallback extends DialogLoadingCallback<String> {
    public final SupplyInfoActivity activity;

    public SupplyInfoSaveCallback(SupplyInfoActivity supplyInfoActivity) {
        super(supplyInfoActivity, false);
        this.activity = supplyInfoActivity;
    }

    @Override
    public void onSuccess(String str) {
        super.onSuccess(str);
        this.activity.setResult(-1);
        ActivityAop.onPreFinish(this.activity,
                "com.torveria.duapp.modules.financialstagesdk.ui.activity.SupplyInfoActivity$supplyActiveSaveInfo$1",
                "onSuccess");
        this.activity.finish();
    }
}
