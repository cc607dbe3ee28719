/*
 * Starts the merchant protocol sign check through MallCommonApi; MerchantProtocolSignCallback
 * handles the reply and tells the listener, with no extra success hook.
 */
package com.torveria.duapp.modules.du_mall_common.helper;

import androidx.appcompat.app.AppCompatActivity;

import com.torveria.duapp.modules.du_mall_common.api.MallCommonApi;

public final class CheckMerchantProtocolSignHelper {
    public static void checkProtocolSign(AppCompatActivity appCompatActivity, SignResultListener signResultListener) {
        MallCommonApi.INSTANCE.checkMerchantProtocolSign(new MerchantProtocolSignCallback(appCompatActivity, signResultListener, null));
    }
}
