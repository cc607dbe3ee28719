/*
 * Drives the cashier payment countdown. On each tick it builds a model from the remaining
 * milliseconds and pushes it into the helper's view model. When time runs out it pushes a final
 * zeroed model.
 */
package com.torveria.duapp.modules.pay.ccv2.helper;

import android.os.CountDownTimer;

import com.torveria.duapp.modules.pay.ccv2.model.CcPayCountDownModel;

/**
 * 收银台支付倒计时。
 * <p>
 * 继承 Android 原生 {@link CountDownTimer}，由 {@link CcPayCountDownHelper} 持有：
 * <ul>
 *     <li>{@link #onTick(long)}：每秒回调，通过 {@code CcPayCountDownModel.Companion.createModel(long)}
 *         由剩余毫秒数生成模型并更新到 ViewModel。</li>
 *     <li>{@link #onFinish()}：倒计时结束时写入所有字段清零的模型。</li>
 * </ul>
 */
public final class CcPayCountDownTimer extends CountDownTimer {
    public final CcPayCountDownHelper helper;

    public CcPayCountDownTimer(long millisInFuture, CcPayCountDownHelper helper) {
        // The 1000 ms interval makes onTick fire about once a second with the time left.
        super(millisInFuture, 1000L);
        this.helper = helper;
    }

    @Override
    public final void onFinish() {
        // The final model holds zero counts, empty texts and its last flag set to true.
        helper.viewModel.payCountDownLiveData.setValue(new CcPayCountDownModel(0, 0, 0, "", "", "", true));
    }

    @Override
    public final void onTick(long remainingTime) {
        CcPayCountDownModel countDownModel = CcPayCountDownModel.Companion.createModel(remainingTime);
        helper.viewModel.payCountDownLiveData.setValue(countDownModel);
    }
}
