/*
 * An entry-page check that warns about repeat submission. When the confirm model's common info
 * carries a non-empty duplicate-submit toast, the check shows it in a "提示" dialog with a single
 * "我知道了" button and returns NEW. Otherwise it returns CANCEL without showing anything. Unlike
 * AfterSaleChangeChecker, no confirm callback is attached, so pressing the button does not call
 * back into this checker.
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

import org.jetbrains.annotations.NotNull;

public final class DuplicateSubmitChecker extends BaseBidCheckerV2 {
    @Override
    @NotNull
    public final HitType getHitType() {
        String str;
        HitType hitType;
        String preventDuplicateSubmitToast;
        SpuBidCommonInfoModel commonInfo;
        BatchBidConfirmModelV2 confirmModel = getConfirmModel();
        // Any null link among the confirm model, common info or toast text yields null, which
        // leads to CANCEL.
        if (confirmModel == null || (commonInfo = confirmModel.getSpuSellerBidCommonInfo()) == null) {
            preventDuplicateSubmitToast = null;
        } else {
            preventDuplicateSubmitToast = commonInfo.getPreventDuplicateSubmitToast();
        }
        // An empty toast counts as absent.
        if (preventDuplicateSubmitToast == null || preventDuplicateSubmitToast.length() == 0) {
            hitType = HitType.CANCEL;
        } else {
            // The toast is fetched again with the same null-safe chain and becomes the dialog
            // body.
            BatchBidConfirmModelV2 confirmModel2 = getConfirmModel();
            str = null;
            if (confirmModel2 != null) {
                SpuBidCommonInfoModel spuSellerBidCommonInfo = confirmModel2.getSpuSellerBidCommonInfo();
                if (spuSellerBidCommonInfo != null) {
                    str = spuSellerBidCommonInfo.getPreventDuplicateSubmitToast();
                }
            }
            // The confirm callback is null here, so the button only closes the dialog.
            MallDialogBasicModel mallDialogBasicModel = new MallDialogBasicModel("提示", str, Boolean.FALSE, 17, null, null, null, null, null, "我知道了", null, null, null, null, Boolean.TRUE, true, MallDialogType.NORMAL, false, false, null, null, null, true, "dialogTag", null, 1000L, null, null, false, true, null, false, false, false, false, false);
            MallDialogFactory.createDialogWithTag(getActivity(), mallDialogBasicModel);
            // NEW is returned because the dialog was shown.
            hitType = HitType.NEW;
        }
        return hitType;
    }

    public DuplicateSubmitChecker(AppCompatActivity appCompatActivity) {
        super(appCompatActivity);
    }
}
