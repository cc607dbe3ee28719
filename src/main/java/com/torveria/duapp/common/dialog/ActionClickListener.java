/*
 * Routes a click to one of three actions chosen by an integer code, and casts the untyped target
 * to the class that branch expects. Code 0 dismisses a PrivacyDialog. Code 1 performs back
 * navigation on an AgreementListActivity. Any other code opens the aggregate apply route with the
 * Alipay apply type from a TccWeChatApplyResultActivity, then finishes that activity. Every branch
 * reports the clicked view to the analytics auto-track helper before returning.
 */
package com.torveria.duapp.common.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.modules.du_mall_common.model.tcc.TccAggregateApplyType;
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.AgreementListActivity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. The target must be an instance of the class that branch casts
     * to, or the cast throws ClassCastException.
     */
    public final int type;
    public final Object target;

    public ActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        Object parentData = target;
        // Codes 0 and 1 are matched exactly. Every other value, including negatives, falls through
        // to the default branch.
        switch (type) {
            case 0:
                String url = PrivacyDialog.PRIVACY_POLICY_URL;
                ((com.torveria.duapp.common.dialog.PrivacyDialog) parentData).dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            case 1:
                int maxHeight = AgreementListActivity.DEFAULT_INDEX;
                com.torveria.duapp.modules.financialstagesdk.ui.activity.AgreementListActivity type = (com.torveria.duapp.modules.financialstagesdk.ui.activity.AgreementListActivity) parentData;
                type.onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            default:
                com.torveria.duapp.modules.tcc.ui.TccWeChatApplyResultActivity amountList = (com.torveria.duapp.modules.tcc.ui.TccWeChatApplyResultActivity) parentData;
                // The route is requested before the activity finishes, so the new screen is
                // started from a live activity.
                MallRouteNavigator.openTccAggregateApply(amountList, TccAggregateApplyType.ALIPAY.getApplyType());
                // Tells ActivityAop that the activity is about to finish, passing the activity, a
                // class name and a method name as they stand. It must run before finish().
                ActivityAop.onPreFinish(amountList, "com.torveria.duapp.modules.tcc.ui.TccWeChatApplyResultActivity$getWeChatApplyStatus$1", "onSuccess$lambda$0");
                amountList.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
        }
    }
}
