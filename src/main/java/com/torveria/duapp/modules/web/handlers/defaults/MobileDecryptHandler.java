package com.torveria.duapp.modules.web.handlers.defaults;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.common.util.Hex;
import com.torveria.duapp.libs.web.JockeyRequestHandler;
import com.torveria.duapp.libs.web.JsBridgeCallback;
import com.torveria.duapp.libs.web.core.AbstractWebViewController;
import com.torveria.duapp.modules.web.bean.JockeyResponse;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MobileDecryptHandler implements JockeyRequestHandler {
    @Nullable
    public final JsBridgeCallback webCallback;

    public MobileDecryptHandler(@Nullable AbstractWebViewController abstractWebViewController) {
        this.webCallback = abstractWebViewController;
    }

    @Override
    @NotNull
    public final Map<Object, Object> handleRequest(@Nullable Context context, @NotNull Map<Object, Object> map) {
        JsBridgeCallback jsBridgeCallback = this.webCallback;
        if (jsBridgeCallback != null) {
            JockeyResponse jockeyResponse = new JockeyResponse();
            jockeyResponse.status = 200;
            Object failure;
            Result.Companion companion;
            try {
                companion = Result.Companion;
                String str = (String) map.get("mobile");
                if (str == null) {
                    return map;
                }
                String decryptMobile = decryptMobile(str);
                if (decryptMobile == null) {
                    decryptMobile = str;
                }
                Map linkedHashMap = new LinkedHashMap();
                linkedHashMap.put("mobile", decryptMobile);
                linkedHashMap.put("encryptMobile", str);
                jockeyResponse.data = linkedHashMap;
                jsBridgeCallback.respondWithValue("mobileDecryptedCallback", jockeyResponse);
                failure = Unit.INSTANCE;
            } catch (Throwable e) {
                e.printStackTrace();
                companion = Result.Companion;
                failure = ResultKt.createFailure(e);
            }
        }
        return map;
    }

    public static String decryptMobile(String str) {
        if (!TextUtils.isEmpty(str) && str.length() > 2) {
            String trimSuffix = str.substring(0, str.length() - 2);
            String str2;
            try {
                SecretKeySpec secretKeySpec = new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(Charset.forName(StandardCharsets.UTF_8.name())), "AES");
                Cipher instance = Cipher.getInstance("AES/ECB/NoPadding");
                instance.init(2, secretKeySpec);
                byte[] decodeHex = Hex.decodeHex(trimSuffix);
                str2 = new String(instance.doFinal(decodeHex), Charsets.UTF_8);
            } catch (Exception e) {
                e.printStackTrace();
                str2 = null;
            }
            if (str2 != null && str2.length() != 0) {
                // strip the control characters left by the unpadded decryption
                return ((str2).replace("\u0005", "")).replace("\b", "");
            }
        }
        return null;
    }
}
