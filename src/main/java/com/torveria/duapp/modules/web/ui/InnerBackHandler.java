/*
 * Jockey handler for InnerWebViewNativeBack. It only sets the activity's navigationLocked flag to
 * true and returns the request map unchanged; nothing here resets the flag.
 */
package com.torveria.duapp.modules.web.ui;

import android.content.Context;

import com.torveria.duapp.libs.web.JockeyRequestHandler;

import java.util.Map;

public final class InnerBackHandler implements JockeyRequestHandler {
    public final BrowserActivity activity;

    public InnerBackHandler(BrowserActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final Map handleRequest(Context context, Map map) {
        this.activity.navigationLocked = true;
        return map;
    }
}
