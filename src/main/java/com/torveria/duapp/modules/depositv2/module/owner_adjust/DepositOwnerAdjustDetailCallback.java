/*
 * Turns one page of an owner-adjust detail response into adapter rows. A refresh page starts with
 * header sections. Each product then adds an SPU row, a SKU title and one row per SKU, with
 * separator rows between products, and pages after the first are appended instead of replacing the
 * list. The response's lastId is stored on the activity and decides the load-more reset, the
 * bottom padding on the last page, and updateHasMore.
 */
package com.torveria.duapp.modules.depositv2.module.owner_adjust;

import com.torveria.duapp.common.component.module.DuModuleAdapter;
import com.torveria.duapp.common.component.module.ModuleEmptyModel;
import com.torveria.duapp.common.component.module.ModuleItemModel;
import com.torveria.duapp.common.component.module.ModuleDividerModel;
import com.torveria.duapp.common.component.module.ModuleSpaceModel;
import com.torveria.duapp.common.helper.net.facade.LoadingRequestCallback;
import com.torveria.duapp.modules.depositv2.module.owner_adjust.model.DepositAdjustOwnerDetailModel;
import com.torveria.duapp.modules.depositv2.module.owner_adjust.model.ProductModel;
import com.torveria.duapp.modules.depositv2.module.owner_adjust.model.SkuModel;
import com.torveria.duapp.modules.depositv2.module.owner_adjust.view.DepositAdjustOwnerInfoModel;
import com.torveria.duapp.modules.depositv2.module.owner_adjust.view.DepositAdjustOwnerNameModel;
import com.torveria.duapp.modules.depositv2.module.owner_adjust.view.DepositAdjustOwnerSkuModel;
import com.torveria.duapp.modules.depositv2.module.owner_adjust.view.DepositAdjustOwnerSkuTitleModel;
import com.torveria.duapp.modules.depositv2.module.owner_adjust.view.DepositAdjustOwnerSpuModel;
import com.torveria.duapp.modules.depositv2.module.owner_adjust.view.DepositAdjustOwnerStatusModel;
import com.torveria.duapp.modules.depositv2.module.owner_adjust.view.DepositAdjustTitleModel;

import app.display.ScreenUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.loadmore.LoadMorePresenter;

public final class DepositOwnerAdjustDetailCallback extends LoadingRequestCallback<DepositAdjustOwnerDetailModel> {
    public final DepositOwnerAdjustDetailActivity activity;

    public final boolean isRefresh;

    /**
     * isRefresh decides whether header rows are built and whether rows replace or extend the list;
     * showLoading only goes to the base class.
     */
    public DepositOwnerAdjustDetailCallback(DepositOwnerAdjustDetailActivity depositOwnerAdjustDetailActivity, boolean isRefresh, boolean showLoading) {
        super(depositOwnerAdjustDetailActivity, showLoading);
        this.activity = depositOwnerAdjustDetailActivity;
        this.isRefresh = isRefresh;
    }

