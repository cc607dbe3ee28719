package com.torveria.duapp.modules.web.handlers;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog;
import com.torveria.duapp.modules.router.service.account.IAccountService;
import com.torveria.duapp.modules.web.bean.SellerUserInfoModel;

import java.util.Map;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.router.ServiceLocator;
import app.web2.BrowserRequests;

public final class VerifyDialogListener implements FinanceBottomVerCodeDialog.Listener {

    public final SellerVerifyHandler handler;
    public final FragmentActivity activity;
    public final Map<Object, Object> params;
    public final SellerUserInfoModel userInfo;

    public VerifyDialogListener(FragmentActivity activity, SellerUserInfoModel sellerUserInfoModel, SellerVerifyHandler handler, Map map) {
        this.handler = handler;
        this.activity = activity;
        this.params = map;
        this.userInfo = sellerUserInfoModel;
    }

    @Override
    public void onCodeEntered(@NotNull FinanceBottomVerCodeDialog financeBottomVerCodeDialog, @Nullable String code) {
        SellerVerifyHandler sellerVerifyHandler = this.handler;
        Map<Object, Object> map = this.params;
        Object accessTokenObj = map != null ? map.get("accessToken") : null;
        String accessToken = accessTokenObj instanceof String ? (String) accessTokenObj : null;
        Object verifyTypeObj = map != null ? map.get("verifyType") : null;
        String verifyType = verifyTypeObj instanceof String ? (String) verifyTypeObj : null;
        BrowserRequests.identityVerify(accessToken, verifyType == null ? "SMS" : verifyType, code, new WithdrawSmsCallback(this.activity, sellerVerifyHandler, financeBottomVerCodeDialog));
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onCloseClicked() {
    }

    @Override
    public void onResendClicked(@NotNull FinanceBottomVerCodeDialog financeBottomVerCodeDialog) {
        Map<Object, Object> map = this.params;
        Object typeIdObj = map != null ? map.get("typeId") : null;
        String typeId = typeIdObj instanceof String ? (String) typeIdObj : null;
        Object accessTokenObj = map != null ? map.get("accessToken") : null;
        String accessToken = accessTokenObj instanceof String ? (String) accessTokenObj : null;
        Object riskTypeIdObj = map != null ? map.get("riskTypeId") : null;
        String riskTypeId = riskTypeIdObj instanceof String ? (String) riskTypeIdObj : null;
        IAccountService accountService = ServiceLocator.getAccountService();
        SellerUserInfoModel sellerUserInfoModel = this.userInfo;
        String encryptMobile = sellerUserInfoModel != null ? sellerUserInfoModel.getEncryptMobile() : null;
        BrowserRequests.sendCaptcha(typeId, riskTypeId, accessToken, (accountService.getUserField(encryptMobile == null ? "" : encryptMobile)).replace("\u0005", ""), new ResendCaptchaCallback(this.activity, financeBottomVerCodeDialog));
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onTagClicked() {
    }
}
