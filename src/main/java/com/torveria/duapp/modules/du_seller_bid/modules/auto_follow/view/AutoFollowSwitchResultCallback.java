/*
 * Wraps one target object behind three callback interfaces, and each callback casts it to a
 * different type. Switch-state changes treat it as a switch view, accept treats it as a Kotlin
 * function, and activity results treat it as a cash-account bank-card activity. An instance must
 * therefore be built with the target that matches the one interface it is registered for; a
 * mismatched call throws ClassCastException.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.auto_follow.view;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import common.function.ThrowingConsumer;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.widget.ShSwitchView;
import com.torveria.duapp.modules.pay.ui.CashAccountAddBankCardActivity;

import kotlin.jvm.functions.Function1;

public final class AutoFollowSwitchResultCallback implements ShSwitchView.OnSwitchStateChangedListener, ThrowingConsumer, ActivityResultCallback {
    public final Object target;

    public AutoFollowSwitchResultCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onSwitchStateChanged(boolean isOn) {
        // Delegates to the view's static updateSwitchState with the new on/off state.
        AutoFollowPriceSwitchView.updateSwitchState((AutoFollowPriceSwitchView) this.target, isOn);
    }

    @Override
    public void accept(Object obj) {
        ((Function1) this.target).invoke(obj);
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        Object owner = this.target;
        int defaultInt = CashAccountAddBankCardActivity.DEFAULT_INT;
        // Only a RESULT_OK (-1) result propagates. The returned data Intent becomes this
        // activity's own result, and the ActivityAop pre-finish hook runs before finish. The
        // tracker records the event after finish has been requested.
        if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            CashAccountAddBankCardActivity cashAccountAddBankCardActivity = (CashAccountAddBankCardActivity) owner;
            cashAccountAddBankCardActivity.setResult(-1, data);
            ActivityAop.onPreFinish(cashAccountAddBankCardActivity, "com.torveria.duapp.modules.pay.ui.CashAccountAddBankCardActivity", "initView$lambda$1");
            cashAccountAddBankCardActivity.finish();
            cashAccountAddBankCardActivity.getTracker().track("2", "7", "现金账户提现绑卡");
        }
    }
}
