/*
 * Posts a ViewActionRunnable carrying the page's message to the main thread when the context is an
 * Activity, and always returns the payload unchanged.
 */
package com.torveria.duapp.modules.web.handlers.defaults;

import android.app.Activity;
import android.content.Context;

import com.torveria.duapp.common.helper.DuThreadPool;
import com.torveria.duapp.hawk.render.components.ViewActionRunnable;
import com.torveria.duapp.libs.web.JockeyRequestHandler;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * H5传入需要展示的文案，在主线程展示
 * <p>
 * H5->APP
 * {
 * "title":String,               //文案，缺省时取 data
 * }
 */
public final class ShowTipHandler implements JockeyRequestHandler {

    @Nullable
    @Override
    public Map<Object, Object> handleRequest(@Nullable Context context, @Nullable Map<Object, Object> data) {
        String showTip = null;

        Object tip = null;
        if (data != null) {
            tip = data.get("title");
        }
        if (tip instanceof String) {
            showTip = (String)tip;
        }
        // Only a missing or non-string title falls back to data. A title of "" stops the fallback
        // and then fails the length check, so nothing is shown.
        if (showTip == null) {
            Object jData =  null;
            if (data != null) {
                jData = data.get("data");
            }
            if (jData instanceof String) {
                showTip = (String)jData;
            }
        }
        // Null data leaves showTip null, so nothing is shown.
        if (context instanceof Activity && showTip != null && showTip.length() != 0) {
            DuThreadPool.postToMainThread(new ViewActionRunnable(1, context, showTip));
        }
        return data;
    }
}
