/*
 * Loads one page of the withdrawal detail list into MallCashExtractDetailListActivity. isRefresh
 * decides whether the page replaces the adapter's items or is appended to them, and the same flag
 * is passed to finishLoading. A non-blank lastTime in the reply means more pages exist, and it is
 * stored as the activity's keyword.
 */
package com.torveria.duapp.modules.du_mall_account.ui;

import com.torveria.duapp.common.helper.net.facade.LoadingRequestCallback;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.du_mall_account.model.MaUsersAccountDetailListModel;
import com.torveria.duapp.modules.du_mall_account.model.MaUsersAccountDetailModel;

import api.model.SimpleErrorMsg;

import util.check.EmptyChecks;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class DetailListCallback extends LoadingRequestCallback<MaUsersAccountDetailListModel> {

    private final MallCashExtractDetailListActivity activity;
    private final boolean isRefresh;

    public DetailListCallback(MallCashExtractDetailListActivity activity, boolean isRefresh, boolean isShowDialog) {
        super(activity, isShowDialog);
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onBzError(@Nullable SimpleErrorMsg<MaUsersAccountDetailListModel> error) {
        // On a business error, loading ends with no more pages; the toast receives null when error
        // itself is null.
        super.onBzError(error);
        ToastUtils.show(error != null ? error.msg : null);
        activity.finishLoading(isRefresh, false);

    }

    @Override
    public void onSuccess(MaUsersAccountDetailListModel accountDetailListModel) {
        super.onSuccess(accountDetailListModel);
        if (accountDetailListModel != null) {
            activity.setAccountModel(accountDetailListModel);
            boolean isHasMore = !EmptyChecks.isBlank(accountDetailListModel.getLastTime());
        // The keyword is set even when blank, so the last page leaves it blank or null.
        activity.setKeyword(accountDetailListModel.getLastTime());
            activity.finishLoading(isRefresh, isHasMore);
            List<MaUsersAccountDetailModel> list = accountDetailListModel.getList();
            // A null list leaves the adapter and placeholder untouched, even though loading has
            // already been finished.
            if (list != null) {
                if (isRefresh) {
                    activity.cashExtractAdapter.setItems(list);
                    if (!list.isEmpty()) {
                        // The list shows through the page's placeholder (once it holds one).
                        if (activity.placeholderLayout != null) {
                            activity.placeholderLayout.showTargetView();
                        }
                    } else {
                        // Only an empty refresh shows the empty state; an empty later page appends
                        // nothing and leaves the list as it was.
                        activity.showEmpty();
                    }
                } else {
                    activity.cashExtractAdapter.appendItems(list);
                }
            }
        }
    }
}
