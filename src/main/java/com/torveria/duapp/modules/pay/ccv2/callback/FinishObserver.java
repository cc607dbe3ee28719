/*
 * Dispatches LiveData changes by eventType. With 0, the value is a CashierCloseEvent and target is
 * a CashierFinishViewCallback whose activity gets finished. With any other value, target is a
 * Function1 that receives the value unchanged. So eventType and the type of target must be paired
 * correctly at construction, or the casts fail.
 */
package com.torveria.duapp.modules.pay.ccv2.callback;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.modules.pay.ccv2.CashierActivity;

import kotlin.jvm.functions.Function1;

import events.CashierCloseEvent;

/**
 * 当前页面关闭事件观察者.
 * <p>
 * 处理CashierCloseEvent关闭事件，用于关闭收银台页面；其他类型时将事件转交给目标函数。
 * </p>
 */
public final class FinishObserver implements Observer {

    public final int eventType;

    public final Object target;

    public FinishObserver(final Object target, final int eventType) {
        this.eventType = eventType;
        this.target = target;
    }

    @Override
    public final void onChanged(final Object it) {
        switch (eventType) {
            case 0:
                this.finishCashier((CashierCloseEvent) it);
                break;
            default:
                final Function1 listener = (Function1) this.target;
                listener.invoke(it);
                break;
        }
    }

    private void finishCashier(final CashierCloseEvent it) {
        // The event's own content is never read; only the callback's activity matters.
        final Activity activity = ((CashierFinishViewCallback) this.target).activity;
        // 检查并关闭CashierActivity
        if (activity instanceof CashierActivity) {
            // The AOP hook is told the callback class and lambda name before finish is called.
            ActivityAop.onPreFinish(activity, "com.torveria.duapp.modules.pay.ccv2.callback.CashierFinishViewCallback", "observeFinish$lambda$0");
            activity.finish();
        }
    }
}
