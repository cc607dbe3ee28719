/*
 * Handles a React Native callback that carries a search-match response. When the response reports
 * success, it passes the parsed data to SellerSearchNavigator.navigateByMatchType along with the
 * stored activity and keyword. The payload must arrive as a JSON string in the second argument.
 * Any parse or navigation failure is caught and logged rather than thrown.
 */
package com.torveria.duapp.libs.seller_rn.dubridge;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.react.bridge.Callback;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;

import app.log2.AppLogger;

import org.jetbrains.annotations.NotNull;

public final class MatchResultCallback implements Callback {
    public final SellerSearchNavigator navigator;
    public final Activity activity;
    public final String searchKeyword;

    public MatchResultCallback(SellerSearchNavigator sellerSearchNavigator, Activity activity, String str) {
        this.navigator = sellerSearchNavigator;
        this.activity = activity;
        this.searchKeyword = str;
    }

    @Override // com.facebook.react.bridge.Callback
    public void invoke(@NotNull Object... objArr) {
        // A non-null first argument signals an error
        if (ArraysKt.getOrNull(objArr, 0) != null) {
            return;
        }
        // The response must be a String, so another type or a missing second argument ends the
        // call silently.
        Object orNull = ArraysKt.getOrNull(objArr, 1);
        String str = orNull instanceof String ? (String) orNull : null;
        if (str == null) {
            return;
        }
        SellerSearchNavigator sellerSearchNavigator = this.navigator;
        Activity activity = this.activity;
        String str2 = this.searchKeyword;
        Object result;
        try {
            JSONObject parseObject = JSON.parseObject(str);
            // Only status 200 goes on, and getIntValue yields 0 when status is absent, so a
            // missing status also returns here.
            if (parseObject.getIntValue("status") != 200) {
                return;
            }
            JSONObject jSONObject = parseObject.getJSONObject("data");
            // When data is not an object, it is read as text and parsed again, e.g.
            // "data":"{...}". A missing data key returns without navigating.
            if (jSONObject == null) {
                String string = parseObject.getString("data");
                jSONObject = string != null ? JSON.parseObject(string) : null;
                if (jSONObject == null) {
                    return;
                }
            }
            SellerSearchNavigator.navigateByMatchType(sellerSearchNavigator, activity, str2, jSONObject);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            // Any throwable from parsing or navigation is wrapped as a kotlin Result failure, so
            // only the logging below sees it and the callback does not throw.
            result = ResultKt.createFailure(th);
        }
        Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        if (error != null) {
            AppLogger.error("DuBidBridgeHelper", "dealupcOptimize parse response error: " + error.getMessage());
        }
    }
}
