/*
 * Progress-dialog callback for a task-detail action. After the inherited success handling, it has
 * the bottom button's view model reload its data so the detail refreshes.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.detail.view;

import android.app.Activity;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;

public final class MTDetailRefreshCallback extends ProgressDialogCallback<Boolean> {
    public final MTDetailBottomButton button;

    public MTDetailRefreshCallback(Activity activity, MTDetailBottomButton mTDetailBottomButton) {
        super(activity, true);
        this.button = mTDetailBottomButton;
    }

    @Override
    public final void onSuccess(Boolean obj) {
        super.onSuccess(obj);
        this.button.getViewModel().loadData();
    }
}
