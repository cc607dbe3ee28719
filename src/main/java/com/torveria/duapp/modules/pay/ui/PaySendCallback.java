/*
 * Handles the response to the cashier's appSend request for the pay selector dialog. Business
 * errors are always logged, and successes are logged while the dialog's context is usable, each
 * with the scene tag, request tag and finance source. Loading is shown from onStart until
 * onFinish. An error either reloads pay info or refreshes the selected card. A success stores the
 * pay log number and then takes one route: a server risk warning, a restart after card binding, an
 * immediate paid result, WeChat SDK pay, a bank-card flow chosen by risk result, a scheme link, or
 * pay params handed to a background runnable.
 */
package com.torveria.duapp.modules.pay.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.torveria.duapp.common.helper.DuThreadPool;
import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog;
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.duapp.modules.du_mall_common.extension.StringExtensionsKt;
import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo;
import com.torveria.duapp.modules.du_mall_common.model.pay.BindBankCardResult;
import com.torveria.duapp.modules.du_mall_common.model.pay.CashierAppSendRiskTipsModel;
import com.torveria.duapp.modules.du_mall_common.model.pay.PaySendModel;
import com.torveria.duapp.modules.pay.R;
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils;
import com.torveria.duapp.modules.pay.dialog.PayDialogModels;
import com.torveria.duapp.modules.router.model.PaySelectorDialogFinanceSourceModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import api.model.SimpleErrorMsg;
import app.crypto.Md5Util;
import app.log2.AppLogger;
import app.router.RouterHelper;
import app.router.ServiceLocator;
import app.safety.SafetyUtil;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.Nullable;

public final class PaySendCallback extends ToastErrorCallback {
    public final PaySelectorDialog dialog;
    /**
     * Used only in the logs as String4; null is logged as an empty string.
     */
    public final String requestTag;
    /**
     * When true, a success restarts pay through startPay and an error reloads pay info.
     */
    public final boolean fromBindCard;
    /**
     * Only its presence is checked here: non-null makes an error reload pay info, the same as
     * fromBindCard.
     */
    public final BindBankCardResult bindCardResult;

    public PaySendCallback(FragmentActivity fragmentActivity, PaySelectorDialog this$0, String requestTag, boolean fromBindCard, BindBankCardResult bindBankCardResult) {
        super(fragmentActivity);
        this.dialog = this$0;
        this.requestTag = requestTag;
        this.fromBindCard = fromBindCard;
        this.bindCardResult = bindBankCardResult;
    }

    @Override
    public void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        // The error, scene, request tag and finance source go into the log as String1 to String6.
        // Null tags become empty strings, and the two JSON fields are logged as GsonHelper renders
        // them.
        String errorJson = GsonHelper.toJson(simpleErrorMsg);
        String sceneTag = this.dialog.sceneTag;
        String sourceJson = GsonHelper.toJson(this.dialog.financeSourceModel);
        PaySelectorDialogFinanceSourceModel paySelectorDialogFinanceSourceModel = this.dialog.financeSourceModel;
        String source = paySelectorDialogFinanceSourceModel != null ? paySelectorDialogFinanceSourceModel.getSource() : null;
        BM.mall().logMap("mall_cashier_float_http_error", MapsKt.mapOf(TuplesKt.to("String1", "appSend"), TuplesKt.to("String2", errorJson), TuplesKt.to("String3", sceneTag != null ? sceneTag : ""), TuplesKt.to("String4", this.requestTag != null ? this.requestTag : ""), TuplesKt.to("String5", sourceJson), TuplesKt.to("String6", source != null ? source : "")));
        String message = simpleErrorMsg != null ? simpleErrorMsg.msg : null;
        ToastUtils.showToast(message != null ? message : "");
        // Codes 90019 and 1100017, and any error after a card bind, reload pay info. The argument
        // is true only while pay info has not been loaded yet.
        if (simpleErrorMsg != null && simpleErrorMsg.code == 90019) {
            this.dialog.loadPayInfo(!this.dialog.isPayInfoLoaded());
        } else if (simpleErrorMsg != null && simpleErrorMsg.code == 1100017) {
            this.dialog.loadPayInfo(!this.dialog.isPayInfoLoaded());
        } else if (this.bindCardResult != null || this.fromBindCard) {
            this.dialog.loadPayInfo(!this.dialog.isPayInfoLoaded());
        } else if (simpleErrorMsg != null && simpleErrorMsg.code == 1100035 && this.dialog.isBankCardPay()) {
            PaySelectorDialog paySelectorDialog = this.dialog;
            BankCardInfo bankCardInfo = paySelectorDialog.selectedBankCard;
            paySelectorDialog.refreshBankCard(bankCardInfo != null ? Long.valueOf(bankCardInfo.getCardId()) : null);
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        int index = PaySelectorDialog.DEFAULT_INDEX;
        // Hides the loading that onStart showed; this runs after success and after error.
        this.dialog.hideLoading();
    }

