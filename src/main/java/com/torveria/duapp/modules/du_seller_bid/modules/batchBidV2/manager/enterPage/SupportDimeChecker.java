/*
 * An entry-page check that shows a support-dime guide once for each user. When the confirm model
 * has non-empty support-dime text and the per-user MMKV flag reads false, it posts
 * "supportDimeGuide" to the bidding-no LiveData of the first SKU view model and returns NEW. It
 * returns CANCEL when the text is empty or the flag is already true. This method only reads the
 * flag and never writes it.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.manager.enterPage;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import app.router.ServiceLocator;

import com.torveria.duapp.common.utils.MmkvUtils;
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitType;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.manager.BaseBidCheckerV2;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model.BatchBidConfirmModelV2;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model.SpuBidCommonInfoModel;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.vm.BatchBidSkuViewModelV2;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class SupportDimeChecker extends BaseBidCheckerV2 {
    @Override
    @NotNull
    public final HitType getHitType() {
        String str;
        HitType hitType;
        SpuBidCommonInfoModel info;
        BatchBidConfirmModelV2 confirmModel = getConfirmModel();
        MutableLiveData<String> mutableLiveData = null;
        // A missing confirm model or common info leaves the text null, which leads to CANCEL.
        if (confirmModel == null || (info = confirmModel.getSpuSellerBidCommonInfo()) == null) {
            str = null;
        } else {
            str = info.getSupportDimeText();
        }
        if (str == null || str.length() == 0) {
            hitType = HitType.CANCEL;
        } else {
            String userId = ServiceLocator.getAccountService().getUserId();
            // The key is built per user, so user "123" reads "bid_support_dime_guide_key:123"; a
            // null user id is joined as the text "null".
            String key = "bid_support_dime_guide_key:" + userId;
            // Boolean.FALSE is passed as the default, so a user with no stored value gets the
            // guide.
            if (!((Boolean) MmkvUtils.get(Boolean.FALSE, key, null)).booleanValue()) {
                // With no SKU view models, firstOrNull returns null, so nothing is posted but the
                // result is still NEW.
                BatchBidSkuViewModelV2 batchBidSkuViewModelV2 = (BatchBidSkuViewModelV2) CollectionsKt.firstOrNull(getViewModel().getSkuViewModels());
                if (batchBidSkuViewModelV2 != null) {
                    mutableLiveData = batchBidSkuViewModelV2.getBiddingNoLiveData();
                }
                if (mutableLiveData != null) {
                    // The guide is triggered only by setting this LiveData value; whatever
                    // observes it decides how the guide is shown.
                    mutableLiveData.setValue("supportDimeGuide");
                }
                hitType = HitType.NEW;
            } else {
                hitType = HitType.CANCEL;
            }
        }
        return hitType;
    }

    public SupportDimeChecker(AppCompatActivity appCompatActivity) {
        super(appCompatActivity);
    }
}
