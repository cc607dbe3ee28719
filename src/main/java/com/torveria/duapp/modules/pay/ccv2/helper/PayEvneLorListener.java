/*
 * Decorates another EvneLorActionListener so each cancel or confirm is first passed on and then
 * tracked as a finance_app_click event. The event records the button title, a page-type code
 * picked from the view model's flags, and the popup type of the PayEvneLor.
 */
package com.torveria.duapp.modules.pay.ccv2.helper;

import android.util.ArrayMap;

import com.torveria.duapp.common.helper.ViewHelper;
import com.torveria.duapp.modules.du_mall_common.model.pay.PayEvneLor;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;
import com.torveria.duapp.modules.pay.ccv2.CcViewModel;

public final class PayEvneLorListener implements EvneLorActionListener{
    public final EvneLorActionListener listener;
    public final CcViewModel viewModel;
    public final PayEvneLor evneLor;
    public PayEvneLorListener(EvneLorActionListener listener, PayEvneLor evneLor, CcViewModel viewModel) {
        this.listener = listener;
        this.evneLor = evneLor;
        this.viewModel = viewModel;
    }

    @Override
    public final void onCancel() {
        // The wrapped listener runs before tracking, so its effect happens even if building the
        // event fails.
        listener.onCancel();

        String buttonStr = evneLor.getCancelBtn();
        // When the model gives no cancel text, the fixed default label here is tracked instead.
        String button = buttonStr == null ? "先去逛逛" : buttonStr;
        // The first true flag wins: special flow gives 7, installment 8, cashier page 5 for a
        // sub-page or else 2, then pay source 4 gives 9 and anything else 6; a cashier sub-page
        // that is also a special flow reports 7.
        String pagePayType = viewModel.isSpecialFlow ? "7" :
                viewModel.isInstallmentPage ? "8" :
                        viewModel.isCashierPage ? (viewModel.isCashierSubPage ? "5" : "2") :
                                viewModel.getPaySource() == 4 ? "9" : "6";
        final String evneLorType = evneLor.exposureType();
        ArrayMap<String, String> contents = ViewHelper.createArrayMap(8, "button_title", button, "pay_page_type", pagePayType);
        contents.put("popup_type", evneLorType);
        SensorTracker.track("finance_app_click", "400002",
                "6861", contents);
    }

    @Override
    public final void onConfirm() {
        listener.onConfirm();

        String buttonStr = evneLor.getConfirmBtn();
        // Same fallback and page-type rules as onCancel, applied to the confirm button text.
        String button = buttonStr == null ? "继续支付" : buttonStr;
        String pagePayType = viewModel.isSpecialFlow ? "7" :
                viewModel.isInstallmentPage ? "8" :
                        viewModel.isCashierPage ? (viewModel.isCashierSubPage ? "5" : "2") :
                                viewModel.getPaySource() == 4 ? "9" : "6";

        final String evneLorType = evneLor.exposureType();
        ArrayMap<String, String> contents = ViewHelper.createArrayMap(8, "button_title", button, "pay_page_type", pagePayType);
        contents.put("popup_type", evneLorType);
        SensorTracker.track("finance_app_click", "400002",
                "6861", contents);
    }
}
