/*
 * Drives the min-repayment detail screen's pull gestures. A true flag reloads the whole detail
 * through the activity, while false requests the next page using the activity's current lastId,
 * order number, loan number and channel, with RepayMinDetailLoadMoreCallback handling the reply.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import app.applystatus.FinancialStageFacade;
import app.callbacks.VisibilityAdapter;

public final class RepayMinDetailRefreshCallback extends VisibilityAdapter {

    public final RepayMinDetailActivity activity;

    public RepayMinDetailRefreshCallback(RepayMinDetailActivity repayMinDetailActivity) {
        this.activity = repayMinDetailActivity;
    }

    @Override
    public final void setVisible(boolean isRefresh) {
        if (isRefresh) {
            this.activity.fetchDetail();
            return;
        }
        RepayMinDetailActivity repayMinDetailActivity = this.activity;
        String str = repayMinDetailActivity.getLastId();
        FinancialStageFacade financialStageFacade = FinancialStageFacade.instance;
        String bizOrderNo = repayMinDetailActivity.bizOrderNo;
        // A null bizOrderNo is passed as an empty string.
        financialStageFacade.fetchRepayMinDetailLoadMore(bizOrderNo == null ? "" : bizOrderNo, repayMinDetailActivity.loanApplyNo, str, repayMinDetailActivity.fundChannelCode, new RepayMinDetailLoadMoreCallback(repayMinDetailActivity));
    }
}
