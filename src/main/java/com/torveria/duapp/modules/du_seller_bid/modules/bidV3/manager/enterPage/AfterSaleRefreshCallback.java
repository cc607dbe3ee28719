/*
 * Progress-dialog callback for a Boolean request tied to an AfterSaleChangeChecker. On success it
 * sets the checker's view-model refresh event and posts an after-sales-changed MessageEvent on the
 * default EventBus.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.enterPage;

import androidx.appcompat.app.AppCompatActivity;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.model.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public final class AfterSaleRefreshCallback extends ProgressDialogCallback<Boolean> {
    public final AfterSaleChangeChecker afterSaleChecker;

    public AfterSaleRefreshCallback(@NotNull AfterSaleChangeChecker afterSaleChangeChecker, @NotNull AppCompatActivity appCompatActivity) {
        super(appCompatActivity, true);
        this.afterSaleChecker = afterSaleChangeChecker;
    }

    @Override
    public void onSuccess(Boolean result) {
        // The Boolean result is not inspected, so both the refresh event and the broadcast go out
        // on any success.
        super.onSuccess((Boolean) result);
        this.afterSaleChecker.getViewModel().getRefreshEvent().setValue("afterSaleRefresh");
        EventBus.getDefault().post(new MessageEvent("MSG_AFTER_SALES_CHANGED"));
    }
}