    @Override
    public void onStart() {
        super.onStart();
        PaySelectorDialog.showLoading(this.dialog);
    }

    @Override
    public void onSuccess(Object obj) {
        // Becomes true only when the WeChat SDK accepts the request.
        boolean sent = false;
        PaySendModel paySendModel = (PaySendModel) obj;
        PaySelectorDialog paySelectorDialog = this.dialog;
        // Returns before logging when the dialog's context is no longer usable.
        if (!SafetyUtil.isObjectSafe(paySelectorDialog.getContext())) {
            return;
        }
        String modelJson = GsonHelper.toJson(paySendModel);
        String sceneTag = paySelectorDialog.sceneTag;
        String sourceJson = GsonHelper.toJson(paySelectorDialog.financeSourceModel);
        PaySelectorDialogFinanceSourceModel financeSourceModel = paySelectorDialog.financeSourceModel;
        String source = financeSourceModel != null ? financeSourceModel.getSource() : null;
        BM.mall().logMap("mall_cashier_float_http_success", MapsKt.mapOf(TuplesKt.to("String1", "appSend"), TuplesKt.to("String2", modelJson), TuplesKt.to("String3", sceneTag != null ? sceneTag : ""), TuplesKt.to("String4", this.requestTag != null ? this.requestTag : ""), TuplesKt.to("String5", sourceJson), TuplesKt.to("String6", source != null ? source : "")));
        // A null model is logged but otherwise ignored.
        if (paySendModel == null) {
            return;
        }
        // Stored before any branching; the bank-card route later reads it back for confirmation
        // and signing.
        paySelectorDialog.payLogNum = paySendModel.getPayLogNum();
        String riskTips = paySendModel.getRiskTips();
        CashierAppSendRiskTipsModel riskTipsModel;
        // Risk tips arrive as a JSON string, and a null or empty string means no warning.
        if (riskTips != null && riskTips.length() != 0) {
            riskTipsModel = (CashierAppSendRiskTipsModel) GsonHelper.fromJson(paySendModel.getRiskTips(), CashierAppSendRiskTipsModel.class, "GsonHelper_fromJson");
        } else {
            riskTipsModel = null;
        }
        CcUtils ccUtils = CcUtils.INSTANCE;
        // A warning takes precedence over every pay route, including the bind restart and the
        // nothing-to-pay case.
        if (riskTipsModel != null) {
            // The server asked to show a risk warning instead of paying
            FragmentActivity activity = paySelectorDialog.getActivity();
            if (activity != null) {
                String title = riskTipsModel.getTitle();
                String titleText = title == null ? "" : title;
                String body = riskTipsModel.getBody();
                String bodyText = body == null ? "" : body;
                String button = riskTipsModel.getButton();
                String buttonText = button == null ? "" : button;
                String cancelText = ResourceExtensionsKt.getStringRes(R.string.du_pay_auto_gen_116);
                String link = riskTipsModel.getLink();
                // Cancel only closes the warning, so nothing is paid; the button opens the link.
                MallDialogFactory.showDialog(activity, PayDialogModels.payDialogModel(titleText, bodyText, 8388611, cancelText,
                        null, buttonText, (commonDialog, view) -> {
                            // With a null or empty link the button navigates nowhere.
                            if (link != null && !link.isEmpty()) {
                                RouterHelper.navigate(activity, link);
                            }
                            return Unit.INSTANCE;
                        }, Boolean.FALSE, false));
                // Tracked with type "2" and the raw fields, which may be null, not the
                // empty-string defaults used for display.
                CcUtils.trackRiskTips("2", riskTipsModel.getTitle(), riskTipsModel.getBody(), riskTipsModel.getButton(), riskTipsModel.getLink());
                AppLogger.log("CashierTrackLog: " + "".concat(GsonHelper.toJson(riskTipsModel)));
            }
        } else if (this.fromBindCard) {
            // After a bind, pay restarts without looking at needPay or payType.
            PaySelectorDialog.startPay(paySelectorDialog);
        } else {
            Integer needPay = paySendModel.isNeedPay();
            // needPay 0 means nothing is owed, so success is reported at once; a null needPay
            // falls through to the pay type.
            if (needPay != null && needPay.intValue() == 0) {
                paySelectorDialog.handlePayResult(true);
                return;
            }
            int payType = paySelectorDialog.payType;
            // Types 0 and 22, and type 13 when paying via SDK, go to the link-or-params branch at
            // the end; every other type is handled inside this block, and types it does not match
            // do nothing.
            if (payType != 0 && payType != 22 && (payType != 13 || !paySelectorDialog.payViaSdk)) {
                if (payType == 1) {
                    // WeChat pay through the open SDK
                    String payParams = paySendModel.getPayParams();
                    if (SafetyUtil.isObjectSafe(paySelectorDialog.getContext())) {
                        IWXAPI iwxapi = WXAPIFactory.createWXAPI(paySelectorDialog.getContext(), "");
                        // Without WeChat installed, only a toast is shown and hasLaunchedPay keeps
                        // its value.
                        if (!iwxapi.isWXAppInstalled()) {
                            ToastUtils.showToast(ResourceExtensionsKt.getStringRes(R.string.du_pay_auto_gen_177));
                        } else {
                            PayReq payReq = ccUtils.buildWxPayReq(payParams);
                            // Params that do not build a request are reported through CcUtils, and
                            // nothing is sent.
                            if (payReq == null) {
                                CcUtils.onWxPayReqInvalid();
                            } else {
                                try {
                                    // An exception here leaves sent false, so it ends in the same
                                    // failure toast as a refused request.
                                    sent = iwxapi.sendReq(payReq);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Set once a request was built, whether or not the SDK accepted
                                // it.
                                paySelectorDialog.hasLaunchedPay = true;
                                if (!sent) {
                                    ToastUtils.showToast(ResourceExtensionsKt.getStringRes(R.string.du_pay_auto_gen_4252));
                                }
                            }
                        }
                    }
                } else if (payType == 13 && !paySelectorDialog.payViaSdk) {
                    // Type 13 without the SDK pays through startPay instead.
                    PaySelectorDialog.startPay(paySelectorDialog);
                } else if (payType == 6) {
                    FragmentActivity activity = paySelectorDialog.getActivity();
                    if (activity != null) {
                        Integer riskResult = paySendModel.getRiskResult();
                        if (riskResult != null && riskResult.intValue() == 1) {
                            BindBankCardResult bindBankCardResult = paySelectorDialog.bindBankCardResult;
                            // A card bound in this dialog is confirmed with its card id and
                            // bank-card token, each falling back to an empty string.
                            if (bindBankCardResult != null) {
                                String payLogNum = paySelectorDialog.payLogNum;
                                if (payLogNum == null) {
                                    payLogNum = "";
                                }
                                BankCardInfo boundCard = bindBankCardResult.getBoundCard();
                                String cardId = StringExtensionsKt.toSafeString(boundCard != null ? Long.valueOf(boundCard.getCardId()) : null);
                                BindBankCardResult currentResult = paySelectorDialog.bindBankCardResult;
                                String bankCardToken;
                                if (currentResult != null) {
                                    bankCardToken = currentResult.getBankCardToken();
                                } else {
                                    bankCardToken = null;
                                }
                                if (bankCardToken == null) {
                                    bankCardToken = "";
                                }
                                String sign = "";
                                // With needSign, the sign is the MD5 of the user id followed by
                                // the pay log number, with nulls counting as empty. For example,
                                // user "42" and log "P7" sign md5("42P7"). Without needSign an
                                // empty sign is sent.
                                if (paySelectorDialog.needSign) {
                                    String logNum = paySelectorDialog.payLogNum;
                                    if (logNum == null) {
                                        logNum = "";
                                    }
                                    String userId = ServiceLocator.getAccountService().getUserId();
                                    if (userId != null) {
                                        sign = userId;
                                    }
                                    sign = Md5Util.md5(sign + logNum + "");
                                }
                                paySelectorDialog.confirmBankCardPay(payLogNum, cardId, bankCardToken, sign);
                            } else if (paySelectorDialog.needSign) {
                                // With needSign but no bound card, the call is signed the same way
                                // as above and sends an empty card token.
                                String payLogNum = paySelectorDialog.payLogNum;
                                if (payLogNum == null) {
                                    payLogNum = "";
                                }
                                BankCardInfo boundCard;
                                Long cardIdValue;
                                if (bindBankCardResult != null && (boundCard = bindBankCardResult.getBoundCard()) != null) {
                                    cardIdValue = boundCard.getCardId();
                                } else {
                                    cardIdValue = null;
                                }
                                String cardId = StringExtensionsKt.toSafeString(cardIdValue);
                                String logNum = paySelectorDialog.payLogNum;
                                String logNumText = logNum == null ? "" : logNum;
                                String userId = ServiceLocator.getAccountService().getUserId();
                                paySelectorDialog.confirmBankCardPay(payLogNum, cardId, "", Md5Util.md5((userId == null ? "" : userId) + logNumText + ""));
                            } else {
                                Integer verifyType = paySendModel.getVerifyType();
                                // Any verify type except 2, including null, goes to verifyPay with
                                // the response's pay log number.
                                if (verifyType == null || verifyType.intValue() != 2) {
                                    paySelectorDialog.verifyPay(paySendModel.getPayLogNum());
                                } else {
                                    // Verify the payment with an SMS code
                                    FragmentActivity hostActivity = paySelectorDialog.getActivity();
                                    FragmentManager fragmentManager = hostActivity != null ? hostActivity.getSupportFragmentManager() : null;
                                    // A 60 s code sheet, built as the dialog's factory builds it.
                                    FinanceBottomVerCodeDialog verCodeDialog = FinanceBottomVerCodeDialog.Factory.newInstance(fragmentManager, 60);
                                    String verifyPhone = paySendModel.getVerifyPhone();
                                    verCodeDialog.setPhoneNumber(verifyPhone != null ? verifyPhone : "");
                                    // The listener receives the dialog and this response, to use
                                    // once a code is entered.
                                    verCodeDialog.setListener(new PaySendVerCodeListener(paySelectorDialog, paySendModel));
                                    verCodeDialog.showDialog();
                                }
                            }
                        } else if (riskResult != null && riskResult.intValue() == 2) {
                            Integer verifyType = paySendModel.getVerifyType();
                            // Only verify type 1 starts live real-name checking; its result comes
                            // back through the dialog's realNameLauncher.
                            if (verifyType != null && verifyType.intValue() == 1) {
                                ActivityResultLauncher<Intent> realNameLauncher = paySelectorDialog.realNameLauncher;
                                realNameLauncher.launch(RouterHelper.createLiveRealNameIntent(activity, "1306"));
                            }
                        } else if (riskResult != null && riskResult.intValue() == 3) {
                            ToastUtils.showToastResource(R.string.error_please_select_another_pay_method);
                        }
                    }
                }
            } else if (paySelectorDialog.useSchemePay) {
                // Open the pay params as a link
                String payParams = paySendModel.getPayParams();
                // Empty params, or any exception while building or starting the intent, show the
                // same failure toast as a refused WeChat send.
                if (payParams != null && payParams.length() != 0) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(paySendModel.getPayParams()));
                        Context context = paySelectorDialog.getActivity();
                        if (context != null) {
                            context.startActivity(intent);
                        }
                        // Set even when there is no activity to start the intent from.
                        paySelectorDialog.hasLaunchedPay = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToast(ResourceExtensionsKt.getStringRes(R.string.du_pay_auto_gen_4252));
                    }
                } else {
                    ToastUtils.showToast(ResourceExtensionsKt.getStringRes(R.string.du_pay_auto_gen_4252));
                }
            } else {
                String payParams = paySendModel.getPayParams();
                // Empty params show a different toast from the scheme branch; without an activity
                // nothing happens.
                if (TextUtils.isEmpty(payParams)) {
                    ToastUtils.showToast(ResourceExtensionsKt.getStringRes(R.string.du_pay_auto_gen_178));
                } else if (paySelectorDialog.getActivity() != null) {
                    // isPaying is set before the runnable is queued on DuThreadPool.
                    paySelectorDialog.isPaying = true;
                    DuThreadPool.execute(new PayParamsRunnable(paySelectorDialog, payParams));
                }
            }
        }
    }
}
