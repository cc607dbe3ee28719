/*
 * Shows or hides the instalment SMS verification dialog on each PaySendEvent. A hide event
 * dismisses the dialog held in the owner's weak dialogRef and reports any exception as a cashier
 * activity error. A show event with no send model puts the floating cashier back instead.
 * Otherwise it gathers values from the send model and the view model into a
 * PayPageTransmitParamsModel, passes that as the new dialog's arguments, stores the dialog weakly
 * in dialogRef, attaches the owner's two result launchers and shows the dialog.
 */
package com.torveria.duapp.modules.pay.ccv2.callback;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.log2.AppLogger;

import events.PaySendEvent;

import com.torveria.duapp.libs.du_finance_widgets.dialog.base.FinanceBaseBottomDialog;
import com.torveria.duapp.libs.du_finance_widgets.dialog.base.FinanceBottomDialog;
import com.torveria.duapp.modules.du_mall_common.model.pay.CashierJWQuickPayAgreementDetailModel;
import com.torveria.duapp.modules.du_mall_common.model.pay.PaySendModel;
import com.torveria.duapp.modules.du_mall_common.router.model.PayPageTransmitParamsModel;
import com.torveria.duapp.modules.pay.R;
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum;
import com.torveria.duapp.modules.pay.ccv2.model.CcCurrentPayMethodModel;
import com.torveria.duapp.modules.du_mall_common.model.pay.EPAIRateModel;
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils;
import com.torveria.duapp.modules.pay.dialog.DeWuFenQiBottomVerCodeDialog;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * @Description: 监听显示/隐藏佳物分期短验弹窗
 */
public final class VerCodeDialogVisibilityObserver implements Observer {

    /**
     * Owner holding the activity, view model, dialog reference and launchers used by both paths.
     */
    public final CashierJWVerificationCodeViewCallback callback;

