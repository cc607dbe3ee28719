/*
 * Handles the deposit KF model response. After the base class's toast-error handling, it sets the
 * given DepositKFView visible only for a non-null model whose isShowKf is 1, and it binds an
 * InitKFViewAction to the binding's first image.
 */
package com.torveria.duapp.modules.depositv2.module.inwarehouse.view.detail;

import android.content.Context;
import android.view.View;

import com.torveria.duapp.common.extension.ViewExtensionKt;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.deposit.databinding.LayoutDepositInKfBinding;
import com.torveria.duapp.modules.depositv2.module.inwarehouse.model.DepositKFModel;

public final class DepositKFCallback extends ToastErrorCallback<DepositKFModel> {

    public final DepositKFView kfView;

    public DepositKFCallback(DepositKFView kfView, Context context) {
        super(context);
        this.kfView = kfView;
    }

    @Override
    public final void onSuccess(DepositKFModel kfModel) {
        super.onSuccess(kfModel);
        DepositKFView kfView = this.kfView;
        // A null model, or any isShowKf other than 1, gives GONE, so the view takes no layout
        // space.
        kfView.setVisibility(kfModel != null && kfModel.isShowKf == 1 ? View.VISIBLE : View.GONE);
        LayoutDepositInKfBinding binding = kfView.getBinding();
        // The click action is bound on every success, including a hidden view or a null model, and
        // receives the model as it arrived.
        ViewExtensionKt.setDefaultClickListener(binding.firstImage, new InitKFViewAction(kfModel, kfView));
    }
}
