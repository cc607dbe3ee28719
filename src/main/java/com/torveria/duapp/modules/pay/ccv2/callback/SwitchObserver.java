/*
 * Dispatches LiveData values by the mode chosen at construction. Mode 0 records the bank card
 * binding time on a CashierOrderCallbackViewCallback target. Any other mode adds the
 * MiniReactDelegate target as an observer of the lifecycle owner delivered as the value.
 */
package com.torveria.duapp.modules.pay.ccv2.callback;

import android.os.SystemClock;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import events.BindBankCardEvent;

import com.torveria.duapp.modules.rn.mini.MiniReactDelegate;

/**
 * @Description: 按 mode 分发的 LiveData 监听
 */
public final class SwitchObserver implements Observer {

    public final int mode;
    public final Object target;

    public SwitchObserver(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onChanged(Object o) {
        switch (mode) {
            case 0:
                // The value must be a BindBankCardEvent or null, or the cast throws; only the time
                // of its arrival is kept.
                BindBankCardEvent event = (BindBankCardEvent) o;
                CashierOrderCallbackViewCallback callback = (CashierOrderCallbackViewCallback) target;
                callback.getViewModel().bindTime = SystemClock.elapsedRealtime();
                break;
            default:
                LifecycleOwner owner = (LifecycleOwner) o;
                if (owner != null) {
                    owner.getLifecycle().addObserver((MiniReactDelegate) target);
                }
                break;
        }
    }
}
