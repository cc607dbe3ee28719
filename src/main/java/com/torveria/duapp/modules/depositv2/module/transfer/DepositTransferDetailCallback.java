/*
 * Turns a transfer-detail response into adapter rows for the detail activity. On refresh it
 * replaces every row; on load-more it inserts the new page just before the three trailing rows.
 * Each product yields a spacing and divider group, which is skipped before the first product on
 * refresh, then a product header row, then its sku models as rows. A refresh also wraps the
 * product rows with status, park, spacing and title rows above and spacing and info rows below.
 * The response's lastId is stored on the activity first and is later read to reset or update the
 * load-more helper.
 */
package com.torveria.duapp.modules.depositv2.module.transfer;

import com.torveria.duapp.common.component.module.DuModuleAdapter;
import com.torveria.duapp.common.component.module.ModuleEmptyModel;
import com.torveria.duapp.common.component.module.ModuleSpaceModel;
import com.torveria.duapp.common.helper.net.facade.LoadingRequestCallback;
import com.torveria.duapp.modules.depositv2.module.transfer.model.DepositTransferDetailModel;
import com.torveria.duapp.modules.depositv2.module.transfer.model.ProductModel;
import com.torveria.duapp.modules.depositv2.module.transfer.model.SkuModel;
import com.torveria.duapp.modules.depositv2.module.transfer.view.DepositTransferInfoModel;
import com.torveria.duapp.modules.depositv2.module.transfer.view.DepositTransferParkModel;
import com.torveria.duapp.modules.depositv2.module.transfer.view.DepositTransferSpuModel;
import com.torveria.duapp.modules.depositv2.module.transfer.view.DepositTransferStatusModel;
import com.torveria.duapp.modules.depositv2.module.transfer.view.DepositTransferTitleModel;

import app.display.ScreenUtils;
import app.loadmore.LoadMorePresenter;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DepositTransferDetailCallback extends LoadingRequestCallback<DepositTransferDetailModel> {
    public final DepositTransferDetailActivity activity;
    /**
     * True means this response replaces the whole list and gets header and footer rows; false
     * means it is an extra page spliced into the existing list.
     */
    public final boolean refresh;

    public DepositTransferDetailCallback(DepositTransferDetailActivity activity, boolean refresh, boolean isShowLoading) {
        super(activity, isShowLoading);
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public final void onSuccess(DepositTransferDetailModel t) {
        super.onSuccess(t);
        DepositTransferDetailModel model = (DepositTransferDetailModel) t;
        if (model != null) {
            // This is stored before the rows are built because the reset check and updateHasMore
            // below both read the activity's copy.
            this.activity.lastId = model.getLastId();
            List items = new ArrayList();
            int idx = 0;
            List<ProductModel> list = model.getList();
            if (list != null) {
                for (Object item : list) {
                    int next = idx + 1;
                    // idx only goes negative after int overflow past Integer.MAX_VALUE, and in
                    // that case this call throws instead of continuing with a wrong index.
                    if (idx < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    ProductModel product = (ProductModel) item;
                    // on a refresh the first product is not preceded by spacing and a divider
                    if(idx > 0 || !this.refresh) {
                        items.add(new ModuleEmptyModel(ScreenUtils.dpToPx(8), 2));
                        items.add(new ModuleSpaceModel(ScreenUtils.dpToPx(0.5f), ScreenUtils.dpToPx(20f), ScreenUtils.dpToPx(20f), 2));
                        items.add(new ModuleEmptyModel(ScreenUtils.dpToPx(16), 2));
                    }
                    items.add(new DepositTransferSpuModel(product.getArticleNumber(), product.getProductImgUrl(), product.getProductName()));
                    List<SkuModel> skuList = product.getSkuList();
                    if (skuList == null) {
                        skuList = CollectionsKt.emptyList();
                    }
                    // The sku models go into the list as rows themselves, and a null sku list adds
                    // no rows.
                    items.addAll(skuList);
                    idx = next;
                }
            }
            if (this.refresh) {
                // The inserts at indices 0 to 3 run in this order, so status, park, space and
                // title lead the list and product rows start at index 4.
                items.add(0, new DepositTransferStatusModel(model.getStateInfo(), model.getStatusDesc()));
                items.add(1, new DepositTransferParkModel(model.getInboundWarehouseZoneName(), model.getOutboundWarehouseZoneName()));
                items.add(2, new ModuleSpaceModel(0, 0, 0, 15));
                items.add(3, new DepositTransferTitleModel(model.getStatus(), model.getTotalNumDesc()));
                // These three footer rows are the last three rows, which the load-more branch
                // counts back from when it picks its insert point.
                items.add(new ModuleEmptyModel(ScreenUtils.dpToPx(20), 2));
                items.add(new ModuleSpaceModel(0, 0, 0, 15));
                items.add(new DepositTransferInfoModel(this.activity.allocationNo, model.getCreateTime(), model.getFinishTime()));
            }
            DuModuleAdapter adapter = this.activity.adapter;
            if (this.refresh) {
                // When a refresh returns a null or empty lastId, load-more state is reset before
                // the rows are replaced.
                if (this.activity.lastId == null || this.activity.lastId.length() == 0) {
                    LoadMorePresenter loadHelper = this.activity.loadHelper;
                    if (loadHelper != null) {
                        loadHelper.resetLoadMore();
                    }
                }
                adapter.clearItems(true);
                adapter.setItems(items);
            } else {
                // Counting back three rows puts the page before the footer rows; for example, with
                // 20 rows it inserts at 17. With fewer than three rows the index is negative and
                // nothing is inserted.
                int index = adapter.items.size() - 3;
                if (index >= 0 && index <= adapter.items.size()) {
                    adapter.items.addAll(index, items);
                    adapter.notifyItemRangeInserted(index, items.size());
                }
            }
            // The empty check runs on the adapter after the update, so on load-more it sees
            // earlier pages too.
            if (adapter.items.isEmpty()) {
                this.activity.showEmpty();
            } else {
                this.activity.onLoadMore();
            }
            LoadMorePresenter loadHelper1 = this.activity.loadHelper;
            if (loadHelper1 != null) {
                // The has-more state is updated from the lastId written at the start of this
                // method.
                loadHelper1.updateHasMore(this.activity.lastId);
            }
        }
    }
}
