/*
 * An entry-page check on the payment-setting popup in the confirm model's pay info. It returns
 * CANCEL unless that setting exists and isPopup is true. When it is true, the check shows a dialog
 * with the setting's title and hint and two buttons. The cancel button runs
 * PaymentSettingFinishAction, which receives the setting and this checker. The setting button runs
 * PaymentSettingMerchantAction, which receives this checker. The check then returns NEW. For
 * settings that are not forced, the popup is also reported to the server through
 * confirmPaymentSettingPopup.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.manager.enterPage;

import androidx.appcompat.app.AppCompatActivity;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_common.api.MallCommonApi;
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel;
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogType;
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory;
import com.torveria.duapp.modules.du_mall_common.model.PaymentSettingModel;
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitType;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.manager.BaseBidCheckerV2;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model.BatchBidConfirmModelV2;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model.SpuBidCommonInfoModel;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.PayInfoDTOModel;

import org.jetbrains.annotations.NotNull;

public final class PaymentSettingChecker2 extends BaseBidCheckerV2 {
    @Override
    @NotNull
    public final HitType getHitType() {
        PaymentSettingModel paymentSettingModel;
        // CANCEL is the default result, used when no popup is needed.
        HitType hitType = HitType.CANCEL;
        SpuBidCommonInfoModel spuSellerBidCommonInfo;
        PayInfoDTOModel payInfoDTO;
        SpuBidCommonInfoModel spuSellerBidCommonInfo2;
        PayInfoDTOModel latestPayInfo;
        BatchBidConfirmModelV2 confirmModel = getConfirmModel();
        // A null confirm model, common info, pay info or setting at any step means there is no
        // popup.
        if (confirmModel == null || (spuSellerBidCommonInfo = confirmModel.getSpuSellerBidCommonInfo()) == null || (payInfoDTO = spuSellerBidCommonInfo.getPayInfoDTO()) == null) {
            paymentSettingModel = null;
        } else {
            paymentSettingModel = payInfoDTO.getPaymentSettingDto();
        }
        // A setting whose isPopup is false returns CANCEL without building a dialog.
        if (paymentSettingModel == null || !paymentSettingModel.isPopup()) {
            return hitType;
        }
        BatchBidConfirmModelV2 confirmModel2 = getConfirmModel();
        // The setting is read again. If this chain now yields null, NEW is returned even though no
        // dialog was built.
        if (confirmModel2 == null || (spuSellerBidCommonInfo2 = confirmModel2.getSpuSellerBidCommonInfo()) == null || (latestPayInfo = spuSellerBidCommonInfo2.getPayInfoDTO()) == null) {
            return HitType.NEW;
        }
        PaymentSettingModel paymentSettingDto = latestPayInfo.getPaymentSettingDto();
        if (paymentSettingDto == null) {
            return HitType.NEW;
        }
        String title = paymentSettingDto.getTitle();
        String hint = paymentSettingDto.getHint();
        String cancelHint = paymentSettingDto.getCancelHint();
        String settingHint = paymentSettingDto.getSettingHint();
        // The negated force flag is passed into the dialog model, and the same isForce value below
        // decides whether the server call is made.
        boolean notForced = !paymentSettingDto.isForce();
        PaymentSettingFinishAction cancelCallback = new PaymentSettingFinishAction(paymentSettingDto, this);
        PaymentSettingMerchantAction settingCallback = new PaymentSettingMerchantAction(this);
        // The cancel and setting buttons take their labels from cancelHint and settingHint.
        MallDialogBasicModel mallDialogBasicModel = new MallDialogBasicModel(title, hint, Boolean.FALSE, 8388611, null, null, cancelHint, cancelCallback, null, settingHint, null, settingCallback, null, null, Boolean.TRUE, true, MallDialogType.NORMAL, false, notForced, null, null, null, true, "dialogTag", null, 1000L, null, null, false, true, null, false, false, false, false, false);
        MallDialogFactory.createDialogWithTag(getActivity(), mallDialogBasicModel);
        // Only a non-forced popup calls confirmPaymentSettingPopup with argument 1; any error from
        // that call is handled by a ToastErrorCallback on the activity.
        if (!paymentSettingDto.isForce()) {
            MallCommonApi.INSTANCE.confirmPaymentSettingPopup(1, new ToastErrorCallback(getActivity()));
        }
        return HitType.NEW;
    }

    public PaymentSettingChecker2(AppCompatActivity appCompatActivity) {
        super(appCompatActivity);
    }
}
