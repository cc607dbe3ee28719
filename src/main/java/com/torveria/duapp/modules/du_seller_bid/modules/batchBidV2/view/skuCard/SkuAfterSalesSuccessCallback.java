/*
 * Progress-dialog callback applied after an after-sales choice request succeeds. It changes shared
 * state in two places: the SKU view model's deposit LiveData, whose observers see the new code,
 * and the ProductAfterSalesModel passed in. In that model, every detail whose inner choice equals
 * the chosen code is marked selected and all others are cleared.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.modules.du_mall_common.noback.model.DetailModel;
import com.torveria.duapp.modules.du_mall_common.noback.model.ProductAfterSalesDetailModel;
import com.torveria.duapp.modules.du_mall_common.noback.model.ProductAfterSalesModel;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.vm.BatchBidSkuViewModelV2;

import java.util.List;

import kotlin.Pair;

import org.jetbrains.annotations.Nullable;

/**
 * After the after-sales choice is saved, pushes choice.first into the SKU view model's deposit (after-sales type), hides the
 * confirm button and marks the matching detail as selected.
 */
public final class SkuAfterSalesSuccessCallback extends ProgressDialogCallback<Object> {

    public final BatchBidSkuAfterSalesViewV2 afterSalesView;
    public final Pair<Integer, String> choice;
    public final ProductAfterSalesModel afterSalesModel;

    public SkuAfterSalesSuccessCallback(BatchBidSkuAfterSalesViewV2 batchBidSkuAfterSalesViewV2, Pair<Integer, String> pair, ProductAfterSalesModel productAfterSalesModel, Context context) {
        // The context is cast to Activity, so a non-Activity context makes construction throw
        // ClassCastException.
        super((Activity) context, true);
        this.afterSalesView = batchBidSkuAfterSalesViewV2;
        this.choice = pair;
        this.afterSalesModel = productAfterSalesModel;
    }

    @Override // com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback
    public final void onSuccess(@Nullable Object obj) {
        BatchBidSkuViewModelV2 skuViewModel = this.afterSalesView.getSkuViewModel();
        MutableLiveData mutableLiveData = null;
        // A view without a view model skips the LiveData update, but the model below is still
        // updated.
        if (skuViewModel != null) {
            mutableLiveData = skuViewModel.getDepositLiveData();
        }
        Pair pair = this.choice;
        if (mutableLiveData != null) {
            // LiveData.setValue must be called on the main thread.
            mutableLiveData.setValue(pair.getFirst());
        }
        ProductAfterSalesModel productAfterSalesModel = this.afterSalesModel;
        ProductAfterSalesDetailModel productAfterSalesDetail = productAfterSalesModel.getProductAfterSalesDetail();
        if (productAfterSalesDetail != null) {
            productAfterSalesDetail.setShowConfirmBtn(Boolean.FALSE);
        }
        // The detail is read again rather than reused, and a missing detail or a null list leaves
        // all selections as they were.
        ProductAfterSalesDetailModel productAfterSalesDetail2 = productAfterSalesModel.getProductAfterSalesDetail();
        if (productAfterSalesDetail2 != null) {
            List<DetailModel> details = productAfterSalesDetail2.getDetails();
            if (details != null) {
                for (DetailModel detailModel : details) {
                    Integer innerChoice = detailModel.getInnerChoice();
                    // pair.getFirst() is unboxed here, so a null first element throws
                    // NullPointerException. Example: with choice (2, text) and details whose inner
                    // choices are 1, 2 and null, the selections become false, true and false.
                    int intValue = ((Number) pair.getFirst()).intValue();
                    detailModel.setSelected(innerChoice != null && innerChoice.intValue() == intValue);
                }
            }
        }
    }
}
