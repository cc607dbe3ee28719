/*
 * Activity-result callback that starts face verification on the identity screen once a launched
 * activity returns RESULT_OK.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.fragment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

/**
 * fragment must be an IdentityAuthFragment. (IndividualMerchantCenterFragment refreshes through
 * its own listener, smartLayout.setDuRefreshListener.)
 */
public final class FragmentResultCallback implements ActivityResultCallback<ActivityResult> {
    public final Fragment fragment;

    @Override
    public void onActivityResult(ActivityResult obj) {
        // Any code other than -1 (RESULT_OK), a cancel included, is ignored. On OK,
        // launchFaceVerify is called with null.
        if (((ActivityResult) obj).getResultCode() == -1) {
            ((IdentityAuthFragment) this.fragment).launchFaceVerify(null);
        }
    }

    public FragmentResultCallback(Fragment fragment) {
        this.fragment = fragment;
    }
}
