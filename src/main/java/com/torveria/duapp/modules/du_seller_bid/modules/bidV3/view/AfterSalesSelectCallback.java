/*
 * Runs after a request succeeds and applies the chosen after-sales option to the bid view,
 * ignoring the response data. It stores the choice number in the view model's live data, hides the
 * confirm button on the detail model, marks as selected only the detail entries whose inner choice
 * matches, and then redraws the module list. The view's after-sales model is the shared state that
 * these steps read and change.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.modules.du_mall_common.noback.model.DetailModel;
import com.torveria.duapp.modules.du_mall_common.noback.model.ProductAfterSalesDetailModel;
import com.torveria.duapp.modules.du_mall_common.noback.model.ProductAfterSalesModel;

import java.util.List;

import kotlin.Pair;

import org.jetbrains.annotations.Nullable;

public final class AfterSalesSelectCallback extends ProgressDialogCallback<Object> {

    public final Pair<Integer, String> selection;
    public final BidAfterSalesViewV3 view;

    public AfterSalesSelectCallback(BidAfterSalesViewV3 view, Pair<Integer, String> pair, Context context) {
        // The context is cast to Activity, so a plain non-Activity Context fails with
        // ClassCastException here.
        super((Activity) context, false);
        this.view = view;
        this.selection = pair;
    }

    @Override
    public final void onSuccess(@Nullable Object data) {
        List<DetailModel> details;
        ProductAfterSalesModel afterSalesModel = this.view.getAfterSalesModel();
        // With no after-sales model, nothing happens at all: the live data is not updated and the
        // list is not redrawn.
        if (afterSalesModel != null) {

            MutableLiveData selectLiveData = this.view.getVm().getAfterSaleChoiceLiveData();
            Pair<Integer, String> pair = this.selection;
            selectLiveData.setValue(pair.getFirst());
            ProductAfterSalesDetailModel productAfterSalesDetail2 = afterSalesModel.getProductAfterSalesDetail();
            if (productAfterSalesDetail2 != null) {
                productAfterSalesDetail2.setShowConfirmBtn(Boolean.FALSE);
            }
            ProductAfterSalesDetailModel afterSalesDetail = afterSalesModel.getProductAfterSalesDetail();
            if (afterSalesDetail != null && (details = afterSalesDetail.getDetails()) != null) {
                for (DetailModel it2 : details) {
                    Integer innerChoice = it2.getInnerChoice();
                    // pair.getFirst() is unboxed, so it must not be null. An entry is selected
                    // only when its innerChoice equals it. For choice 2, entries with innerChoice
                    // 1, 2 and null become false, true and false.
                    it2.setSelected(innerChoice != null && innerChoice.intValue() == ((Number) pair.getFirst()).intValue());
                }
            }
            // The selection flags were changed in place on the models, so the adapter has to be
            // told to rebind.
            this.view.getModuleAdapter().notifyDataSetChanged();
        }
    }
}
