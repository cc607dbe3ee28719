/*
 * Handles the confirm action on the card re-sign page. An empty phone input shows a toast;
 * otherwise it calls the activity's bindCardSendSms.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.text.TextUtils;

import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.libs.du_finance_widgets.view.FinanceActionCallback;
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsRebankCradBinding;

import app.resource.ResourceStrings;

public final class TransResignCardConfirmListener implements FinanceActionCallback {
    public final TransResignCardActivity activity;

    public TransResignCardConfirmListener(TransResignCardActivity context) {
        this.activity = context;
    }

    @Override
    public final void onAction() {
        ActivityFsRebankCradBinding binding = activity.binding;
        // TextUtils.isEmpty counts both null and "" as empty, so either one blocks the SMS
        // request.
        if (TextUtils.isEmpty((binding != null ? binding : null).duInputViewPhone.getContent())) {
            ToastUtils.showToast(ResourceStrings.getString(2131755440));
        } else {
            activity.bindCardSendSms();
        }
    }
}
