/*
 * Handles the response to the pre-check submit request started by PreCheckSubmitCallback. On
 * success, it stores the polling count from the result on the helper, then starts a pre-check
 * request through SellerValidPreCheckHelper. On a business error, it posts a failed
 * PreCheckResultEvent.
 */
package com.torveria.duapp.modules.du_mall_common.seller;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.modules.du_mall_common.event.PreCheckResultEvent;
import com.torveria.duapp.modules.du_mall_common.seller.model.PreCheckSubmitResult;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;

public final class PreCheckPollingCallback extends ProgressDialogCallback {
    public final SellerValidPreCheckHelper helper;

    public PreCheckPollingCallback(SellerValidPreCheckHelper helper, FragmentActivity activity) {
        super(activity, false);
        this.helper = helper;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg errorMsg) {
        super.onBzError(errorMsg);
        EventBus.getDefault().post(new PreCheckResultEvent(false));
    }

    @Override
    public final void onSuccess(Object obj) {
        PreCheckSubmitResult result = (PreCheckSubmitResult)obj;
        super.onSuccess(result);
        // A null result stores 0 as the polling count.
        int pollingTimes = 0;
        if (result != null) {
            pollingTimes = result.getPollingTimes();
        }

        // SellerPreCheckCallback reads pendingCount to decide whether to retry an unsuccessful
        // check, so the count is set before the request starts.
        helper.pendingCount = pollingTimes;
        SellerValidPreCheckHelper.requestPreCheck(helper);
    }
}
