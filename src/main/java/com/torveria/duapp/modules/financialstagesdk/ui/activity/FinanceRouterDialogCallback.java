/*
 * Loads the dialog data for FinanceRouterDialogActivity and either closes the activity or shows a
 * Hawk module page in its hawkDialogContainer. hideAndFinish is called on a business error, a null
 * model, a non-empty creditEnhanceFailToast (which is also shown as a toast) and a missing or
 * empty hawkDataMap. Otherwise showDialogStyleHawkView reads appId and pageName, logs them, and
 * requires both Hawk's memory flag and the per-page switch before building a HawkModuleView. When
 * that check fails or the container is absent, the activity instead calls ActivityAop.onPreFinish
 * and then finish().
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.libs.du_hawk.Hawk;
import com.torveria.duapp.libs.du_hawk.HawkModuleView;
import com.torveria.duapp.modules.financialstagesdk.model.HawkDialogModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;
import com.torveria.duapp.modules.financialstagesdk.utils.HawkLogUtils;

import api.model.SimpleErrorMsg;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

public final class FinanceRouterDialogCallback extends DialogLoadingCallback<HawkDialogModel> {
    public final FinanceRouterDialogActivity ownerActivity;

    public FinanceRouterDialogCallback(FinanceRouterDialogActivity ownerActivity) {
        super(ownerActivity, false);
        this.ownerActivity = ownerActivity;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg errModel) {
        super.onBzError(errModel);
        ownerActivity.hideAndFinish();
    }

    @Override
    public final void onSuccess(HawkDialogModel t) {
        HawkDialogModel hawkDialogModel = (HawkDialogModel) t;
        super.onSuccess(hawkDialogModel);
        if (hawkDialogModel == null) {
            ownerActivity.hideAndFinish();
            return;
        }
        // The fail toast takes precedence over any hawk data in the same response.
        if ((hawkDialogModel.getCreditEnhanceFailToast() != null && hawkDialogModel.getCreditEnhanceFailToast().length() != 0)) {
            ToastUtils.showToast(hawkDialogModel.getCreditEnhanceFailToast());
            ownerActivity.hideAndFinish();
            return;
        }
        Map<String, Object> hawkDataMap = hawkDialogModel.getHawkDataMap();
        if (hawkDataMap == null || hawkDataMap.isEmpty()) {
            ownerActivity.hideAndFinish();
        } else {
            showDialogStyleHawkView(hawkDialogModel);
        }
    }

    private final void showDialogStyleHawkView(HawkDialogModel finishModel) {
        int DEFAULT_CODE = FinanceRouterDialogActivity.DEFAULT_CODE;
        Map<String, Object> hawkDataMap;
        Object obj;
        String appId = null;
        String pageName = null;
        hawkDataMap = finishModel.getHawkDataMap();
        if (hawkDataMap != null) {
            obj = hawkDataMap.get("appId");
        } else {
            obj = null;
        }
        // A missing or non-string appId or pageName becomes null here. The log and the switch
        // lookup see it as an empty string, while the bundle below receives the null.
        if (obj instanceof String) {
            appId = (String) obj;
        }
        hawkDataMap = finishModel.getHawkDataMap();
        if (hawkDataMap != null) {
            obj = hawkDataMap.get("pageName");
        } else {
            obj = null;
        }
        if (obj instanceof String) {
            pageName = (String) obj;
        }
        HawkLogUtils.sendHawkLog(pageName == null ? "" : pageName, appId == null ? "" : appId);
        // Both Hawk.isMemoryEnabled and the switch for this app and page must be true for the page
        // to be shown.
        if (Hawk.isMemoryEnabled() && Hawk.getSwitch(appId == null ? "" : appId, pageName == null ? "" : pageName)) {
            FrameLayout frameLayout = ownerActivity.hawkDialogContainer;
            // Without a container there is nowhere to place the module view, so the activity
            // finishes instead.
            if (frameLayout == null) {
                ActivityAop.onPreFinish(ownerActivity,
                        "com.torveria.duapp.modules.financialstagesdk.ui.activity.FinanceRouterDialogActivity",
                        "showDialogStyleHawkView");
                ownerActivity.finish();
                return;
            }
            frameLayout.setVisibility(View.VISIBLE);
            // Clearing the container first keeps it to a single module view if this runs more than
            // once.
            frameLayout.removeAllViews();
            Bundle bundle = new Bundle();
            bundle.putString("appKey", appId);
            bundle.putString("path", pageName);
            bundle.putString("params", "");
            bundle.putInt("width", -1);
            bundle.putInt("height", -1);
            HawkModuleView hawkModuleView = new HawkModuleView(ownerActivity, null, 0, bundle);
            // The layout size comes from the module view's own initial width and height.
            hawkModuleView.setLayoutParams(new FrameLayout.LayoutParams(hawkModuleView.getInitWidth(), hawkModuleView.getInitHeight()));
            frameLayout.addView(hawkModuleView);
            // The page data is the increaseAdjustResults value serialized to JSON, set after the
            // view is attached.
            hawkModuleView.setPageData(GsonHelper.toJson(finishModel.getIncreaseAdjustResults()));
            // The page closes itself with a "dismissVC" event, as the installment hawk dialog's does.
            hawkModuleView.setJsEventCallback(json -> {
                if ("dismissVC".equals(json.optString("type"))) {
                    ownerActivity.hideAndFinish();
                }
                // Events of any other type are ignored.
                return kotlin.Unit.INSTANCE;
            });
        } else {
            // When Hawk memory is disabled or the switch is off, the activity finishes directly
            // rather than through hideAndFinish.
            ActivityAop.onPreFinish(ownerActivity,
                    "com.torveria.duapp.modules.financialstagesdk.ui.activity.FinanceRouterDialogActivity",
                    "showDialogStyleHawkView");
            ownerActivity.finish();
        }
    }
}
