package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit;
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsAuthChangeAccountMobileBinding;
import app.applystatus.FinancialStageFacade;
import app.bridge.Tracker;
import app.client.FinancialStageConfig;

/**
 * Sends the entered content and the OCR id to the three-element mobile change, with the result
 * going to AuthChangeMobileCallback.
 */
public final class AuthChangeMobileClickListener implements View.OnClickListener {
    public final AuthChangeAccountMobileActivity activity;

    public AuthChangeMobileClickListener(AuthChangeAccountMobileActivity context) {
        this.activity = context;
    }

    @Override
    public final void onClick(View view) {
        int defaultFlag = AuthChangeAccountMobileActivity.DEFAULT_FLAG;
        FinancialStageConfig config = FinancialStageKit.config;
        Tracker tracker = (config != null ? config : null).tracker;
        // Click tracking runs only when a tracker is configured; a null tracker skips it.
        if (tracker != null) {
            Tracker.TrackerDefaults.track$default(tracker, "finance_app_click", "914", null, AuthChangeAccountMobileActivity$initView$1$1.INSTANCE, 4);
        }
        AuthChangeAccountMobileActivity context = activity;
        context.getClass();
        FinancialStageFacade facade = FinancialStageFacade.instance;
        ActivityFsAuthChangeAccountMobileBinding binding = context.binding;
        String content = (binding != null ? binding : null).contentInput.getContent();
        String ocrId = context.ocrId;
        // A null ocrId is sent as an empty string.
        facade.threeElementAuthChangeMobile(content, (ocrId == null ? "" : ocrId), new AuthChangeMobileCallback(context));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
