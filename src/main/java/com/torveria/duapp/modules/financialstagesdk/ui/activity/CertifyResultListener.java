/*
 * Shared callback object with two roles, set by how it is registered. As a dialog button callback,
 * its target is a SellerValidHelper, and a tap opens the merchant service modification page
 * through ARouter from the helper's activity. As an activity result callback, its target is a
 * RepaymentActivity, and a successful result starts repayment confirmation again with the returned
 * certify id.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.content.Intent;
import android.os.BaseBundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.helper.SellerValidHelper;

public final class CertifyResultListener implements ActivityResultCallback<ActivityResult>, MaterialDialog.SingleButtonCallback {
    public final Object target;

    public CertifyResultListener(Object obj) {
        this.target = obj;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, com.afollestad.materialdialogs.DialogAction which) {
        FragmentActivity activity = ((SellerValidHelper) this.target).activity;
        ARouter.getInstance().build("/product/MerchantModifyServicePage").navigation(activity);
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // -1 is Activity.RESULT_OK; any other result code is ignored. A missing intent or missing
        // extras gives a null certifyId, which is still passed on.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            BaseBundle extras;
            String certifyId;
            if (data != null && (extras = data.getExtras()) != null) {
                certifyId = extras.getString("certifyId");
            } else {
                certifyId = null;
            }
            RepaymentActivity.Companion.confirmRepay((RepaymentActivity) this.target, null, 4, certifyId);
        }
    }
}
