/*
 * Turns a transfer-list response into one row per allocation, choosing the row type by spu count,
 * and either replaces the adapter's rows on refresh or appends them. An allocation with a count of
 * 1 becomes a single row holding its first product, a count above 1 becomes a multi row holding
 * the full product list, and any other count adds no row. On a business error, a null body or a
 * success, finishLoading always gets the refresh flag and whether lastId is non-empty.
 */
package com.torveria.duapp.modules.depositv2.module.transfer;

import com.torveria.duapp.common.component.module.DuModuleAdapter;
import com.torveria.duapp.common.helper.net.facade.LoadingRequestCallback;
import com.torveria.duapp.modules.depositv2.module.transfer.model.DepositTransferItemModel;
import com.torveria.duapp.modules.depositv2.module.transfer.model.DepositTransferListModel;
import com.torveria.duapp.modules.depositv2.module.transfer.model.ProductModel;
import com.torveria.duapp.modules.depositv2.module.transfer.view.DepositTransferMultiModel;
import com.torveria.duapp.modules.depositv2.module.transfer.view.DepositTransferSingleModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;

public final class DepositTransferListCallback extends LoadingRequestCallback<DepositTransferListModel> {
    public final DepositTransferListActivity activity;
    public final boolean refresh;

    public DepositTransferListCallback(DepositTransferListActivity activity, boolean refresh, boolean isShowLoading) {
        super(activity, isShowLoading);
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        // A failed request leaves lastId as the previous page set it, so has-more reflects that
        // earlier page.
        this.activity.finishLoading(this.refresh, !(this.activity.lastId == null || this.activity.lastId.length() == 0));
    }

    @Override
    public final void onSuccess(DepositTransferListModel model) {
        super.onSuccess(model);
        if (model != null) {
            this.activity.lastId = model.getLastId();
            List items = new ArrayList();
            List<DepositTransferItemModel> list = model.getList();
            if (list != null) {
                for (Object item : list) {
                    DepositTransferItemModel itemModel = (DepositTransferItemModel) item;
                    if (itemModel.getCountSpuNum() == 1) {
                        List<ProductModel> productList = itemModel.getProductList();
                        // getOrNull gives null for an empty product list, so the single row can
                        // hold no product.
                        items.add(new DepositTransferSingleModel(itemModel.getAllocationNo(), itemModel.getStatusDesc(), productList == null ? null : CollectionsKt.getOrNull(productList, 0), itemModel.getTotalQuantity()));
                    } else if (itemModel.getCountSpuNum() > 1) {
                        items.add(new DepositTransferMultiModel(itemModel.getAllocationNo(), itemModel.getStatusDesc(), itemModel.getProductList(), itemModel.getTotalQuantity()));
                    }
                }
            }
            // This call comes after lastId is overwritten, so the has-more flag describes the page
            // just received.
            this.activity.finishLoading(this.refresh, !(this.activity.lastId == null || this.activity.lastId.length() == 0));
            DuModuleAdapter adapter = this.activity.moduleAdapter;
            if (this.refresh) {
                adapter.clearItems(true);
                adapter.setItems(items);
            } else {
                adapter.appendItems(items);
            }
            if (adapter.items.isEmpty()) {
                this.activity.showEmpty();
            } else {
                this.activity.onLoadMore();
            }
        } else {
            // With a null body, lastId keeps its previous value, and finishing still runs so
            // loading state ends.
            this.activity.finishLoading(this.refresh, !(this.activity.lastId == null || this.activity.lastId.length() == 0));
        }
    }
}
