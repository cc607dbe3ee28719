/*
 * An entry-page check on the after-sales change description in the batch-bid confirm model. If the
 * description is missing or empty, the check returns CANCEL and shows nothing. Otherwise it shows
 * a dialog with that description and a single "我知道了" button. That button's callback is an
 * AfterSaleChangeDialogHandler bound to this checker, and the check returns NEW.
 * EnterPageConfirmCallback in this package takes a checker of this type and resumes its view model
 * with continueCheck once a request succeeds.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.manager.enterPage;

import androidx.appcompat.app.AppCompatActivity;

import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel;
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogType;
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory;
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitType;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.manager.BaseBidCheckerV2;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model.BatchBidConfirmModelV2;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model.SpuBidCommonInfoModel;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.AfterSaleDtoModel;

import org.jetbrains.annotations.NotNull;

public final class AfterSaleChangeChecker extends BaseBidCheckerV2 {
    @Override
    @NotNull
    public final HitType getHitType() {
        AfterSaleDtoModel afterSaleDtoModel;
        HitType hitType;
        String str = null;
        String afterSalesChgDesc;
        SpuBidCommonInfoModel commonInfo;
        BatchBidConfirmModelV2 confirmModel = getConfirmModel();
        // A missing confirm model, common info or after-sale DTO at any step leaves the
        // description null, which leads to CANCEL.
        if (confirmModel == null || (commonInfo = confirmModel.getSpuSellerBidCommonInfo()) == null) {
            afterSaleDtoModel = null;
        } else {
            afterSaleDtoModel = commonInfo.getAfterSaleDTO();
        }
        if (afterSaleDtoModel == null) {
            afterSalesChgDesc = null;
        } else {
            afterSalesChgDesc = afterSaleDtoModel.getAfterSalesChgDesc();
        }
        // An empty string is treated the same as no description, so the dialog only appears when
        // there is text to show.
        if (afterSalesChgDesc == null || afterSalesChgDesc.length() == 0) {
            hitType = HitType.CANCEL;
        } else {
            // The description is read again through the same null-safe chain to supply the dialog
            // body.
            BatchBidConfirmModelV2 confirmModel2 = getConfirmModel();
            AfterSaleDtoModel afterSaleDTO = null;
            if (confirmModel2 != null) {
                SpuBidCommonInfoModel spuSellerBidCommonInfo = confirmModel2.getSpuSellerBidCommonInfo();
                if (spuSellerBidCommonInfo != null) {
                    afterSaleDTO = spuSellerBidCommonInfo.getAfterSaleDTO();
                }
            }
            if (afterSaleDTO != null) {
                str = afterSaleDTO.getAfterSalesChgDesc();
            }
            String str2 = str;
            String str3 = "我知道了";
            // The handler keeps this checker so its confirm action can reach the checker and its
            // view model.
            AfterSaleChangeDialogHandler confirmCallback = new AfterSaleChangeDialogHandler(this);
            // Only confirm text and a confirm callback are given; the cancel text and its callback
            // stay null.
            MallDialogBasicModel mallDialogBasicModel = new MallDialogBasicModel("“售后无忧”服务变更", str2, Boolean.FALSE, 8388611, null, null, null, null, null, str3, null, confirmCallback, null, null, Boolean.FALSE, true, MallDialogType.NORMAL, false, false, null, null, null, true, "dialogTag", null, 1000L, null, null, false, true, null, false, false, false, false, false);
            MallDialogFactory.createDialogWithTag(getActivity(), mallDialogBasicModel);
            // NEW marks the check as hit because a dialog was just opened.
            hitType = HitType.NEW;
        }
        return hitType;
    }

    public AfterSaleChangeChecker(AppCompatActivity appCompatActivity) {
        super(appCompatActivity);
    }
}
