/*
 * Serves one of two roles, depending on what target holds. As a ThrowingConsumer it forwards each
 * value to a Kotlin function held in target. As an activity-result callback it treats target as a
 * SelectRealNameVerifyWayV2Activity. On RESULT_OK it finishes that activity, returning the
 * certifyId as a token together with the live policy name.
 */
package com.torveria.duapp.modules.du_mall_account.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.modules.du_mall_account.MallAccountConstants;

import common.function.ThrowingConsumer;
import kotlin.jvm.functions.Function1;

public final class RealNameVerifyCallback implements ActivityResultCallback<ActivityResult>, ThrowingConsumer {

    /**
     * Must match the role in use: a Function1 for accept, or the activity for results. Otherwise
     * the cast throws.
     */
    public final Object target;

    public RealNameVerifyCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        ((Function1) this.target).invoke(obj);
    }

    @Override
    public void onActivityResult(ActivityResult obj) {
        String str;
        ActivityResult activityResult = (ActivityResult) obj;
        if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            if (data != null) {
                str = data.getStringExtra("certifyId");
            } else {
                str = null;
            }
            if (str == null) {
                // A missing certifyId is returned as an empty token.
                str = "";
            }
            SelectRealNameVerifyWayV2Activity selectRealNameVerifyWayV2Activity = (SelectRealNameVerifyWayV2Activity) this.target;
            selectRealNameVerifyWayV2Activity.getClass();
            Intent intent = new Intent();
            // The extras are keyed token and policyName, the same keys MultiResultCallback reads
            // in its type 0 branch.
            intent.putExtra("token", str);
            intent.putExtra("policyName", MallAccountConstants.RealNameType.LIVE.getPolicyName());
            // setResult runs before finish so the result is already set when the activity closes.
            selectRealNameVerifyWayV2Activity.setResult(-1, intent);
            ActivityAop.onPreFinish(selectRealNameVerifyWayV2Activity, "com.torveria.duapp.modules.du_mall_account.ui.SelectRealNameVerifyWayV2Activity", "onFaceSuccess");
            selectRealNameVerifyWayV2Activity.finish();
        }
    }
}
