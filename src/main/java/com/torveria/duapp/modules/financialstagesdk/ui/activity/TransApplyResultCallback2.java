/*
 * Network callback for the trans apply result query on its result screen. onStart clears the
 * activity's queryEnabled flag, and both the error path and the success path set it back to true
 * before deciding what to do next. A business error or a null result queries again once the
 * countdown has started, and otherwise finishes the page. A non-null result goes to
 * handleAccountStatus.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import api.model.SimpleErrorMsg;

import com.torveria.duapp.modules.financialstagesdk.model.TransApplyResultInfo;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseCoreListenerCallback;

import org.jetbrains.annotations.Nullable;

public final class TransApplyResultCallback2 extends BaseCoreListenerCallback<TransApplyResultInfo> {
    public final TransApplyResultActivity activity;

    public TransApplyResultCallback2(TransApplyResultActivity transApplyResultActivity) {
        super(transApplyResultActivity, true);
        this.activity = transApplyResultActivity;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        TransApplyResultActivity transApplyResultActivity = this.activity;
        transApplyResultActivity.queryEnabled = true;
        // The flag is restored before this call, so a retry made here does not see the false value
        // that onStart left.
        if (transApplyResultActivity.countDownStarted) {
            transApplyResultActivity.queryResultIfEnabled();
        } else {
            transApplyResultActivity.finishPage();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.activity.queryEnabled = false;
    }

    @Override
    public final void onSuccess(TransApplyResultInfo obj) {
        TransApplyResultInfo transApplyResultInfo = (TransApplyResultInfo) obj;
        super.onSuccess(transApplyResultInfo);
        TransApplyResultActivity transApplyResultActivity = this.activity;
        transApplyResultActivity.queryEnabled = true;
        // resultInfo is overwritten on every success, so a null response replaces any earlier
        // result with null.
        transApplyResultActivity.resultInfo = transApplyResultInfo;
        if (transApplyResultInfo == null) {
            if (transApplyResultActivity.countDownStarted) {
                transApplyResultActivity.queryResultIfEnabled();
            } else {
                transApplyResultActivity.finishPage();
            }
        } else {
            transApplyResultActivity.handleAccountStatus(transApplyResultInfo);
        }
    }
}
