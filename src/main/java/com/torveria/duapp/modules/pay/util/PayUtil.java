package com.torveria.duapp.modules.pay.util;

import android.annotation.SuppressLint;
import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.AppGlobals;
import events.EventDispatcher;
import app.safety.SafetyUtil;

import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.pay.PayApiRequests;
import com.torveria.duapp.modules.pay.R;
import com.torveria.duapp.modules.router.service.IPayService;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds one payment attempt. The result callback fires at most once per resumed state. A result
 * that arrives while paused is held until ON_RESUME.
 */
public class PayUtil implements LifecycleObserver {
    public Activity activity;
    public IPayService.ResultCallback callback;
    @SuppressLint({"HandlerLeak"})
    public PayUtilListener handler;
    public boolean pendingSuccess;
    public boolean resultPending;
    public boolean resumed;
    public int bizType;

    /**
     * If paused, only the outcome is stored. The callback and release() wait for onResume, so the
     * result is not delivered to a screen in the background.
     */
    public final void finishPay(boolean z) {
        if (this.resumed) {
            this.resultPending = false;
            IPayService.ResultCallback resultCallback = this.callback;
            if (resultCallback != null) {
                resultCallback.onResult(z);
            }
            release();
            return;
        }
        this.resultPending = true;
        this.pendingSuccess = z;
    }

    /**
     * Detaches from the lifecycle and the event bus. The isRegistered check keeps repeated calls
     * harmless.
     */
    public final void release() {
        Activity activity2 = this.activity;
        if (activity2 instanceof AppCompatActivity) {
            ((AppCompatActivity) activity2).getLifecycle().removeObserver(this);
        }
        if (EventDispatcher.getDefault().isRegistered(this)) {
            EventDispatcher.getDefault().unregister(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        this.resumed = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayResp payResp) {
        // Events are ignored once the activity is gone, so no toast or request outlives the
        // screen.
        if (SafetyUtil.isActivityAlive(this.activity)) {
            if (payResp.getType() == 5) {
                if (payResp.errCode == 0) {
                    if (this.bizType != 24) {
                        ToastUtils.showToast(AppGlobals.Holder.INSTANCE.context.getString(R.string.du_pay_auto_gen_89));
                    }
                    String str = payResp.prepayId;
                    Activity activity2 = this.activity;
                    if (activity2 == null) {
                        release();
                    } else {
                        // Channel 1 is reported to the server here; the Alipay path reports 0. The
                        // callback decides the final result.
                        PayApiRequests.noticeJavaPayResult(1, str, new PaySuccessCallback(this, activity2));
                    }
                    return;
                }
                finishPay(false);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        this.resumed = true;
        // Delivers a result that arrived while paused.
        if (this.resultPending) {
            finishPay(this.pendingSuccess);
        }
    }
}
