/*
 * Handles one page of the repayment record list. On a business error, it hides the history entry
 * and fills the network error layout with either fixed network-error texts or the server's
 * message. On success, it updates paging state on the activity, tells the smart layout whether
 * more pages exist, stamps each record with the list's fund channel code, and then either replaces
 * or appends the adapter items. The refresh flag set at construction decides between replacing and
 * appending. Replacing also switches between the data view and the empty view.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.view.View;
import android.widget.TextView;

import api.model.SimpleErrorMsg;
import com.melnetec.seller.R;
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter;
import com.torveria.duapp.libs.smartlayout.DuSmartLayout;
import com.torveria.duapp.modules.du_mall_address.activity.DismissDialogListener;
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsRepayRecordBinding;
import com.torveria.duapp.modules.financialstagesdk.model.RepayInfo;
import com.torveria.duapp.modules.financialstagesdk.model.RepayInfoList;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseCoreListenerCallback;

import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.Nullable;

public final class RepayRecordCallback extends BaseCoreListenerCallback {
    public final RepayRecordListActivity activity;
    /**
     * True for a first load or pull-to-refresh, which replaces the list; false for load-more,
     * which appends to it.
     */
    public final boolean refresh;

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        RepayRecordListActivity repayRecordListActivity = this.activity;
        ActivityFsRepayRecordBinding activityFsRepayRecordBinding = repayRecordListActivity.binding;
        String str = null;
        if (activityFsRepayRecordBinding == null) {
            activityFsRepayRecordBinding = null;
        }
        // 8 is View.GONE; the history entry is hidden on every business error.
        activityFsRepayRecordBinding.tvHistory.setVisibility(8);
        ActivityFsRepayRecordBinding activityFsRepayRecordBinding2 = repayRecordListActivity.binding;
        if (activityFsRepayRecordBinding2 == null) {
            activityFsRepayRecordBinding2 = null;
        }
        View view = activityFsRepayRecordBinding2.netErrorLayout;
        if (simpleErrorMsg != null) {
            str = simpleErrorMsg.msg;
        }
        if (str == null) {
            str = "";
        }
        // isNetError comes from the base callback and chooses between two fixed resource texts for
        // a network failure and the server message for any other error.
        boolean isNetError = this.isNetError;
        TextView hintView = (TextView) view.findViewById(R.id.networkErrorHint);
        TextView buttonView = (TextView) view.findViewById(R.id.networkErrorBt);
        if (isNetError) {
            DismissDialogListener.setTwoResourceTexts(2131755581, hintView, 2131755582, buttonView);
        } else {
            // A null message is passed as an empty string here.
            DismissDialogListener.setErrorText(hintView, str, 2131755583, buttonView);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        boolean historyVisible;
        RepayInfoList repayInfoList = (RepayInfoList) obj;
        super.onSuccess(repayInfoList);
        if (repayInfoList != null) {
            RepayRecordListActivity repayRecordListActivity = this.activity;
            ActivityFsRepayRecordBinding activityFsRepayRecordBinding = repayRecordListActivity.binding;
            DuSmartLayout duSmartLayout = null;
            if (activityFsRepayRecordBinding == null) {
                activityFsRepayRecordBinding = null;
            }
            View view = activityFsRepayRecordBinding.tvHistory;
            boolean greenChannel = repayRecordListActivity.greenChannel;
            boolean hasMore = true;
            // History is shown only when the activity is in green-channel mode and the server
            // sends showHistory true. A null showHistory counts as false.
            if (greenChannel) {
                Boolean showHistory = repayInfoList.getShowHistory();
                if (showHistory != null) {
                    historyVisible = showHistory.booleanValue();
                } else {
                    historyVisible = false;
                }
            } else {
                historyVisible = false;
            }
            view.setVisibility(historyVisible ? 0 : 8);
            // The next-page number and start time are saved on the activity before the list
            // changes, so the following request sees the updated cursor.
            repayRecordListActivity.pageNum = repayInfoList.getNextPage();
            repayRecordListActivity.lastRecordId = repayInfoList.getStartTime();
            ActivityFsRepayRecordBinding activityFsRepayRecordBinding2 = repayRecordListActivity.binding;
            if (activityFsRepayRecordBinding2 == null) {
                activityFsRepayRecordBinding2 = null;
            }
            duSmartLayout = activityFsRepayRecordBinding2.smartLayout;
            // A nextPage of 0 marks the last page. For example, nextPage 3 keeps loading more
            // enabled, while nextPage 0 passes hasMore false to finishLoading.
            if (repayInfoList.getNextPage() == 0) {
                hasMore = false;
            }
            duSmartLayout.finishLoading(this.refresh, hasMore);
            ArrayList<RepayInfo> repayResultList = repayInfoList.getRepayResultList();
            if (repayResultList != null) {
                Iterator<RepayInfo> iterator = repayResultList.iterator();
                while (iterator.hasNext()) {
                    // The fund channel code arrives once per response and is copied into every
                    // record, so each row carries it on its own.
                    iterator.next().setFundChannelCode(repayInfoList.getFundChannelCode());
                }
            }
            // On refresh, a non-empty list shows the data view and replaces the items, while a
            // null or empty list shows the empty view. The return keeps the append path from also
            // running.
            if (this.refresh) {
                if (repayResultList != null && !repayResultList.isEmpty()) {
                    repayRecordListActivity.showDataView();
                    DuDelegateInnerAdapter duDelegateInnerAdapter = repayRecordListActivity.adapter;
                    if (duDelegateInnerAdapter == null) {
                        duDelegateInnerAdapter = null;
                    }
                    duDelegateInnerAdapter.setItems(repayResultList);
                } else {
                    repayRecordListActivity.showEmptyView();
                }
                return;
            }
            // On load-more, a null list leaves the adapter unchanged, and the empty view is never
            // shown.
            if (repayResultList != null) {
                DuDelegateInnerAdapter duDelegateInnerAdapter2 = repayRecordListActivity.adapter;
                if (duDelegateInnerAdapter2 == null) {
                    duDelegateInnerAdapter2 = null;
                }
                duDelegateInnerAdapter2.appendItems(repayResultList);
            }
        }
    }

    public RepayRecordCallback(RepayRecordListActivity repayRecordListActivity, boolean showLoading, boolean refresh) {
        // showLoading is forwarded to the base callback; refresh is kept for choosing between
        // replace and append.
        super(repayRecordListActivity, showLoading);
        this.activity = repayRecordListActivity;
        this.refresh = refresh;
    }
}
