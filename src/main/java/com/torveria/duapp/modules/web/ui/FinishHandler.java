/*
 * Jockey handler for the finishedPage message: it navigates the activity to its target page,
 * finishes it, and echoes the request map back.
 */
package com.torveria.duapp.modules.web.ui;

import android.content.Context;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.libs.web.JockeyRequestHandler;

import java.util.Map;

public final class FinishHandler implements JockeyRequestHandler {
    public final BrowserActivity activity;

    public FinishHandler(BrowserActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final Map handleRequest(Context context, Map map) {
        BrowserActivity browserActivity = this.activity;
        // navigateToTargetPage runs while the activity is still alive. The AOP pre-finish hook is
        // called after it and just before finish.
        browserActivity.navigateToTargetPage();
        ActivityAop.onPreFinish(browserActivity, "com.torveria.duapp.modules.web.ui.BrowserActivity", "lambda$registerJockeyHandlers$6");
        this.activity.finish();
        return map;
    }
}
