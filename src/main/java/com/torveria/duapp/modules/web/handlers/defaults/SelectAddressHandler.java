/*
 * Lets a page pick a shipping address. handleRequest starts the address page for a result under
 * requestCode. onActivityResult, when called with that code, turns the chosen UsersAddressModel
 * into a JSON object and sends it to the page under callbackName. The two halves share only the
 * constructor fields, so the reply is sent only when something calls onActivityResult with the
 * same code the page was opened with.
 */
package com.torveria.duapp.modules.web.handlers.defaults;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.torveria.duapp.libs.web.ActivityResultHandler;
import com.torveria.duapp.libs.web.JsBridgeCallback;
import com.torveria.duapp.libs.web.JockeyRequestHandler;
import com.torveria.duapp.libs.web.core.AbstractWebViewController;
import com.torveria.model.UsersAddressModel;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * H5 选择收货地址接口
 *
 * 打开收货地址页，选择结果通过 callbackName 回传给 H5
 */
public final class SelectAddressHandler implements JockeyRequestHandler, ActivityResultHandler {
    public final @Nullable JsBridgeCallback callback;
    public final @Nullable Activity activity;
    public final int requestCode;
    public final @NotNull String title;
    public final @NotNull String callbackName;

    public SelectAddressHandler(
            @Nullable AbstractWebViewController callback,
            @Nullable FragmentActivity activity,
            int requestCode,
            @NotNull String title,
            @NotNull String callbackName
    ) {
        this.callback = callback;
        this.activity = activity;
        this.requestCode = requestCode;
        this.title = title;
        this.callbackName = callbackName;
    }

    /**
     * Exposes the same code the address page is opened with.
     */
    @Override
    public int getRequestCode() {
        return requestCode;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data, @Nullable JsBridgeCallback jsCallback) {
        // Only result code 125 with a non-null intent counts as a selection; any other result,
        // such as a cancel, sends nothing.
        if (requestCode == this.requestCode && resultCode == 125 && data != null) {
            UsersAddressModel addressModel = data.getParcelableExtra("addressModel");
            if (addressModel != null) {
                Pair addressIdPair = TuplesKt.to("addressId", addressModel.userAddressId);
                // newAddress takes precedence over address. Province A, city B, district C, street
                // D, newAddress F and address E give "ABCDF"; with newAddress null the result is
                // "ABCDE".
                List<String> addressStr = CollectionsKt.listOf(addressModel.province, addressModel.city, addressModel.district, addressModel.street, addressModel.newAddress != null ? addressModel.newAddress : addressModel.address);
                // The parts are joined with no separator; a missing part adds nothing.
                StringBuilder completeAddressBuilder = new StringBuilder();
                for (String part : addressStr) {
                    if (part != null) {
                        completeAddressBuilder.append(part);
                    }
                }
                String completeAddress = completeAddressBuilder.toString();
                Pair<String, String> completeAddressPair = TuplesKt.to("completeAddress", completeAddress);
                // A null mobile or name becomes the empty string, so both keys are always in the
                // reply.
                Pair<String, String> mobilePair = TuplesKt.to("mobile", addressModel.mobile != null ? addressModel.mobile : "");
                Pair<String, String> namePair = TuplesKt.to("name", addressModel.name != null ? addressModel.name : "");

                Map<String, String> resultMap = MapsKt.mapOf(addressIdPair, completeAddressPair, mobilePair, namePair);

                // The callback passed with the result takes priority over the one stored at
                // construction; if neither exists, the result is dropped.
                JsBridgeCallback finalCallback = jsCallback != null ? jsCallback : this.callback;
                if (finalCallback != null) {
                    String jsonString = JSON.toJSONString(resultMap);
                    finalCallback.respondWithValue(callbackName, jsonString);
                }
            }
        }
    }

    @Nullable
    @Override
    public Map<Object, Object> handleRequest(@Nullable Context context, @Nullable Map<Object, Object> data) {
        Activity activity = this.activity;
        // The constructor's activity is preferred; without it, the request context is used if it
        // is an Activity, and otherwise nothing opens.
        if (activity == null) {
            if (!(context instanceof Activity)) {
                return data;
            }
            activity = (Activity) context;
        }
        // Navigating with a request code starts the page for a result, which is how the selection
        // returns with this code.
        ARouter.getInstance()
                .build("/account/ShippingAddressPage")
                .withBoolean("isSelectAddress", true)
                .withString("title", title)
                .navigation(activity, requestCode);
        return data;
    }
}
