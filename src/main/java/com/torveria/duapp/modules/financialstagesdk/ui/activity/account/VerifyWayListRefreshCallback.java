/*
 * Handles a refreshed verification-way list the same way as VerifyWayListCallback, handing the
 * returned items to the activity's verifyWayAdapter.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account;

import com.torveria.duapp.common.helper.net.facade.LoadingRequestCallback;
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter;

import com.torveria.duapp.modules.financialstagesdk.model.account.VerPolicyModel;

import java.util.List;

public final class VerifyWayListRefreshCallback extends LoadingRequestCallback<List<VerPolicyModel>> {
    public final SelectRealNameVerifyWayActivity activity;

    public VerifyWayListRefreshCallback(SelectRealNameVerifyWayActivity activity) {
        super(activity, false);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(List<VerPolicyModel> models) {
        // A null list leaves the adapter's current items unchanged.
        super.onSuccess(models);
        if (models == null) {
            return;
        }
        SelectRealNameVerifyWayActivity selectRealNameVerifyWayActivity = this.activity;
        // The adapter is read from the activity when the response arrives, so it must already be
        // set by then.
        DuDelegateInnerAdapter duDelegateInnerAdapter = selectRealNameVerifyWayActivity.verifyWayAdapter;
        // The whole refreshed list is passed in one setItems call, in the order it was received.
        duDelegateInnerAdapter.setItems(models);
    }
}
