/*
 * Reloads the payment assistant screen's data when a launched activity returns RESULT_OK (-1);
 * cancelled or failed results leave the screen as it is.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class PaymentAssistantResultCallback implements ActivityResultCallback<ActivityResult> {

    public final PaymentAssistantActivity activity;

    public PaymentAssistantResultCallback(PaymentAssistantActivity paymentAssistantActivity) {
        this.activity = paymentAssistantActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        int i = PaymentAssistantActivity.DEFAULT_FLAG;
        if (activityResult.getResultCode() == -1) {
            // Activity results are delivered on the main thread, so loadData starts from there.
            activity.loadData();
        }
    }
}
