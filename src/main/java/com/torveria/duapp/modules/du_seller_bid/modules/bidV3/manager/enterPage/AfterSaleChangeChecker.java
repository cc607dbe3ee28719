/*
 * Entry-page check for a changed after-sales service description on the bid model. getHitType
 * returns CANCEL when the description is absent or empty. Otherwise it shows a notice dialog with
 * the description as its content and returns NEW. The inherited getBidModel and getActivity supply
 * the data and the host.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.enterPage;

import androidx.appcompat.app.AppCompatActivity;

import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory;
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel;
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogType;
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitType;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.BaseBidChecker;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.AfterSaleDtoModel;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.SellerBidModel;

import org.jetbrains.annotations.NotNull;

public final class AfterSaleChangeChecker extends BaseBidChecker {
    @Override
    @NotNull
    public HitType getHitType() {
        HitType hitType;
        String str = null;
        AfterSaleDtoModel afterSaleDTO;
        String afterSalesChgDesc;
        SellerBidModel bidModel = getBidModel();
        if (bidModel != null && (afterSaleDTO = bidModel.getAfterSaleDTO()) != null) {
            afterSalesChgDesc = afterSaleDTO.getAfterSalesChgDesc();
        } else {
            afterSalesChgDesc = null;
        }
        // A null bid model, a null after-sale DTO and a null or empty description all land here
        // and show nothing.
        if (afterSalesChgDesc == null || afterSalesChgDesc.length() == 0) {
            hitType = HitType.CANCEL;
        } else {
            // The description is read again through the same null checks, so str holds the same
            // non-empty text checked above as long as the model has not changed in between.
            SellerBidModel bidModel2 = getBidModel();
            if (bidModel2 != null) {
                AfterSaleDtoModel afterSaleDTO2 = bidModel2.getAfterSaleDTO();
                if (afterSaleDTO2 != null) {
                    str = afterSaleDTO2.getAfterSalesChgDesc();
                }
            }
            AfterSaleChangeCheckerShowDialogCallback onConfirm = new AfterSaleChangeCheckerShowDialogCallback(this);
            // Title, content, confirm text and action are given; every other field keeps its default.
            MallDialogBasicModel mallDialogBasicModel = new MallDialogBasicModel("\u201c\u552e\u540e\u65e0\u5fe7\u201d\u670d\u52a1\u53d8\u66f4",
                    str, Boolean.FALSE, 17, null, null, null, null, null, "\u6211\u77e5\u9053\u4e86", null, onConfirm, null, null, Boolean.TRUE,
                    true, MallDialogType.NORMAL, false, false, null, null, null, true, "dialogTag", null, 1000L, null, null, false, true,
                    null, false, false, false, false, false);
            // NEW is returned only on this path, which is the only one that shows a dialog.
            MallDialogFactory.show(getActivity(), mallDialogBasicModel);
            hitType = HitType.NEW;
        }
        return hitType;
    }

    public AfterSaleChangeChecker(@NotNull AppCompatActivity appCompatActivity) {
        super(appCompatActivity);
    }
}
