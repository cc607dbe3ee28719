/*
 * Turns one page of the owner-adjust list response into cards for the list activity's adapter2,
 * and tells the activity whether more pages remain. Success and business error both end in
 * finishLoading, whose hasMore flag is true only when the activity's lastId is non-empty. On
 * success that lastId comes from this page; on an error or a null model it is the one left by the
 * previous page.
 */
package com.torveria.duapp.modules.depositv2.module.owner_adjust;

import com.torveria.duapp.common.component.module.DuModuleAdapter;
import com.torveria.duapp.common.helper.net.facade.LoadingRequestCallback;
import com.torveria.duapp.modules.depositv2.module.owner_adjust.model.DepositOwnerAdjustItemModel;
import com.torveria.duapp.modules.depositv2.module.owner_adjust.model.DepositOwnerAdjustListModel;
import com.torveria.duapp.modules.depositv2.module.owner_adjust.model.ProductModel;
import com.torveria.duapp.modules.depositv2.module.owner_adjust.view.DepositAdjustOwnerSingleModel;
import com.torveria.duapp.modules.depositv2.module.owner_adjust.view.DepositOwnerAdjustMultiModel;

import api.model.SimpleErrorMsg;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.Nullable;

public final class DepositOwnerAdjustListCallback extends LoadingRequestCallback<DepositOwnerAdjustListModel> {
    public final DepositOwnerAdjustListActivity activity;

    /**
     * True for a page that replaces the list, false for a page appended to it; it is also passed
     * on to finishLoading.
     */
    public final boolean isRefresh;

    public DepositOwnerAdjustListCallback(DepositOwnerAdjustListActivity depositOwnerAdjustListActivity, boolean isRefresh, boolean showLoading) {
        super(depositOwnerAdjustListActivity, showLoading);
        this.activity = depositOwnerAdjustListActivity;
        this.isRefresh = isRefresh;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        // super runs first, then the unchanged lastId decides hasMore, so a failed page keeps the
        // previous page's more-pages answer.
        super.onBzError(simpleErrorMsg);
        DepositOwnerAdjustListActivity depositOwnerAdjustListActivity = this.activity;
        String str = depositOwnerAdjustListActivity.lastId;
        boolean hasMore = false;
        if (!(str == null || str.length() == 0)) {
            hasMore = true;
        }
        depositOwnerAdjustListActivity.finishLoading(this.isRefresh, hasMore);
    }

    @Override
    public final void onSuccess(DepositOwnerAdjustListModel depositOwnerAdjustListModel) {
        Object item;
        super.onSuccess(depositOwnerAdjustListModel);
        // A null model skips the adapter update; loading still finishes.
        if (depositOwnerAdjustListModel != null) {
            // Saved here because finishLoading below reads it back from the activity.
            this.activity.lastId = depositOwnerAdjustListModel.getLastId();
            List<DepositOwnerAdjustItemModel> list = depositOwnerAdjustListModel.getList();
            List itemList = null;
            if (list != null) {
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (DepositOwnerAdjustItemModel depositOwnerAdjustItemModel : list) {
                    // Adjustments with several products use the multi-product card
                    if (depositOwnerAdjustItemModel.getCountSpuNum() > 1) {
                        // Example: countSpuNum 3 gives a multi card with the whole product list,
                        // while countSpuNum 1 or 0 gives a single card.
                        item = new DepositOwnerAdjustMultiModel(depositOwnerAdjustItemModel.getAdjustmentNo(), depositOwnerAdjustItemModel.getStatusDesc(), depositOwnerAdjustItemModel.getProductList(), depositOwnerAdjustItemModel.getTotalQuantity(), depositOwnerAdjustItemModel.getTotalAmount(), depositOwnerAdjustItemModel.getShowAmount());
                    } else {
                        // Only the first product reaches a single card; getOrNull gives null for
                        // an empty list, and the null check covers a null list.
                        List<ProductModel> productList = depositOwnerAdjustItemModel.getProductList();
                        item = new DepositAdjustOwnerSingleModel(depositOwnerAdjustItemModel.getAdjustmentNo(), depositOwnerAdjustItemModel.getStatusDesc(), productList != null ? CollectionsKt.getOrNull(productList, 0) : null, depositOwnerAdjustItemModel.getTotalQuantity(), depositOwnerAdjustItemModel.getTotalAmount(), depositOwnerAdjustItemModel.getShowAmount());
                    }
                    arrayList.add(item);
                }
                itemList = arrayList;
            }
            // A null item list becomes empty, so a refresh then clears the adapter and, with
            // nothing left, shows the empty view.
            if (itemList == null) {
                itemList = CollectionsKt.emptyList();
            }
            DepositOwnerAdjustListActivity depositOwnerAdjustListActivity = this.activity;
            String str = depositOwnerAdjustListActivity.lastId;
            // finishLoading runs before the adapter changes, with hasMore false once the server
            // returns no lastId.
            depositOwnerAdjustListActivity.finishLoading(this.isRefresh, !(str == null || str.length() == 0));
            DuModuleAdapter duModuleAdapter = this.activity.adapter2;
            if (this.isRefresh) {
                duModuleAdapter.clearItems(true);
                duModuleAdapter.setItems(itemList);
            } else {
                duModuleAdapter.appendItems(itemList);
            }
            // Tested on the whole adapter, so an empty appended page that follows earlier rows
            // still calls onLoadMore rather than showing the empty view.
            if (duModuleAdapter.items.isEmpty()) {
                this.activity.showEmpty();
            } else {
                this.activity.onLoadMore();
            }
        } else {
            String lastId = this.activity.lastId;
            this.activity.finishLoading(this.isRefresh, !(lastId == null || lastId.length() == 0));
        }
    }
}
