/*
 * Serves two roles for the activity passed in. As an activity-result callback, it forwards a
 * certification id from a successful result to a bank-card binding activity. As a scroll listener,
 * it restarts exposure tracking on a batch auto-follow page. Each role casts the stored activity
 * to a different concrete class, so an instance must only be registered where its activity matches
 * that role.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.auto_follow;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.widget.NestedScrollView;

import com.torveria.duapp.common.ui.BaseLeftBackActivity;
import com.torveria.duapp.modules.pay.ui.AllInPayAddBankCardActivity;

public final class AutoFollowPageListener implements NestedScrollView.OnScrollChangeListener, ActivityResultCallback<ActivityResult> {
    public final BaseLeftBackActivity activity;

    public AutoFollowPageListener(BaseLeftBackActivity baseLeftBackActivity) {
        this.activity = baseLeftBackActivity;
    }

    @Override
    public void onActivityResult(ActivityResult obj) {
        String str;
        ActivityResult activityResult = (ActivityResult) obj;
        BaseLeftBackActivity baseLeftBackActivity = this.activity;
        // -1 is Activity.RESULT_OK; cancelled or other results are ignored.
        if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            if (data != null) {
                str = data.getStringExtra("certifyId");
            } else {
                str = null;
            }
            // A missing data Intent, a missing extra or an empty string all skip the bind.
            if (!(str == null || str.length() == 0)) {
                ((AllInPayAddBankCardActivity) baseLeftBackActivity).submitQuickBind(str);
            }
        }
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        BatchAutoFollowPriceActivity batchAutoFollowPriceActivity = (BatchAutoFollowPriceActivity) this.activity;
        // Runs on every scroll change, passing false to startExposure.
        batchAutoFollowPriceActivity.exposureHelper.startExposure(false);
    }
}
