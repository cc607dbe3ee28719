/*
 * JS bridge handler that ignores the request contents and sends a MerchantOrderAppealSuccess
 * message to React Native through the onMessageReceive channel. It then returns the request map as
 * given.
 */
package com.torveria.duapp.modules.web.handlers.defaults;

import android.content.Context;
import android.os.Bundle;

import com.torveria.duapp.libs.web.JockeyRequestHandler;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

import app.router.ServiceLocator;

public final class MerchantAppealSuccessHandler implements JockeyRequestHandler {
    @Override
    @Nullable
    public final Map<Object, Object> handleRequest(@Nullable Context context, @Nullable Map<Object, Object> map) {
        Bundle bundle = new Bundle();
        bundle.putString("name", "MerchantOrderAppealSuccess");
        ServiceLocator.getReactNativeService().openReactNative(bundle, "onMessageReceive");
        return map;
    }
}
