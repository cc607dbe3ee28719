package com.torveria.duapp.modules.financialstagesdk.ui.activity.account;

import com.torveria.duapp.common.helper.net.facade.LoadingRequestCallback;
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter;

import java.util.List;

public final class VerifyWayListCallback extends LoadingRequestCallback {
    public final SelectRealNameVerifyWayActivity activity;

    public VerifyWayListCallback(SelectRealNameVerifyWayActivity activity) {
        super(activity, false, 2, null);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        // The result is cast to List. A null list leaves the adapter's current items unchanged.
        List models = (List) result;
        super.onSuccess(models);
        if (models == null) {
            return;
        }
        SelectRealNameVerifyWayActivity selectRealNameVerifyWayActivity = this.activity;
        DuDelegateInnerAdapter duDelegateInnerAdapter = selectRealNameVerifyWayActivity.verifyWayAdapter;
        // Items are replaced as a whole, not appended.
        duDelegateInnerAdapter.setItems(models);
    }
}
