package com.torveria.duapp.libs.web;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * A page's bridge state: the handlers that started another screen for the page and wait for its
 * result (JockeyHandlerManager adds them). The hosting page hands each activity result on here.
 */
public class JavaScriptBridge {
    public final List<ActivityResultHandler> handlers = new ArrayList<>();

    /** Hands the result to every handler that asked with this request code. */
    public void onActivityResult(int requestCode, int resultCode, Intent data, JsBridgeCallback callback) {
        for (ActivityResultHandler handler : new ArrayList<>(handlers)) {
            if (handler.getRequestCode() == requestCode) {
                handler.onActivityResult(requestCode, resultCode, data, callback);
            }
        }
    }
}
