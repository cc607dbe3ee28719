package com.torveria.duapp.modules.pay.ui;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_common.extension.LifecycleExtensionKt;
import com.torveria.duapp.modules.financialstagesdk.model.FsAddBankCardHeaderViewModel;
import com.torveria.duapp.modules.financialstagesdk.model.FsAddBankCardHeaderViewNewModel;
import com.torveria.duapp.modules.financialstagesdk.model.InstallmentBindCardAmountModel;
import com.torveria.duapp.modules.financialstagesdk.ui.view.FsAddBankCardHeaderView;

public final class InstallmentAmountCallback extends ToastErrorCallback<InstallmentBindCardAmountModel> {
    public final QuickBindCardActivity activity;

    public InstallmentAmountCallback(QuickBindCardActivity quickBindCardActivity) {
        super(quickBindCardActivity);
        this.activity = quickBindCardActivity;
    }

    @Override
    public final void onSuccess(InstallmentBindCardAmountModel installmentBindCardAmountModel) {
        super.onSuccess(installmentBindCardAmountModel);
        if (installmentBindCardAmountModel != null) {
            int defaultInt = QuickBindCardActivity.DEFAULT_INT;
            QuickBindCardActivity quickBindCardActivity = this.activity;
            if (quickBindCardActivity.getViewModel().isFinanceStageNewStyle()) {
                FsAddBankCardHeaderViewNewModel topBanner = installmentBindCardAmountModel.getTopBanner();
                if (topBanner == null) {
                    quickBindCardActivity.binding.headerNewView.setVisibility(8);
                } else {
                    quickBindCardActivity.binding.headerNewView.setVisibility(0);
                    quickBindCardActivity.binding.headerNewView.bindModel(topBanner);
                    LifecycleExtensionKt.runWithLifecycle(quickBindCardActivity, QuickBindCardActivity$fetchInstallmentAmountHint$1$onSuccess$1.INSTANCE);
                }
            } else {
                FsAddBankCardHeaderView headerView = quickBindCardActivity.binding.headerView;
                headerView.bindModel(new FsAddBankCardHeaderViewModel(installmentBindCardAmountModel.getAvailableAmount(), installmentBindCardAmountModel.getSubTitle(), installmentBindCardAmountModel.getTitle()));
                quickBindCardActivity.binding.noticeView.bindNotices(installmentBindCardAmountModel.noticeList());
            }
        }
    }
}
