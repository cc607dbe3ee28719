/*
 * One class serves three roles, picked by how it is built and registered. Type 0 finishes
 * SelectRealNameVerifyWayV3Activity with the liveness certify id, and any other type passes the
 * result to ClConsumerIdAuthFragment. The dialog button opens notification settings from an
 * RxPermissionsHelper's activity. Because target is untyped and cast in each branch, it must match
 * the type and the role, or a ClassCastException follows.
 */
package com.torveria.duapp.modules.du_mall_account.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;
import com.torveria.duapp.common.manager.NotifyManager;
import com.torveria.duapp.modules.du_mall_account.MallAccountConstants;
import com.torveria.duapp.modules.financialstagesdk.cashloan.fragment.ClConsumerIdAuthFragment;
import com.torveria.duapp.modules.share.util.RxPermissionsHelper;

public final class RealNameResultCallback implements ActivityResultCallback<ActivityResult>,
        CommonDialog2.CommonDialogButtonListener {

    /**
     * 0 selects the face-verify branch; every other value selects the fragment branch.
     */
    public final int type;
    /**
     * Cast in each path to SelectRealNameVerifyWayV3Activity, ClConsumerIdAuthFragment or
     * RxPermissionsHelper.
     */
    public final Object target;

    public RealNameResultCallback(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public void onActivityResult(ActivityResult obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        switch (this.type) {
            case 0:
                // -1 is Activity.RESULT_OK; other results leave the screen open.
                if (activityResult.getResultCode() == -1) {
                    Intent data = activityResult.getData();
                    String stringExtra = data != null ? data.getStringExtra("certifyId") : null;
                    if (stringExtra == null) {
                        stringExtra = "";
                    }
                    SelectRealNameVerifyWayV3Activity selectRealNameVerifyWayV3Activity = (SelectRealNameVerifyWayV3Activity) this.target;
                    Intent intent = new Intent();
                    // The certify id goes back under token, paired with the LIVE policy name; a
                    // missing id is sent as an empty string.
                    intent.putExtra("token", stringExtra);
                    intent.putExtra("policyName", MallAccountConstants.RealNameType.LIVE.getPolicyName());
                    selectRealNameVerifyWayV3Activity.setResult(-1, intent);
                    // The pre-finish hook receives the class name and onFaceSuccess just before
                    // finish().
                    ActivityAop.onPreFinish(selectRealNameVerifyWayV3Activity,
                            "com.torveria.duapp.modules.du_mall_account.ui.SelectRealNameVerifyWayV3Activity",
                            "onFaceSuccess");
                    selectRealNameVerifyWayV3Activity.finish();
                }
                return;
            default:
                if (activityResult.getResultCode() == -1) {
                    Intent data2 = activityResult.getData();
                    ClConsumerIdAuthFragment clConsumerIdAuthFragment = (ClConsumerIdAuthFragment) this.target;
                    // Missing data means false for the H5 callback flag; the flag is set before
                    // finishWithResult runs.
                    clConsumerIdAuthFragment.setH5Callback(data2 != null ? data2.getBooleanExtra("callBackH5", false) : false);
                    clConsumerIdAuthFragment.finishWithResult();
                }
                return;
        }
    }

    @Override
    public void onButtonClick(CommonDialog2 commonDialog2) {
        // There is no null check here, so the dialog must be non-null.
        commonDialog2.dismiss();
        RxPermissionsHelper rxPermissionsHelper = (RxPermissionsHelper) this.target;
        NotifyManager.INSTANCE.openNotificationSettings(rxPermissionsHelper.getActivity());
    }
}
