/*
 * Counts down for the sold-out dialog, rewriting its countdown text once a second and dismissing
 * it when time runs out. Both callbacks return early once the dialog fragment is no longer alive,
 * so a timer that outlives the dialog never touches its views.
 */
package com.torveria.duapp.modules.du_mall_common.order.dialog.soldout;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.torveria.duapp.common.dialog.BaseDialogFragment;
import com.torveria.duapp.common.extension.ViewAliveKt;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;

import java.util.Formatter;
import java.util.Locale;

/**
 * 售罄弹窗的倒计时, 结束时关闭弹窗
 */
public final class SoldOutCountDownTimer extends CountDownTimer {

    public final OnProductSoldOutDialog dialog;

    public SoldOutCountDownTimer(long millisInFuture, OnProductSoldOutDialog dialog) {
        // 1s 一跳
        super(millisInFuture, 1000L);
        this.dialog = dialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        OnProductSoldOutDialog soldOutDialog = this.dialog;
        if (!ViewAliveKt.isFragmentAlive(soldOutDialog)) {
            return;
        }
        TextView countDownView = soldOutDialog.binding.tvCountDown;
        String prefix = ResourceExtensionsKt.getStringRes(2131756381);
        String formatString;
        //小于一天的拼装成 “xx:xx”格式或 “x:xx:xx”格式
        if (millisUntilFinished <= 0 || millisUntilFinished >= 24 * 60 * 60 * 1000) {
            // Zero, negative values and anything of a full day or more all display 00:00.
            formatString = "00:00";
        } else {
            // For example, 3,725,000 ms gives 3725 s, which is hour 1, minute 2 and second 5,
            // shown as "1:02:05"; 125,000 ms has no hours and shows "02:05".
            long seconds = millisUntilFinished / 1000;
            long second = seconds % 60;
            long minute = (seconds / 60) % 60;
            long hour = seconds / 3600;

            StringBuilder stringBuilder = new StringBuilder();

            Formatter formatter = new Formatter(stringBuilder, Locale.getDefault());
            formatString = hour > 0 ?
                formatter.format("%d:%02d:%02d", hour, minute, second).toString()
                : formatter.format("%02d:%02d", minute, second).toString();
        }
        // The prefix string resource is placed before the time text.
        countDownView.setText(prefix + formatString);
    }

    @Override
    public void onFinish() {
        BaseDialogFragment soldOutDialog = this.dialog;
        // dismissAllowingStateLoss lets the dialog close even if its state has already been saved.
        if (!ViewAliveKt.isFragmentAlive(soldOutDialog)) {
            return;
        }
        //倒计时结束时关闭弹窗
        soldOutDialog.dismissAllowingStateLoss();
    }
}
