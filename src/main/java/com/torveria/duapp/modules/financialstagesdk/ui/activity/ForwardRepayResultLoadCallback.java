/*
 * Loads banner data for ForwardRepayResultActivity and shows it in a HawkModuleView. A business
 * error, a null map or an empty map hides any existing module and clears needReload. A non-empty
 * map creates the module on first use inside the binding's container and feeds it the map as JSON.
 * It then makes the module visible, sets needReload, reports status through the activity and may
 * notify exposure. The module is kept in the activity's mHawk field, so later responses reuse the
 * same view.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.libs.du_hawk.HawkCardViewImpl;
import com.torveria.duapp.libs.du_hawk.HawkModuleView;
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsForwardRepayResultBinding;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback;

import api.model.SimpleErrorMsg;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

public final class ForwardRepayResultLoadCallback extends BaseNetCallback<Map<String, ?>> {

    public final ForwardRepayResultActivity activity;

    public ForwardRepayResultLoadCallback(ForwardRepayResultActivity forwardRepayResultActivity) {
        super(forwardRepayResultActivity);
        this.activity = forwardRepayResultActivity;
    }

    @Override // com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        ForwardRepayResultActivity forwardRepayResultActivity = this.activity;
        // mHawk stays null until the first non-empty response, so there may be nothing to hide.
        View hawkModuleView = forwardRepayResultActivity.mHawk;
        if (hawkModuleView != null) {
            hawkModuleView.setVisibility(8);
        }
        // needReload tracks whether the banner is shown: false on this path, true after a
        // non-empty response.
        forwardRepayResultActivity.needReload = false;
    }

    @Override // com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback
    public final void onSuccess(Map<String, ?> map) {
        Map<String, ?> map2 = map;
        super.onSuccess(map2);
        ForwardRepayResultActivity forwardRepayResultActivity = this.activity;
        if (map2 == null || map2.isEmpty()) {
            View hawkModuleView = forwardRepayResultActivity.mHawk;
            if (hawkModuleView != null) {
                hawkModuleView.setVisibility(8);
            }
            forwardRepayResultActivity.needReload = false;
            return;
        }
        // The module is created only once; later successes skip this block and only refresh its
        // data.
        if (forwardRepayResultActivity.mHawk == null) {
            ActivityFsForwardRepayResultBinding activityFsForwardRepayResultBinding = forwardRepayResultActivity.binding;
            if (activityFsForwardRepayResultBinding == null) {
                activityFsForwardRepayResultBinding = null;
            }
            // Emptying the container first makes the new module its only child.
            activityFsForwardRepayResultBinding.container.removeAllViews();
            Bundle bundle = new Bundle();
            // These keys set which page the module loads and its size; width -1 is MATCH_PARENT
            // and height -2 is WRAP_CONTENT.
            bundle.putString("appKey", "YOUR_HAWK_APP_KEY");
            bundle.putString("path", "pages/dustage-payResult-loanBanner/index");
            bundle.putString("params", "");
            bundle.putInt("width", -1);
            bundle.putInt("height", -2);
            HawkModuleView hawkModuleView2 = new HawkModuleView(forwardRepayResultActivity, null, 0, bundle);
            hawkModuleView2.setLayoutParams(new FrameLayout.LayoutParams(hawkModuleView2.getInitWidth(), hawkModuleView2.getInitHeight()));
            ActivityFsForwardRepayResultBinding activityFsForwardRepayResultBinding2 = forwardRepayResultActivity.binding;
            if (activityFsForwardRepayResultBinding2 == null) {
                activityFsForwardRepayResultBinding2 = null;
            }
            activityFsForwardRepayResultBinding2.container.addView(hawkModuleView2);
            // Stored so that onBzError and later responses hide or reuse this same view.
            forwardRepayResultActivity.mHawk = hawkModuleView2;
        }
        HawkCardViewImpl hawkCardViewImpl = forwardRepayResultActivity.mHawk;
        if (hawkCardViewImpl != null) {
            // The whole map is passed to the module as one JSON string.
            hawkCardViewImpl.setPageData(GsonHelper.toJson(map2));
        }
        View hawkModuleView4 = forwardRepayResultActivity.mHawk;
        if (hawkModuleView4 != null) {
            hawkModuleView4.setVisibility(0);
        }
        // needReload is set before reportHawkStatus runs, so that call sees the banner as shown.
        forwardRepayResultActivity.needReload = true;
        forwardRepayResultActivity.reportHawkStatus();
        HawkModuleView hawkModuleView3 = forwardRepayResultActivity.mHawk;
        // needReload is read again after reportHawkStatus, so exposure is sent only if that call
        // left it true and the module exists.
        if (!forwardRepayResultActivity.needReload || hawkModuleView3 == null) {
            return;
        }
        hawkModuleView3.notifyExposure();
    }
}
