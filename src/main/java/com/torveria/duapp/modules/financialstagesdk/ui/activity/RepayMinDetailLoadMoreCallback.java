/*
 * Network callback for loading the next page of the min-repayment detail list. On success it
 * records the page's lastId on the activity and appends to the activity's item list: an interest
 * title if none is shown yet, one item per fee record, and, on the final page, a single prepay
 * entry. It then pushes that list to the adapter. onFinish ends the load-more spinner and tells it
 * whether more pages remain, based on the lastId the activity holds at that time.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.common.component.module.NormalModuleAdapter;
import com.torveria.duapp.modules.financialstagesdk.model.repaymin.FeeRecordModel;
import com.torveria.duapp.modules.financialstagesdk.model.repaymin.RepayMinDetailInterestItemModel;
import com.torveria.duapp.modules.financialstagesdk.model.repaymin.RepayMinDetailInterestTitleModel;
import com.torveria.duapp.modules.financialstagesdk.model.repaymin.RepayMinDetailLoadMoreModel;
import com.torveria.duapp.modules.financialstagesdk.model.repaymin.RepayMinDetailResultModel;
import com.torveria.duapp.modules.financialstagesdk.model.repaymin.RepayMinPrePayModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RepayMinDetailLoadMoreCallback extends BaseNetCallback {

    public final RepayMinDetailActivity activity;

    public RepayMinDetailLoadMoreCallback(RepayMinDetailActivity repayMinDetailActivity) {
        super(repayMinDetailActivity);
        this.activity = repayMinDetailActivity;
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        String lastId = this.activity.getLastId();
        // finishLoadMore receives true when lastId is non-empty, meaning another page may follow;
        // a null or "" id yields false.
        this.activity.binding.smartLayout.finishLoadMore(!(lastId == null || lastId.length() == 0));
    }

    @Override
    public void onSuccess(Object obj) {
        List list;
        RepayMinDetailLoadMoreModel repayMinDetailLoadMoreModel = (RepayMinDetailLoadMoreModel) obj;
        super.onSuccess(repayMinDetailLoadMoreModel);
        // A null model leaves lastId and the list unchanged.
        if (repayMinDetailLoadMoreModel != null) {
            this.activity.setLastId(repayMinDetailLoadMoreModel.getLastId());
            List<FeeRecordModel> feeRecords = repayMinDetailLoadMoreModel.getFeeRecords();
            NormalModuleAdapter normalModuleAdapter = this.activity.getAdapter();
            ArrayList items2 = this.activity.getItems();
            // The interest title goes in once, ahead of the first records shown
            if (feeRecords != null && !feeRecords.isEmpty()) {
                boolean hasTitle = false;
                // This check reads the adapter's current items, so a title already shown from an
                // earlier page is not added twice; adding one also needs detailResult to be
                // loaded.
                Iterator it = normalModuleAdapter.getItems().iterator();
                while (it.hasNext()) {
                    if (it.next() instanceof RepayMinDetailInterestTitleModel) {
                        hasTitle = true;
                        break;
                    }
                }
                if (!hasTitle && this.activity.detailResult != null) {
                    items2.add(new RepayMinDetailInterestTitleModel(this.activity.detailResult));
                }
            }
            // A null record list becomes empty, so the loop adds nothing but the prepay check
            // below still runs.
            if (feeRecords == null) {
                list = CollectionsKt.emptyList();
            } else {
                list = feeRecords;
            }
            Iterator it2 = list.iterator();
            while (it2.hasNext()) {
                items2.add(new RepayMinDetailInterestItemModel((FeeRecordModel) it2.next()));
            }
            RepayMinDetailResultModel repayMinDetailResultModel = this.activity.detailResult;
            String newLastId = repayMinDetailLoadMoreModel.getLastId();
            // On the last page, append the prepay entry once
            if (repayMinDetailResultModel != null && repayMinDetailResultModel.getPreRepay() && (newLastId == null || newLastId.length() == 0)) {
                // This search is over the activity's own list; with preRepay true and a null or
                // empty new lastId, a RepayMinPrePayModel is added only if none is there yet.
                boolean hasPrePay = false;
                Iterator it3 = items2.iterator();
                while (it3.hasNext()) {
                    if (it3.next() instanceof RepayMinPrePayModel) {
                        hasPrePay = true;
                        break;
                    }
                }
                if (!hasPrePay) {
                    items2.add(new RepayMinPrePayModel(this.activity.detailResult));
                }
            }
            // The activity's list, now with this page appended, is handed to the adapter as a
            // whole.
            normalModuleAdapter.setItems(items2);
        }
    }
}
