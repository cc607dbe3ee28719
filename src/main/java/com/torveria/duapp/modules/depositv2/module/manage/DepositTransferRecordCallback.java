/*
 * Receives one page of deposit transfer records and feeds it into the activity's module adapter,
 * using the activity's lastId as a paging cursor. A refresh replaces the adapter's items and a
 * non-refresh appends them. Afterwards the activity shows its empty state when the adapter has no
 * items, or calls onLoadMore otherwise. Business errors and successes both call finishLoading, so
 * the loading state ends on either outcome.
 */
package com.torveria.duapp.modules.depositv2.module.manage;

import android.text.TextUtils;

import com.torveria.duapp.common.component.module.DuModuleAdapter;
import com.torveria.duapp.common.helper.net.facade.LoadingRequestCallback;
import com.torveria.duapp.modules.depositv2.module.manage.model.DepositTransferRecord;
import com.torveria.duapp.modules.depositv2.module.manage.model.DepositTransferRecordModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;

public final class DepositTransferRecordCallback extends LoadingRequestCallback<DepositTransferRecord> {

    public final DepositTransferRecordActivity activity;
    /**
     * True when this page should replace the current list rather than extend it.
     */
    public final boolean isRefresh;

    public DepositTransferRecordCallback(
            DepositTransferRecordActivity activity,
            boolean isRefresh, boolean autoShowLoadingDialog
    ) {
        super(activity, autoShowLoadingDialog);
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        // The second argument tells finishLoading whether more pages exist, meaning a non-empty
        // lastId. On an error the cursor is not updated, so the previous page's value decides.
        activity.finishLoading(isRefresh, !TextUtils.isEmpty(activity.lastId));
    }

    @Override
    public final void onSuccess(@Nullable DepositTransferRecord depositTransferRecord) {
        super.onSuccess(depositTransferRecord);
        // A null body leaves the list unchanged; loading still finishes.
        if (depositTransferRecord != null) {
            // The cursor is stored before finishLoading, so the has-more flag reflects this page;
            // a missing or empty lastId from the server ends paging.
            activity.lastId = depositTransferRecord.getLastId();
            activity.finishLoading(isRefresh, !TextUtils.isEmpty(activity.lastId));
            DuModuleAdapter moduleAdapter = activity.moduleAdapter;
            if (isRefresh) {
                // The adapter is cleared before the new page is set, so a refresh never keeps rows
                // from earlier pages.
                moduleAdapter.clearItems(true);
                List<DepositTransferRecordModel> list = depositTransferRecord.getList();
                if (list == null) {
                    // A null list counts as an empty page, so a refresh can still end with an
                    // empty adapter and the empty view.
                    list = CollectionsKt.emptyList();
                }
                moduleAdapter.setItems(list);
            } else {
                List<DepositTransferRecordModel> list = depositTransferRecord.getList();
                if (list == null) {
                    list = CollectionsKt.emptyList();
                }
                moduleAdapter.appendItems(list);
            }

            // Tests the adapter after the merge, not the page. An empty appended page keeps the
            // earlier rows and does not show the empty state.
            List<?> items = moduleAdapter.items;
            if (items.isEmpty()) {
                activity.showEmpty();
            } else {
                activity.onLoadMore();
            }
        } else {
            activity.finishLoading(isRefresh, !TextUtils.isEmpty(activity.lastId));
        }
    }
}
