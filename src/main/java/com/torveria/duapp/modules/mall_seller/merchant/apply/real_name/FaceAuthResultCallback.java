/*
 * Handles the result of the face-authentication screen opened from the merchant identification
 * fragment. Only result code -1 (Activity.RESULT_OK) acts on it. In that case it passes the same
 * OK result up to the host activity and then finishes that activity. Any other code, such as a
 * cancel, leaves the screen open.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.real_name;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;

public final class FaceAuthResultCallback implements ActivityResultCallback<ActivityResult> {
    public final MerchantIdentificationFragmentV2 fragment;

    public FaceAuthResultCallback(MerchantIdentificationFragmentV2 merchantIdentificationFragmentV2) {
        this.fragment = merchantIdentificationFragmentV2;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult activityResult) {
        // Any other result code does nothing, so the user stays on the identification screen.
        if (activityResult.getResultCode() == -1) {
            MerchantIdentificationFragmentV2 merchantIdentificationFragmentV2 = this.fragment;
            // The host activity is fetched again before each step because the fragment may be
            // detached. When getActivity returns null, that step is skipped.
            Activity activity2 = merchantIdentificationFragmentV2.getActivity();
            if (activity2 != null) {
                activity2.setResult(-1);
            }
            Activity activity3 = merchantIdentificationFragmentV2.getActivity();
            if (activity3 != null) {
                // The activity hook is notified before finish, with the fragment class name and a
                // label for this call site.
                ActivityAop.onPreFinish(activity3, "com.torveria.duapp.modules.mall_seller.merchant.apply.real_name.MerchantIdentificationFragmentV2", "registerFaceAuthForActivityResult$lambda$1");
                activity3.finish();
            }
        }
    }
}