    public VerCodeDialogVisibilityObserver(CashierJWVerificationCodeViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onChanged(Object o) {
        PaySendEvent event = (PaySendEvent) o;
        AppLogger.info("CashierTrackLog: " + "佳物分期短验弹窗显示/隐藏命令，"
                + " isShow = " + event.isShow);

        if (!event.isShow) {
            // Exceptions from dismissing are caught, so they do not propagate from the observer;
            // they are recorded under observeShowJWVerCodeDialog.
            try {
                Reference<DeWuFenQiBottomVerCodeDialog> dialogRef = callback.dialogRef;
                // If the weak reference was never set or its dialog was already collected, nothing
                // is dismissed.
                if (dialogRef != null) {
                    FinanceBaseBottomDialog dialog = dialogRef.get();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            } catch (Exception e) {
                String message = e.getMessage();
                CcUtils.trackCashierActivityErrorDefault(callback.className, "observeShowJWVerCodeDialog", message == null ? "" : message, callback.getViewModel());
            }

            return;
        }

        final PaySendModel sendModel = event.sendModel;
        // Without a send model no dialog is built, and the floating cashier is shown again
        // instead.
        if (sendModel == null) {
            CcUtils.showFloatingCashier(callback.activity, callback.getViewModel());
            return;
        }

        String verifyPhone = sendModel.getVerifyPhone();
        // A missing phone, payLogNum, verify token or paymentNo becomes an empty string, while
        // other nullable values pass through as null.
        String phone = verifyPhone == null ? "" : verifyPhone;
        String sendPayLogNum = sendModel.getPayLogNum();
        String payLogNum = sendPayLogNum == null ? "" : sendPayLogNum;

        // The JW instalment the user picked gives the sku the dialog confirms.
        EPAIRateModel jwRate = callback.getViewModel().selectedJwfqRate.getValue();
        String sourceTag = jwRate != null ? jwRate.skuId : null;
        String orderNo = callback.getViewModel().orderNo;
        String spuId = callback.getViewModel().productId;
        String skuId = callback.getViewModel().skuId;
        int scene = callback.getViewModel().pageSource;
        CcCurrentPayMethodModel model =
                (CcCurrentPayMethodModel) callback.getViewModel().payMethodModelLiveData.getValue();
        // payMethod stays 0 when there is no pay method model or no current method.
        int payMethod = 0;
        PayMethodEnum payMethodEnum = null;
        if (model != null) {
            payMethodEnum = model.getCurrentPayMethod();
        }
        if (payMethodEnum != null) {
            payMethod = payMethodEnum.getStaticsPayType();
        }
        int pageType = callback.getViewModel().typeId;
        String sendVerifyToken = sendModel.getVerifyToken();
        String verifyToken = sendVerifyToken == null ? "" : sendVerifyToken;
        Boolean showSetPwd = sendModel.getShowSetPwd();
        boolean enableFastPay = callback.getViewModel().mergeType;
        // Face verification is offered only when the optional methods list contains FACE; a null
        // list leaves it off.
        boolean faceVerificationEnable = false;
        List<String> optionalVerifyMethod = sendModel.getOptionalVerifyMethod();
        if (optionalVerifyMethod != null) {
            faceVerificationEnable = optionalVerifyMethod.contains("FACE");
        }
        String fromPage = callback.getViewModel().multiOrderNum;
        String verifyBizCode = callback.getViewModel().orderConfirmParams;
        String viewModelCardId = callback.getViewModel().paymentNo;
        // The locals follow the params model's slots (pageSource, payTypeId, mergeType,
        // multiOrderNum, sku, orderConfirmParams, paymentNo, sourceName), read as CcViewModel's
        // startPollingPayResult reads them. A null paymentNo is sent as "".
        String cardId = viewModelCardId == null ? "" : viewModelCardId;
        String agreementNo = callback.getViewModel().sourceName;
        CashierJWQuickPayAgreementDetailModel jwQuickPayAgreementDetail =
                sendModel.getJwQuickPayAgreementDetail();
        String riskVerifyTip = sendModel.getRiskVerifyTip();
        int paySource = callback.getViewModel().getPaySource();
        String extra = sendModel.getExtra();
        Integer paySourceValue = paySource;
        boolean riskVerify = event.riskVerify;

        // payTool and the unset texts take the model's defaults (-1, null)
        PayPageTransmitParamsModel paramsModel = new PayPageTransmitParamsModel(
                payLogNum,
                orderNo,
                spuId,
                skuId,
                scene,
                payMethod,
                pageType,
                -1,
                enableFastPay,
                fromPage,
                faceVerificationEnable,
                null,
                phone,
                sourceTag,
                verifyToken,
                verifyBizCode,
                showSetPwd,
                cardId,
                agreementNo,
                null,
                null,
                null,
                null,
                null,
                null,
                jwQuickPayAgreementDetail,
                riskVerifyTip,
                paySourceValue,
                riskVerify,
                extra
        );

        FragmentManager fragmentManager = callback.activity.getSupportFragmentManager();

        Bundle bundle = new Bundle();
        // The params reach the dialog only as this Parcelable argument under this key.
        bundle.putParcelable("extra_pay_page_transmit_params_model", paramsModel);

        // setCancelable(false) blocks cancelling by back press; cancelOutside and dimAmount are
        // set on the dialog's own fields before it is shown.
        DeWuFenQiBottomVerCodeDialog dialog = new DeWuFenQiBottomVerCodeDialog();
        dialog.cancelOutside = false;
        dialog.dimAmount = 0.5F;
        dialog.dialogTag = "DeWuFenQiBottomVerCodeDialog";
        dialog.layoutRes = R.layout.pay_dialog_ver_code;
        dialog.fragmentManager = fragmentManager;
        dialog.setCancelable(false);
        dialog.setArguments(bundle);

        // The owner keeps only a weak reference, which the hide path reads later; the local dialog
        // variable keeps the instance strongly reachable, so the get calls below return it.
        callback.dialogRef = new WeakReference<>(dialog);
        DeWuFenQiBottomVerCodeDialog bottomVerCodeDialog = callback.dialogRef.get();
        if (bottomVerCodeDialog != null) {
            // The face verification launchers may be null, in which case the dialog's fields are
            // set to null.
            bottomVerCodeDialog.faceVerifyLauncher = callback.resultLauncher == null ? null : callback.resultLauncher;
        }
        if (callback.dialogRef != null) {
            Reference<DeWuFenQiBottomVerCodeDialog> verCodeDialogReference = callback.dialogRef;
            DeWuFenQiBottomVerCodeDialog verCodeDialog = verCodeDialogReference.get();
            if (verCodeDialog != null) {
                verCodeDialog.faceAuthLauncher = callback.fallbackResultLauncher == null ? null : callback.fallbackResultLauncher;
            }
        }
        if (callback.dialogRef != null) {
            Reference<DeWuFenQiBottomVerCodeDialog> verCodeDialogReference = callback.dialogRef;
            FinanceBottomDialog verCodeDialog = verCodeDialogReference.get();
            if (verCodeDialog != null) {
                // Shown last, after the arguments and launchers are attached.
                verCodeDialog.showDialog();
            }
        }
    }
}
