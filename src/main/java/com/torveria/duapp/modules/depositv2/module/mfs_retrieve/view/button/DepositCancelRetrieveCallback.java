/*
 * Handles the cancel-retrieve request on the MFS retrieve detail screen, with the
 * ProgressDialogCallback base handling the progress dialog. A business error is reported to BM
 * under a fixed event name with a fixed description, the code and the message. A success both
 * broadcasts RefreshDataEvent and refetches the detail through the handler's view model.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view.button;

import androidx.appcompat.app.AppCompatActivity;

import api.model.SimpleErrorMsg;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.viewmodel.MFSRetrieveDetailViewModel;
import com.torveria.duapp.modules.du_mall_common.views.RefreshDataEvent;

import events.EventDispatcher;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.Nullable;

public final class DepositCancelRetrieveCallback extends ProgressDialogCallback<String> {
    public final DepositCancelRetrieveButtonHandler handler;

    public DepositCancelRetrieveCallback(DepositCancelRetrieveButtonHandler depositCancelRetrieveButtonHandler, AppCompatActivity appCompatActivity) {
        super(appCompatActivity, false);
        this.handler = depositCancelRetrieveButtonHandler;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        // With a null error both the code and the message are reported as the text "null", because
        // String.valueOf turns the null into a string.
        BM.mall().report("mall_merchant_deposit_mfs_recaption_error", MapsKt.mapOf(TuplesKt.to("desc", "MFS取回详情-取消取回"), TuplesKt.to("errorCode", String.valueOf(simpleErrorMsg != null ? Integer.valueOf(simpleErrorMsg.code) : null)), TuplesKt.to("errorMsg", String.valueOf(simpleErrorMsg != null ? simpleErrorMsg.msg : null))));
    }

    @Override
    public final void onSuccess(String obj) {
        super.onSuccess(obj);
        // The event goes out first; the handler's own view model then refetches, so this screen
        // reloads whether or not anything subscribes to the event.
        EventDispatcher.getInstance().post(new RefreshDataEvent());
        ((MFSRetrieveDetailViewModel) this.handler.viewModel.getValue()).fetchData();
    }
}
