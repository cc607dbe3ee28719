/*
 * Handles one page of lemon coin records for LemonCoinRecordActivity. A refresh page replaces the
 * list and a later page is appended to it. The response's lastId is stored as the page cursor. The
 * activity is told more pages remain only while that cursor is not blank.
 */
package com.torveria.duapp.modules.du_mall_account.ui;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter;
import com.torveria.duapp.modules.du_mall_account.model.LemonCoinRecordDetailModel;
import com.torveria.duapp.modules.du_mall_account.model.LemonCoinRecordModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.Nullable;

import util.check.EmptyChecks;
import api.model.SimpleErrorMsg;

public final class LemonCoinRecordListCallback extends ToastErrorCallback<LemonCoinRecordDetailModel> {
    public final LemonCoinRecordActivity activity;
    /**
     * True means this page replaces the list; false means it is appended.
     */
    public final boolean refresh;

    public LemonCoinRecordListCallback(LemonCoinRecordActivity lemonCoinRecordActivity, boolean z) {
        super(lemonCoinRecordActivity);
        this.activity = lemonCoinRecordActivity;
        this.refresh = z;
    }

    @Override
    public void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        this.activity.onRefresh2();
    }

    @Override
    public void onSuccess(LemonCoinRecordDetailModel lemonCoinRecordDetailModel) {
        super.onSuccess(lemonCoinRecordDetailModel);
        // A null model or a blank lastId stores an empty cursor, which later reads as no more
        // pages.
        this.activity.setPageCursor(EmptyChecks.isBlank(lemonCoinRecordDetailModel != null ? lemonCoinRecordDetailModel.lastId : null) ? "" : lemonCoinRecordDetailModel != null ? lemonCoinRecordDetailModel.lastId : null);
        // A null model on a refresh shows the empty state. On load-more it leaves the list
        // untouched.
        if (lemonCoinRecordDetailModel == null && this.refresh) {
            this.activity.showEmpty();
        }
        if (lemonCoinRecordDetailModel != null) {
            if (this.refresh) {
                // On refresh with records, the items are replaced and onLoadMore is called. A null
                // or empty list shows the empty state instead.
                if (!EmptyChecks.isEmptyList(lemonCoinRecordDetailModel.getList())) {
                    DuDelegateInnerAdapter adapter = this.activity.recordAdapter;
                    List<LemonCoinRecordModel> list = lemonCoinRecordDetailModel.getList();
                    adapter.setItems(list == null ? CollectionsKt.emptyList() : list);
                    this.activity.onLoadMore();
                } else {
                    this.activity.showEmpty();
                }
            } else {
                DuDelegateInnerAdapter adapter2 = this.activity.recordAdapter;
                List<LemonCoinRecordModel> list2 = lemonCoinRecordDetailModel.getList();
                // On load-more a null list appends nothing rather than failing.
                adapter2.appendItems(list2 == null ? CollectionsKt.emptyList() : list2);
            }
        }
        // Runs on every success, including null or empty responses. For example, lastId "123"
        // reports more pages, while a null lastId does not.
        this.activity.finishLoading(this.refresh, !EmptyChecks.isBlank(this.activity.getPageCursor()));
    }
}
