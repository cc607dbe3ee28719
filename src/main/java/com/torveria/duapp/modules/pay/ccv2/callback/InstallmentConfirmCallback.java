/*
 * A no-argument Kotlin function that shows the floating cashier for the callback's activity and
 * view model each time it is invoked. It returns Unit as Function0 requires, so it can be passed
 * where a Kotlin lambda is expected.
 */
package com.torveria.duapp.modules.pay.ccv2.callback;

import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 分期确认回调.
 * <p>
 * 显示浮层收银台。
 * </p>
 */
public final class InstallmentConfirmCallback implements Function0<Object> {

    public final CashierInstallmentConfirmViewCallback callback;

    public InstallmentConfirmCallback(final CashierInstallmentConfirmViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        CcUtils.showFloatingCashier(callback.activity, callback.getViewModel());
        return Unit.INSTANCE;
    }
}