    @Override
    public final void onSuccess(DepositAdjustOwnerDetailModel depositAdjustOwnerDetailModel) {
        Iterable iterable;
        super.onSuccess(depositAdjustOwnerDetailModel);
        // A null model changes nothing beyond what the base onSuccess does: lastId, the adapter
        // and the load-more state stay as they were.
        if (depositAdjustOwnerDetailModel != null) {
            // Stored before the rows are built because every later step reads the new value from
            // the activity, not from the model.
            this.activity.lastId = depositAdjustOwnerDetailModel.getLastId();
            ArrayList arrayList = new ArrayList();
            // The header sections are only built for the first page
            if (this.isRefresh) {
                arrayList.add(new DepositAdjustOwnerStatusModel(depositAdjustOwnerDetailModel.getStateInfo(), depositAdjustOwnerDetailModel.getStatusDesc()));
                arrayList.add(new DepositAdjustOwnerNameModel(depositAdjustOwnerDetailModel.getSourceUserName(), depositAdjustOwnerDetailModel.getTargetUserName()));
                arrayList.add(new ModuleDividerModel(0, ScreenUtils.dpToPx(20.0f), ScreenUtils.dpToPx(20.0f), 3));
                arrayList.add(new DepositAdjustOwnerInfoModel(depositAdjustOwnerDetailModel.getAdjustmentNo(), depositAdjustOwnerDetailModel.getCreateTime(), depositAdjustOwnerDetailModel.getWarehouseZoneName(), depositAdjustOwnerDetailModel.getTotalAmount(), depositAdjustOwnerDetailModel.getShowAmount()));
                arrayList.add(new ModuleSpaceModel(0, 0, 0, 15));
                arrayList.add(new DepositAdjustTitleModel(depositAdjustOwnerDetailModel.getTotalNumDesc()));
            }
            List<ProductModel> list = depositAdjustOwnerDetailModel.getList();
            if (list != null) {
                Iterator iterator = list.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    int nextIndex = index + 1;
                    // index only goes negative after int overflow past Integer.MAX_VALUE products,
                    // and throwIndexOverflow then throws.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    ProductModel productModel = (ProductModel) iterator.next();
                    // Every product except the first on a refresh page gets the three separator
                    // rows, so on a later page even its first product is separated from the rows
                    // already shown.
                    if (index > 0 || !this.isRefresh) {
                        arrayList.add(new ModuleEmptyModel(ScreenUtils.dpToPx(16), 2));
                        arrayList.add(new ModuleSpaceModel(ScreenUtils.dpToPx(0.5f), ScreenUtils.dpToPx(20.0f), ScreenUtils.dpToPx(20.0f), 2));
                        arrayList.add(new ModuleEmptyModel(ScreenUtils.dpToPx(20.0f), 2));
                    }
                    arrayList.add(new DepositAdjustOwnerSpuModel(productModel.getArticleNumber(), productModel.getProductImgUrl(), productModel.getProductName()));
                    // The status comes from the whole adjustment, so every SKU title and SKU row
                    // on a page carries the same value.
                    int status = depositAdjustOwnerDetailModel.getStatus();
                    DepositAdjustOwnerSkuTitleModel skuTitleModel = new DepositAdjustOwnerSkuTitleModel();
                    skuTitleModel.status = status;
                    arrayList.add(skuTitleModel);
                    List<SkuModel> skuList = productModel.getSkuList();
                    if (skuList != null) {
                        ArrayList skuItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(skuList, 10));
                        for (SkuModel skuModel : skuList) {
                            int status2 = depositAdjustOwnerDetailModel.getStatus();
                            DepositAdjustOwnerSkuModel depositAdjustOwnerSkuModel = new DepositAdjustOwnerSkuModel(skuModel, status2);
                            skuItems.add(depositAdjustOwnerSkuModel);
                        }
                        iterable = skuItems;
                    } else {
                        iterable = null;
                    }
                    // A product with a null SKU list still gets its SPU and title rows, just no
                    // SKU rows. Example: a refresh with two products, the first with three SKUs
                    // and the second with a null list, gives 6 header rows, 5 rows for the first
                    // product and 5 for the second (3 separators, SPU, title), 16 in all.
                    if (iterable == null) {
                        iterable = CollectionsKt.emptyList();
                    }
                    arrayList.addAll((Collection) iterable);
                    index = nextIndex;
                }
            }
            DuModuleAdapter duModuleAdapter = this.activity.adapter;
            // On a refresh the load-more state is reset only when this is also the last page, and
            // the old rows are cleared before the new list is set.
            if (this.isRefresh) {
                String str = this.activity.lastId;
                if (str == null || str.length() == 0) {
                    LoadMorePresenter loadMorePresenter = this.activity.loadMorePresenter;
                    if (loadMorePresenter != null) {
                        loadMorePresenter.resetLoadMore();
                    }
                }
                duModuleAdapter.clearItems(true);
                duModuleAdapter.setItems(arrayList);
            } else {
                duModuleAdapter.appendItems(arrayList);
            }
            // Checked on the whole adapter, so an empty later page that follows earlier rows does
            // not show the empty view.
            if (duModuleAdapter.items.isEmpty()) {
                this.activity.showEmpty();
            } else {
                this.activity.onLoadMore();
                // The footer padding is appended after onLoadMore and only once a page arrives
                // with no lastId.
                String str2 = this.activity.lastId;
                // Last page: add the bottom padding
                if (str2 == null || str2.length() == 0) {
                    duModuleAdapter.appendItems(CollectionsKt.mutableListOf(new ModuleItemModel[]{new ModuleEmptyModel(ScreenUtils.dpToPx(17), 2), new ModuleSpaceModel(0, 0, 0, 15)}));
                }
            }
            // Runs for both refresh and append, after the rows are in place, with the lastId just
            // stored.
            LoadMorePresenter loadMorePresenter2 = this.activity.loadMorePresenter;
            if (loadMorePresenter2 != null) {
                loadMorePresenter2.updateHasMore(this.activity.lastId);
            }
        }
    }
}
