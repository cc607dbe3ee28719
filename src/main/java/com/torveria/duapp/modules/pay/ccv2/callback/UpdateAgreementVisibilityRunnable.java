/*
 * Shows the agreement view only when the current pay method's recommended best discount names a
 * selected pay method that exists and is available; otherwise the view is hidden. It reads the
 * current method code from currentPayMethodLiveData and looks up that PayMethod. It then reads the
 * method's discount and looks up the discount's selected method by its code.
 */
package com.torveria.duapp.modules.pay.ccv2.callback;

import android.view.View;

import app.safety.SafetyUtil;

import com.torveria.duapp.modules.du_mall_common.model.pay.CashierBottomTipsModel;
import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethod;
import com.torveria.duapp.modules.pay.ccv2.CcViewModel;
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum;
import com.torveria.duapp.modules.pay.ccv2.model.CcCurrentPayMethodModel;

/**
 * 更新协议可见性Runnable.
 * <p>
 * 根据推荐优惠信息中的支付方式是否可用，更新协议区域的可见性。
 * </p>
 */
public final class UpdateAgreementVisibilityRunnable implements Runnable {

    public final CashierBottomAgreementViewCallback callback;

    public UpdateAgreementVisibilityRunnable(final CashierBottomAgreementViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Runs only while the cashier fragment passes isObjectSafe; otherwise the view is left as it is.
        if (SafetyUtil.isObjectSafe(callback.getCashierFragment())) {
            final CcViewModel viewModel = callback.getViewModel();
            final CcCurrentPayMethodModel currentPayMethodModel = (CcCurrentPayMethodModel) callback.getViewModel().currentPayMethodLiveData.getValue();
            final PayMethodEnum currentPayMethod = currentPayMethodModel != null
                    ? currentPayMethodModel.getCurrentPayMethod()
                    : null;
            final String methodCode = currentPayMethod != null
                    ? currentPayMethod.getMethodCode()
                    : null;
            // 根据当前支付方式查询具体的支付方法模型
            final PayMethod methodModel = viewModel.findPayMethodByCode(methodCode != null ? methodCode : "");
            // 获取当前支付方法的推荐优惠信息
            CashierBottomTipsModel discount = null;
            if (methodModel != null) {
                discount = methodModel.getRecommendBestDiscountInfo();
            }

            // 获取UI元素
            final View view = callback.binding.agreementView;
            String selectPayMethodCode;
            PayMethod selectPayMethod;
            int visibility;
            // 根据discount信息和支付方式可用性决定是否显示协议区域
            if (discount != null
                    && (selectPayMethodCode = discount.getSelectPayMethodCode()) != null
                    && selectPayMethodCode.length() != 0
                    && (selectPayMethod = callback.getViewModel().findPayMethodByCode(discount.getSelectPayMethodCode())) != null
                    && selectPayMethod.isAvaible()) {
                // 0 is View.VISIBLE and 8 is View.GONE, so a hidden agreement area takes up no
                // layout space.
                visibility = 0;
            } else {
                visibility = 8;
            }
            view.setVisibility(visibility);
        }
    }
}
