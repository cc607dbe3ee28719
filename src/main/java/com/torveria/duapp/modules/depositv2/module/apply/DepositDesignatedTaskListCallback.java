/*
 * Handles one page of the designated-task list, created with refresh true for a reload and false
 * for a load-more. On success it replaces or appends the adapter's items, and it calls showEmpty
 * when the list ends up empty or onLoadMore otherwise. It also stores the server's page number
 * back into the activity's shared page counter, which DepositApplyCallback.onShow increments, and
 * applies the title and task-limit link from the extra block. On a business error it notifies the
 * smart layout and, for a failed load-more, calls onLoadMore with the same adapter check.
 */
package com.torveria.duapp.modules.depositv2.module.apply;

import com.torveria.duapp.libs.smartlayout.DuSmartLayout;
import com.torveria.duapp.common.extension.ViewExtensionKt;
import com.torveria.duapp.common.helper.net.facade.LoadingRequestCallback;
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter;
import com.torveria.duapp.modules.depositv2.module.apply.model.DepositDesignatedTaskExtraModel;
import com.torveria.duapp.modules.depositv2.module.apply.model.DepositDesignatedTaskModel;
import com.torveria.duapp.modules.depositv2.module.apply.model.DepositSearchModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;

public final class DepositDesignatedTaskListCallback extends LoadingRequestCallback<DepositDesignatedTaskModel> {

    public final DepositDesignatedTaskActivity activity;
    /**
     * refresh selects between the replace and append paths and is passed to the smart layout on
     * error.
     */
    public final boolean refresh;

    public DepositDesignatedTaskListCallback(DepositDesignatedTaskActivity activity, boolean refresh, boolean showLoading) {
        super(activity, showLoading);
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override // com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        // A failed refresh stops here, so only a failed load-more reaches the adapter check below.
        this.activity.binding.smartLayout.B(this.refresh, false);
        if (this.refresh) {
            return;
        }
        DepositDesignatedTaskActivity depositDesignatedTaskActivity = this.activity;
        DuDelegateInnerAdapter duDelegateInnerAdapter = depositDesignatedTaskActivity.listAdapter;
        // onLoadMore runs when the adapter is missing or holds items, so only an existing empty
        // adapter skips it.
        if (duDelegateInnerAdapter == null || duDelegateInnerAdapter.items.size() != 0) {
            depositDesignatedTaskActivity.onLoadMore();
        }
    }

    @Override // com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
    public final void onSuccess(DepositDesignatedTaskModel model) {
        super.onSuccess(model);
        if (model != null) {
            boolean isRefresh = this.refresh;
            DepositDesignatedTaskActivity depositDesignatedTaskActivity = this.activity;
            if (isRefresh) {
                DuDelegateInnerAdapter duDelegateInnerAdapter = depositDesignatedTaskActivity.listAdapter;
                if (duDelegateInnerAdapter != null) {
                    // Existing items are cleared before the new page is set, so a refresh never
                    // mixes old and new rows.
                    duDelegateInnerAdapter.clearItems(true);
                }
                DuDelegateInnerAdapter itemsAdapter = depositDesignatedTaskActivity.listAdapter;
                if (itemsAdapter != null) {
                    List<DepositSearchModel> productList = model.getProductList();
                    // A null product list counts as empty, so a refresh with no products leaves
                    // the adapter empty and leads to showEmpty below.
                    if (productList == null) {
                        productList = CollectionsKt.emptyList();
                    }
                    itemsAdapter.setItems(productList);
                }
                depositDesignatedTaskActivity.binding.smartLayout.a();
            } else {
                DuDelegateInnerAdapter duDelegateInnerAdapter = depositDesignatedTaskActivity.listAdapter;
                if (duDelegateInnerAdapter != null) {
                    List<DepositSearchModel> productList = model.getProductList();
                    if (productList == null) {
                        productList = CollectionsKt.emptyList();
                    }
                    // Load-more appends to the existing items rather than replacing them.
                    duDelegateInnerAdapter.appendItems(productList);
                }
                depositDesignatedTaskActivity.binding.smartLayout.j();
            }
            DuDelegateInnerAdapter currentAdapter = depositDesignatedTaskActivity.listAdapter;
            // This check runs after merging. For example, a refresh returning zero products leaves
            // zero items and calls showEmpty, while a load-more returning zero after 20 rows still
            // calls onLoadMore.
            if (currentAdapter == null || currentAdapter.items.size() != 0) {
                depositDesignatedTaskActivity.onLoadMore();
            } else {
                depositDesignatedTaskActivity.showEmpty();
            }
            // The page counter is reset to the server's pageNum, which replaces the value onShow
            // incremented.
            depositDesignatedTaskActivity.page = model.getPageNum();
            depositDesignatedTaskActivity.binding.smartLayout.j();
            DuSmartLayout smartRefreshLayout = depositDesignatedTaskActivity.binding.smartLayout;
            List<DepositSearchModel> loadedList = model.getProductList();
            // The argument is true only when the list is non-null and its size equals the returned
            // pageSize. A pageSize of 20 with 20 items gives true, with 13 items gives false, and
            // a null list gives false.
            smartRefreshLayout.s(loadedList != null && model.getPageSize() == loadedList.size());
            DepositDesignatedTaskExtraModel extra = model.getExtra();
            if (extra != null) {
                String title = extra.getTitle();
                // The title changes only for a non-empty string, and otherwise the current title
                // stays.
                if (title != null && title.length() != 0) {
                    depositDesignatedTaskActivity.setTitle(extra.getTitle());
                }
                // The rules label and its click handler are installed only when taskLimitText is
                // non-null, and the handler receives the whole extra model.
                if (extra.getTaskLimitText() != null) {
                    depositDesignatedTaskActivity.binding.tvRules.setText("任务限制");
                    ViewExtensionKt.setDefaultClickListener(depositDesignatedTaskActivity.binding.tvRules,
                            new DepositDesignatedTaskActivityRefreshTitle1(depositDesignatedTaskActivity, extra));
                }
            }
        }
    }
}
