/*
 * Handles the repay-min calculation reply. When the reply carries hawk standardized data, it
 * routes to the ForwardRepayMinHawkActivity page with that data's app id and path, plus order and
 * loan numbers taken from the activity and the detail model. Without that data only the base
 * success handling runs.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.libs.common_search.activity.RouterBuilder;
import com.torveria.duapp.modules.financialstagesdk.model.repaymin.RepayMinDetailResultModel;
import com.torveria.duapp.modules.financialstagesdk.model.repaymin.RepayMinRepayCal;
import com.torveria.duapp.modules.financialstagesdk.net.facade.FinanceViewCallback;

public final class RepayMinHawkNavigator extends FinanceViewCallback<RepayMinRepayCal> {
    public final RepayMinDetailActivity activity;
    public final RepayMinDetailResultModel model;

    public RepayMinHawkNavigator(RepayMinDetailActivity repayMinDetailActivity, RepayMinDetailResultModel repayMinDetailResultModel) {
        super(repayMinDetailActivity, false);
        this.activity = repayMinDetailActivity;
        this.model = repayMinDetailResultModel;
    }

    @Override // com.torveria.duapp.modules.financialstagesdk.net.facade.FinanceViewCallback
    public final void onSuccess(RepayMinRepayCal repayMinRepayCal) {
        super.onSuccess(repayMinRepayCal);
        // A null reply and a reply without hawk data both skip navigation.
        if ((repayMinRepayCal != null ? repayMinRepayCal.getHawkStandardizeData() : null) != null) {
            String appid = repayMinRepayCal.getHawkStandardizeData().getAppid();
            if (appid == null) {
                appid = "";
            }
            String path = repayMinRepayCal.getHawkStandardizeData().getPath();
            // A null app id or path becomes an empty string. For example, a null appid with path p
            // routes with appKey "" and path p. fundLoanApplyNo comes from the detail model, while
            // the other three extras come from the activity.
            RouterBuilder.build("/financial_stage/ForwardRepayMinHawkActivity", "appKey", appid, "path", path != null ? path : "").withString("bizOrderNo", this.activity.bizOrderNo).withString("loanApplyNo", this.activity.loanApplyNo).withString("fundLoanApplyNo", this.model.getFundLoanApplyNo()).withString("fundChannelCode", this.activity.fundChannelCode).navigation(this.activity);
        }
    }
}
