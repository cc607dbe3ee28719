/*
 * Handles a click on the account mobile change page. It first sends a click event through the
 * configured tracker, if there is one. It then asks FinancialStageFacade for a three-element
 * authentication change. The request carries the phone number typed into duInputViewPhone and the
 * activity's ocrId, and AuthChangeMobileCallback receives the result. Last, it reports the click
 * to Sensors auto-tracking.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.view.View;

import android.util.ArrayMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit;
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsAuthChangeAccountMobileBinding;
import app.applystatus.FinancialStageFacade;
import app.bridge.Tracker;
import app.client.FinancialStageConfig;

public final class AuthChangeMobileClickListener implements View.OnClickListener {
    public final AuthChangeAccountMobileActivity activity;

    public AuthChangeMobileClickListener(AuthChangeAccountMobileActivity context) {
        this.activity = context;
    }

    @Override
    public final void onClick(View view) {
        int defaultFlag = AuthChangeAccountMobileActivity.DEFAULT_FLAG;
        FinancialStageConfig config = FinancialStageKit.config;
        // The tracker comes from the static FinancialStageKit.config; the event is sent only when
        // getTracker returns one.
        Tracker tracker = (config != null ? config : null).getTracker();
        if (tracker != null) {
            // The click carries the page's source, as its page view does.
            Tracker.TrackerDefaults.track(tracker, "finance_app_click", "914", null, (Function1<ArrayMap<String, Object>, Unit>) map -> {
                map.put("finance_source", "201");
                return Unit.INSTANCE;
            }, 4);
        }
        AuthChangeAccountMobileActivity context = activity;
        context.getClass();
        FinancialStageFacade facade = FinancialStageFacade.instance;
        ActivityFsAuthChangeAccountMobileBinding binding = context.binding;
        String content = (binding != null ? binding : null).duInputViewPhone.getContent();
        String ocrId = context.ocrId;
        // A null ocrId is sent as an empty string; the phone number is read from the input at
        // click time.
        facade.threeElementAuthChangeMobile(content, (ocrId == null ? "" : ocrId), new AuthChangeMobileCallback(context));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
