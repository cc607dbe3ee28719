package com.torveria.duapp.modules.financialstagesdk.ui.fragment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import refresh.RefreshListener;
import app.refresh2.RefreshContainer;

import com.torveria.duapp.modules.mall_seller.merchant.center.fragment.IndividualMerchantCenterFragment;

/**
 * fragment must be an IdentityAuthFragment when used as a result callback, and an
 * IndividualMerchantCenterFragment when used as a refresh listener.
 */
public final class FragmentResultCallback implements ActivityResultCallback<ActivityResult>, RefreshListener {
    public final Fragment fragment;

    @Override
    public void onActivityResult(ActivityResult obj) {
        int i = IdentityAuthFragment.DEFAULT_INDEX;
        // Face verification starts only on RESULT_OK (-1). Any other result does nothing.
        if (((ActivityResult) obj).getResultCode() == -1) {
            ((IdentityAuthFragment) this.fragment).launchFaceVerify(null);
        }
    }

    @Override
    public void onRefresh(RefreshContainer refreshContainer) {
        // Each pull to refresh reloads the merchant center data.
        IndividualMerchantCenterFragment.refreshData((IndividualMerchantCenterFragment) this.fragment);
    }

    public FragmentResultCallback(Fragment fragment) {
        this.fragment = fragment;
    }
}
