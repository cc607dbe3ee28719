/*
 * Opens the face-auth flow from FinanceRouter for the scene the page names in sceneType, launching
 * it through resultLauncher so that the result goes to that launcher's registered callback. Both
 * fields are public and are set from outside. The payload is always returned unchanged.
 */
package com.torveria.duapp.modules.web.handlers.defaults;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.torveria.duapp.libs.web.JsBridgeCallback;
import com.torveria.duapp.libs.web.JockeyRequestHandler;

import app.bindcard.FinanceRouter;

import java.util.Map;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

/**
 * 按 H5 传入的 sceneType 拉起对应场景页面
 */
public final class SceneNavigationHandler implements JockeyRequestHandler {

    /**
     * While this is null, requests build the intent but launch nothing.
     */
    @Nullable
    public ActivityResultLauncher<Intent> resultLauncher;

    @Nullable
    public Function0<? extends JsBridgeCallback> callbackProvider;

    @Nullable
    @Override
    public Map<Object, Object> handleRequest(@Nullable Context context,
                                             @Nullable Map<Object, Object> data) {
        Activity activity = context instanceof Activity ? (Activity) context : null;

        // A non-Activity or null context ends the request before the payload is read.
        if (activity == null) {
            return (Map<Object, Object>) data;
        }

        Object sceneType = data == null ? null : data.get("sceneType");
        String openFrom = sceneType instanceof String ? (String) sceneType : null;

        // A missing, non-string or empty sceneType also returns without routing.
        if (openFrom == null || openFrom.length() == 0) {
            return (Map<Object, Object>) data;
        }

        // The face-auth route with only the activity and the scene given (sceneType = openFrom);
        // every other argument takes the route's default (needCallBack true).
        Intent intent = FinanceRouter.routeAuthFaceIntent(activity, null, null, null, openFrom,
                null, null, null, Boolean.TRUE, null, null, null, null, false);

        if (resultLauncher != null) {
            resultLauncher.launch(intent);
        }

        return (Map<Object, Object>) data;
    }
}
