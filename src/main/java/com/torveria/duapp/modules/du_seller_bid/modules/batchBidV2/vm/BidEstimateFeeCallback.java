/*
 * Applies an estimated-fee response to one SKU's batch bid view model by updating its poundage
 * detail list and its single-item income. Each callback keeps the skuId and bidType it was created
 * with. A response is ignored unless those still equal getLimitPrice() and the current
 * countLiveData value, so a late reply to an older request cannot overwrite values set for a newer
 * one.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.vm;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.du_mall_common.noback.model.PoundageExpenseShowDetailDtoModel;
import com.torveria.duapp.modules.du_mall_common.seller.model.BidEstimateFeeModel;
import com.torveria.duapp.modules.du_mall_common.seller.model.BidIncomeInfoModel;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;

public final class BidEstimateFeeCallback extends ToastErrorCallback<BidEstimateFeeModel> {
    public final int bidType;
    public final long skuId;
    public final BatchBidSkuViewModelV2 viewModel;

    public BidEstimateFeeCallback(long j, BatchBidSkuViewModelV2 batchBidSkuViewModelV2, int i) {
        this.skuId = j;
        this.viewModel = batchBidSkuViewModelV2;
        this.bidType = i;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        // Business errors get an extra toast with the server message after the base handling; a
        // null error passes null to showToast.
        ToastUtils.showToast(simpleErrorMsg != null ? simpleErrorMsg.msg : null);
    }

    @Override
    public final void onSuccess(BidEstimateFeeModel bidEstimateFeeModel) {
        final BatchBidSkuViewModelV2 batchBidSkuViewModelV2 = this.viewModel;
        super.onSuccess(bidEstimateFeeModel);
        if (this.skuId == batchBidSkuViewModelV2.getLimitPrice()) {
            Integer count = batchBidSkuViewModelV2.countLiveData.getValue();
            // A null count fails this check, so nothing is updated until countLiveData holds a
            // value.
            if (count != null && this.bidType == count) {
                List<PoundageExpenseShowDetailDtoModel> feeDetailList = bidEstimateFeeModel != null ? bidEstimateFeeModel.getFeeDetailList() : null;
                // The fee list is copied into a new mutable list before it is published; a missing
                // list is published as null.
                batchBidSkuViewModelV2.getPoundageDetailLiveData().setValue(feeDetailList != null ? CollectionsKt.toMutableList((Collection) feeDetailList) : null);
                BidIncomeInfoModel incomeInfo = bidEstimateFeeModel != null ? bidEstimateFeeModel.getIncomeInfo() : null;
                // Missing income info is published as 0 rather than null, for example a response
                // without getIncomeInfo() gives 0L.
                batchBidSkuViewModelV2.incomeLiveData.setValue(Long.valueOf(incomeInfo != null ? incomeInfo.getExpenseIncomeSingle() : 0L));
            }
        }
    }
}
