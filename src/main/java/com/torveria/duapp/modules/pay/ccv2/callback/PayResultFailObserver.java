/*
 * Splits on eventType. With 0, a PayResultFailEvent is handled for a CashierEventBusViewCallback
 * target. Otherwise target is a Function1 that receives the value. A failed result either shows
 * the floating cashier or refetches cashier data, depending on the retry flag and the kind of
 * payment.
 */
package com.torveria.duapp.modules.pay.ccv2.callback;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.pay.ccv2.CcViewModel;
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils;

import app.log2.AppLogger;

import kotlin.jvm.functions.Function1;

import events.PayResultFailEvent;

/**
 * 支付失败结果事件观察者.
 * <p>
 * 处理PayResultFailEvent支付失败结果事件，用于处理支付失败后的回调逻辑；
 * 其他类型时将事件转交给目标函数。
 * </p>
 */
public final class PayResultFailObserver implements Observer {

    public final int eventType;

    public final Object target;

    public PayResultFailObserver(final Object target, final int eventType) {
        this.eventType = eventType;
        this.target = target;
    }

    @Override
    public final void onChanged(final Object it) {
        switch (eventType) {
            case 0:
                this.handlePayResultFail((PayResultFailEvent) it);
                break;
            default:
                final Function1 listener = (Function1) this.target;
                listener.invoke(it);
                break;
        }
    }

    /**
     * The event's content is never read; the branch is chosen only from view-model state.
     */
    private void handlePayResultFail(final PayResultFailEvent it) {
        AppLogger.info("CashierTrackLog: 轮询支付结果失败");
        final CcViewModel viewModel = ((CashierEventBusViewCallback) this.target).getViewModel();
        // 根据重试配置处理支付失败
        if (!viewModel.retryEnabled) {
            // 不允许重试：显示浮层收银台
            CcUtils.showFloatingCashier(((CashierEventBusViewCallback) this.target).activity, viewModel);
        } else if (viewModel.hasBankCardToken()) {
            // 重新获取收银台数据
            viewModel.fetchCashierData();
        } else if (viewModel.isAlipayPayAfterUse()) {
            // 重新获取收银台数据
            viewModel.fetchCashierData();
        }
    }
}
