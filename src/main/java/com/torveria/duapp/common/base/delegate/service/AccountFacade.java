package com.torveria.duapp.common.base.delegate.service;

import com.torveria.duapp.common.bean.BaseResponse;
import com.torveria.duapp.common.helper.net.facade.ApiFacade;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.common.utils.ApiParams;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import io.reactivex.Observable;

/**
 * 账户门面
 */
public final class AccountFacade extends ApiFacade {

    public interface AccountApi {
        // 获账户信息
        @FormUrlEncoded
        @POST("/api/v1/app/user/ice/user/accountInfo")
        Observable<BaseResponse<AccountInfoModel>> getAccountInfo(@Field("sign") String sign);
    }

    public static void getAccountInfo(ToastErrorCallback<AccountInfoModel> callback) {
        Map<String, Object> map = new HashMap<>();
        AccountApi accountApi = getDewuJavaApi(AccountApi.class);
        AccountFacade.doRequest(accountApi.getAccountInfo(ApiParams.signMapLegacy(map)), callback);
    }
}
