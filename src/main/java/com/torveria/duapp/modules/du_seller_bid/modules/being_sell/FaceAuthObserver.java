/*
 * A LiveData Observer whose behaviour depends on the type given at construction. Types 0 and 1
 * pass each changed value to a Function1 target. Any other type treats the value as a
 * FaceVerifyEvent and starts face authentication for a CashierFQLSupplementFaceViewCallback
 * target. For that case, it builds a pay-scene face auth intent that carries the order number from
 * the callback's view model and launches it through the callback's result launcher.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.being_sell;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.financialstagesdk.LivenessSceneType;
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceExtraInfoHelper;
import com.torveria.duapp.modules.pay.ccv2.callback.CashierFQLSupplementFaceViewCallback;

import kotlin.jvm.functions.Function1;

import events.FaceVerifyEvent;
import app.bindcard.FinanceRouter;

public final class FaceAuthObserver implements Observer {
    public final int type;
    public final Object target;

    public FaceAuthObserver(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        // target must match type: a Function1 for 0 or 1, otherwise a
        // CashierFQLSupplementFaceViewCallback, or the cast below throws ClassCastException.
        Object obj2 = this.target;
        switch (this.type) {
            case 0:
                ((Function1) obj2).invoke(obj);
                return;
            case 1:
                ((Function1) obj2).invoke(obj);
                return;
            default:
                FaceVerifyEvent faceVerifyEvent = (FaceVerifyEvent) obj;
                CashierFQLSupplementFaceViewCallback cashierFQLSupplementFaceViewCallback = (CashierFQLSupplementFaceViewCallback) obj2;
                // The extra info JSON carries the order number from getViewModel().getBizOrderNo()
                // and the "reAuthorization" label; the scene type comes from
                // LivenessSceneType.SCENE_TYPE_PAY.
                Intent intent = FinanceRouter.routeAuthFaceIntent(cashierFQLSupplementFaceViewCallback.activity, null, null, null, String.valueOf(LivenessSceneType.SCENE_TYPE_PAY.getSceneType()), null, null, null, Boolean.TRUE, null, FinanceExtraInfoHelper.INSTANCE.toFinanceExtraInfoJson(cashierFQLSupplementFaceViewCallback.getViewModel().getBizOrderNo(), null, null, null, null, null, Boolean.TRUE, "reAuthorization"), null, null, false);
                ActivityResultLauncher<Intent> activityResultLauncher = cashierFQLSupplementFaceViewCallback.resultLauncher;
                if (activityResultLauncher == null) {
                    activityResultLauncher = null;
                }
                activityResultLauncher.launch(intent);
                // Marked only after the launch call, so the view model waits for the face
                // check's result.
                cashierFQLSupplementFaceViewCallback.getViewModel().waitingForResult = true;
                return;
        }
    }
}
