/*
 * Adapts the network callback for account info into the account service's login listener. A
 * non-null result becomes its JSON string, and errors become code and message strings. When no
 * listener was given, every result is dropped.
 */
package com.torveria.duapp.common.base.delegate.service;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.router.service.account.IAccountService;

import api.model.SimpleErrorMsg;

public final class AccountInfoCallback extends ToastErrorCallback<AccountInfoModel> {

    private final IAccountService.LoginResultListener listener;

    AccountInfoCallback(Context context, IAccountService.LoginResultListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onSuccess(AccountInfoModel data) {
        if (data != null) {
            if (listener != null) {
                listener.onSuccess(JSON.toJSONString(data));
            }
        } else {
            if (listener != null) {
                // A successful response that carries no data is reported as failure code "404".
                listener.onFailure("404", "请求错误");
            }
        }
    }

    @Override
    public void onFailed(SimpleErrorMsg error) {
        if (listener != null) {
            // The numeric error code is passed to the listener as its decimal string.
            listener.onFailure(String.valueOf(error.code), error.msg);
        }
    }
}
