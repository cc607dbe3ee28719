/*
 * Handles one page of the balance change record list for AmountRecordListActivity. isRefresh marks
 * a first page, which replaces the list or shows the empty view, against a later page, which
 * appends to it. onSuccess stores the response's last id on the activity, and onFinish reads that
 * stored id to set the refresh layout or load-more presenter into a has-more or no-more state.
 * When the stored id is null the footer adapter gets a single title row.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.melnetec.seller.R;
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter;
import com.torveria.duapp.modules.du_mall_address.activity.DismissDialogListener;
import com.torveria.duapp.modules.financialstagesdk.model.AmountDetailChangeTitleModel;
import com.torveria.duapp.modules.financialstagesdk.model.BalanceChangeRecord;
import com.torveria.duapp.modules.financialstagesdk.model.BalanceChangeRecordSummary;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseCoreListenerCallback;

import java.util.ArrayList;
import java.util.List;

import api.model.SimpleErrorMsg;
import app.loadmore.LoadMorePresenter;
import org.jetbrains.annotations.Nullable;
import app.resource.ResourceStrings;

/**
 * One instance serves one request; isRefresh stays fixed for it.
 */
public final class AmountRecordCallback extends BaseCoreListenerCallback<BalanceChangeRecordSummary> {
    public final AmountRecordListActivity activity;
    public final boolean isRefresh;

    public AmountRecordCallback(AmountRecordListActivity amountRecordListActivity, boolean isRefresh, boolean isShowDialog) {
        super(amountRecordListActivity, isShowDialog);
        this.activity = amountRecordListActivity;
        this.isRefresh = isRefresh;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        // Errors go into the placeholder layout. A null error or message becomes "".
        super.onBzError(simpleErrorMsg);
        View placeholderLayout = this.activity.getPlaceholderLayout();
        String message;
        if (simpleErrorMsg != null) {
            message = simpleErrorMsg.msg;
        } else {
            message = null;
        }
        if (message == null) {
            message = "";
        }
        // isNetError comes from the base callback and picks fixed resource texts over the server
        // message.
        boolean isNetError = this.isNetError;
        TextView hintView = (TextView) placeholderLayout.findViewById(R.id.networkErrorHint);
        TextView buttonView = (TextView) placeholderLayout.findViewById(R.id.networkErrorBt);
        if (isNetError) {
            DismissDialogListener.setTwoResourceTexts(2131755581, hintView, 2131755582, buttonView);
        } else {
            FinanceTextUtils.setLabelAndValue(hintView, message, 2131755583, buttonView);
        }
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        AmountRecordListActivity amountRecordListActivity = this.activity;
        // hasMore follows only the activity's stored last id. A failed request or a null body does
        // not change that id, so the value from the earlier page decides.
        boolean hasMore = false;
        if (amountRecordListActivity.lastRecordId != null) {
            hasMore = true;
        }
        LoadMorePresenter exposureHelper = amountRecordListActivity.exposureHelper;
        // Without a load-more presenter, the refresh layout is driven directly through B with the
        // refresh flag and hasMore, plus t(false) when more pages remain, and the method returns
        // early.
        if (exposureHelper == null) {
            amountRecordListActivity.smartLayout.B(this.isRefresh, hasMore);
            if (hasMore) {
                amountRecordListActivity.smartLayout.t(false);
            }
            return;
        }
        // With a presenter, a refresh first calls the layout's a(); the presenter then gets "more"
        // or null depending on hasMore.
        if (this.isRefresh) {
            amountRecordListActivity.smartLayout.a();
        }
        if (hasMore) {
            LoadMorePresenter moreHelper = amountRecordListActivity.exposureHelper;
            if (moreHelper != null) {
                // A non-empty last id ("more") keeps loading on; a null one ends it.
                moreHelper.updateHasMore("more");
            }
            return;
        }
        LoadMorePresenter noMoreHelper = amountRecordListActivity.exposureHelper;
        if (noMoreHelper != null) {
            noMoreHelper.updateHasMore(null);
        }
    }

    @Override
    public final void onSuccess(BalanceChangeRecordSummary obj) {
        BalanceChangeRecordSummary balanceChangeRecordSummary = (BalanceChangeRecordSummary) obj;
        super.onSuccess(balanceChangeRecordSummary);
        if (balanceChangeRecordSummary != null) {
            AmountRecordListActivity amountRecordListActivity = this.activity;
            // The last id is stored before the lists change, so onFinish sees this page's value;
            // null marks the final page.
            amountRecordListActivity.lastRecordId = balanceChangeRecordSummary.getLastId();
            List<BalanceChangeRecord> balanceChangeRecordList = balanceChangeRecordSummary.getBalanceChangeRecordList();
            // On a refresh, a null or empty list shows the empty view with a resource text instead
            // of rows; a non-empty list replaces the adapter's items.
            if (this.isRefresh) {
                List<BalanceChangeRecord> list = balanceChangeRecordList;
                if (list == null || list.isEmpty()) {
                    amountRecordListActivity.getPlaceholderLayout().setEmptyContent(ResourceStrings.getString(2131755472));
                    amountRecordListActivity.showEmptyView();
                } else {
                    amountRecordListActivity.showEmpty();
                    DuDelegateInnerAdapter duDelegateInnerAdapter2 = amountRecordListActivity.recordAdapter;
                    duDelegateInnerAdapter2.setItems(balanceChangeRecordList);
                }
            } else if (balanceChangeRecordList != null) {
                DuDelegateInnerAdapter duDelegateInnerAdapter3 = amountRecordListActivity.recordAdapter;
                duDelegateInnerAdapter3.appendItems(balanceChangeRecordList);
            }
            // On the final page the footer adapter's items are set to one title row, which b
            // builds from two resource strings and "1". Because setItems replaces the items,
            // repeated final pages still leave a single footer row.
            if (amountRecordListActivity.lastRecordId == null) {
                DuDelegateInnerAdapter footerAdapter = amountRecordListActivity.footerAdapter;
                ArrayList arrayList = new ArrayList();
                arrayList.add(new AmountDetailChangeTitleModel(androidx.camera.core.impl.utils.b_2.b(ResourceStrings.getString(2131755602),
                        "1", ResourceStrings.getString(2131755601))));
                footerAdapter.setItems(arrayList);
            }
        }
    }
}
