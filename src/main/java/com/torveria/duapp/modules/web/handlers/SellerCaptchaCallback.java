package com.torveria.duapp.modules.web.handlers;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.router.service.account.IAccountService;
import com.torveria.duapp.modules.web.bean.SellerUserInfoModel;

import java.util.Map;

import kotlin.text.StringsKt;

import app.router.ServiceLocator;
import app.web2.BrowserRequests;

public final class SellerCaptchaCallback extends ToastErrorCallback {

    public final FragmentActivity activity;
    public final SellerVerifyHandler handler;
    public final Map<Object, Object> params;

    public SellerCaptchaCallback(FragmentActivity activity, SellerVerifyHandler handler, Map<Object, Object> map) {
        super(activity);
        this.activity = activity;
        this.handler = handler;
        this.params = map;
    }

    @Override
    public void onSuccess(Object obj) {
        SellerUserInfoModel sellerUserInfoModel = (SellerUserInfoModel) obj;
        SellerVerifyHandler sellerVerifyHandler = this.handler;
        Map<Object, Object> map = this.params;
        Object accessTokenObj = map != null ? map.get("accessToken") : null;
        String accessToken = accessTokenObj instanceof String ? (String) accessTokenObj : null;
        Object typeIdObj = map != null ? map.get("typeId") : null;
        String typeId = typeIdObj instanceof String ? (String) typeIdObj : null;
        Object riskTypeIdObj = map != null ? map.get("riskTypeId") : null;
        String riskTypeId = riskTypeIdObj instanceof String ? (String) riskTypeIdObj : null;
        IAccountService accountService = ServiceLocator.getAccountService();
        String encryptMobile = sellerUserInfoModel != null ? sellerUserInfoModel.getEncryptMobile() : null;
        BrowserRequests.sendCaptcha(typeId, riskTypeId, accessToken, (accountService.getUserField(encryptMobile == null ? "" : encryptMobile)).replace("\u0005", ""), new ShowVerifyDialogCallback(this.activity, sellerUserInfoModel, sellerVerifyHandler, map));
    }
}
