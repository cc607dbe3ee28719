/*
 * Fills the quick-bind-card screen's header from the installment bind-card amount response. The
 * screen's view model chooses between two layouts. The new finance-stage style shows an optional
 * top banner in headerNewView. The old style builds a header model from the amount, title and
 * subtitle, then fills the notice list. Errors are left to the toast-error base class, and a null
 * response changes nothing.
 */
package com.torveria.duapp.modules.pay.ui;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.libs.seller_homes.scan.view.ScanDialogListener;
import com.torveria.duapp.modules.du_mall_common.extension.ViewExtensionsKt;
import com.torveria.duapp.modules.financialstagesdk.model.FsAddBankCardHeaderViewModel;
import com.torveria.duapp.modules.financialstagesdk.model.FsAddBankCardHeaderViewNewModel;
import com.torveria.duapp.modules.financialstagesdk.model.InstallmentBindCardAmountModel;
import com.torveria.duapp.modules.financialstagesdk.ui.view.FsAddBankCardHeaderView;

import kotlin.Unit;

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
            QuickBindCardActivity quickBindCardActivity = this.activity;
            if (quickBindCardActivity.getViewModel().isFinanceStageNewStyle()) {
                FsAddBankCardHeaderViewNewModel topBanner = installmentBindCardAmountModel.getTopBanner();
                // Without a banner, the new header is set to GONE (8) so it takes no space; with
                // one, it is made VISIBLE (0) before the model is bound.
                if (topBanner == null) {
                    quickBindCardActivity.binding.headerNewView.setVisibility(8);
                } else {
                    quickBindCardActivity.binding.headerNewView.setVisibility(0);
                    quickBindCardActivity.binding.headerNewView.bindModel(topBanner);
                    // The new header's exposure is tracked on each resume, as the page's other
                    // finance exposures are.
                    ViewExtensionsKt.observeLifecycleOf(quickBindCardActivity, () -> {
                        // The tracking call sends fixed event and section ids and returns Unit
                        // because the observer is a Kotlin function.
                        ScanDialogListener.trackEvent(8, "finance_app_exposure", "1439", "9179");
                        return Unit.INSTANCE;
                    });
                }
            } else {
                // In the old style, the header model is rebuilt from the available amount,
                // subtitle and title on each response, and the notice view gets the list from
                // noticeList().
                FsAddBankCardHeaderView headerView = quickBindCardActivity.binding.headerView;
                headerView.bindModel(new FsAddBankCardHeaderViewModel(installmentBindCardAmountModel.getAvailableAmount(), installmentBindCardAmountModel.getSubTitle(), installmentBindCardAmountModel.getTitle()));
                quickBindCardActivity.binding.noticeView.setItems(installmentBindCardAmountModel.noticeList());
            }
        }
    }
}
