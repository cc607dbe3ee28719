/*
 * Receives the paged refund-record response for RefundRecordActivity and writes the result into
 * that activity's state and views. On success it saves the paging cursor (pageIndex, lastRefundId)
 * that the activity's next request presumably reads. It also tells the refresh layout whether more
 * pages exist, then either replaces the list or appends to it, depending on isRefresh. On a
 * business error it hides the history menu and fills the placeholder layout's hint and button
 * texts.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.melnetec.seller.R;
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter;
import com.torveria.duapp.modules.du_mall_address.activity.DismissDialogListener;
import com.torveria.duapp.modules.financialstagesdk.model.RefundInfo;
import com.torveria.duapp.modules.financialstagesdk.model.RefundInfoList;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseCoreListenerCallback;

import java.util.ArrayList;

import api.model.SimpleErrorMsg;
import org.jetbrains.annotations.Nullable;

public final class RefundRecordCallback extends BaseCoreListenerCallback<RefundInfoList> {
    public final RefundRecordActivity activity;
    public final boolean isRefresh;

    /**
     * z goes to the base callback, while z2 decides below whether a result replaces the list
     * (refresh) or extends it (load more).
     */
    public RefundRecordCallback(RefundRecordActivity refundRecordActivity, boolean z, boolean z2) {
        super(refundRecordActivity, z);
        this.activity = refundRecordActivity;
        this.isRefresh = z2;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        RefundRecordActivity refundRecordActivity = this.activity;

        (refundRecordActivity.binding == null ? null : refundRecordActivity.binding).historyMenu.setVisibility(8);
        View networkErrorView = refundRecordActivity.binding == null ? null : refundRecordActivity.binding.placeholderLayout;
        String networkErrorMsg = simpleErrorMsg != null ? simpleErrorMsg.msg : null;
        if (networkErrorMsg == null) {
            networkErrorMsg = "";
        }
        // isNetError comes from the base class and picks between fixed network-error texts and the
        // server's message, which falls back to "" when absent.
        boolean z = this.isNetError;
        TextView textView = (TextView) networkErrorView.findViewById(R.id.networkErrorHint);
        TextView textView2 = (TextView) networkErrorView.findViewById(R.id.networkErrorBt);
        if (z) {
            DismissDialogListener.setTwoResourceTexts(2131755581, textView, 2131755582, textView2);
        } else {
            FinanceTextUtils.setLabelAndValue(textView, networkErrorMsg, 2131755583, textView2);
        }
    }

    @Override
    public final void onSuccess(RefundInfoList obj) {
        RefundInfoList refundInfoList = (RefundInfoList) obj;
        super.onSuccess(refundInfoList);
        if (refundInfoList != null) {
            RefundRecordActivity refundRecordActivity = this.activity;
            (refundRecordActivity.binding == null ? null : refundRecordActivity.binding).historyMenu.setVisibility(refundRecordActivity.isGreenChannel && Boolean.TRUE.equals(refundInfoList.getShowHistory()) ? 0 : 8);
            // The next page number and start time are stored before the list is updated, so the
            // following load-more request continues from this response.
            refundRecordActivity.pageIndex = refundInfoList.getNextPage();
            refundRecordActivity.lastRefundId = refundInfoList.getStartTime();
            (refundRecordActivity.binding == null ? null : refundRecordActivity.binding).smartLayout.finishLoading(this.isRefresh, refundInfoList.getNextPage() != 0);
            ArrayList<RefundInfo> refundDetailList = refundInfoList.getRefundDetailList();
            DuDelegateInnerAdapter duDelegateInnerAdapter = null;
            if (this.isRefresh) {
                // On refresh, a null or empty list switches the page to the empty view instead of
                // clearing the adapter.
                if (refundDetailList == null || refundDetailList.isEmpty()) {
                    refundRecordActivity.showEmptyView();
                } else {
                    refundRecordActivity.showDataView();
                    duDelegateInnerAdapter = refundRecordActivity.adapter;
                    if (duDelegateInnerAdapter == null) {
                        duDelegateInnerAdapter = null;
                    }
                    duDelegateInnerAdapter.setItems(refundDetailList);
                }
            } else if (refundDetailList != null) {
                duDelegateInnerAdapter = refundRecordActivity.adapter;
                if (duDelegateInnerAdapter == null) {
                    duDelegateInnerAdapter = null;
                }
                duDelegateInnerAdapter.appendItems(refundDetailList);
            }
        }
    }
}
