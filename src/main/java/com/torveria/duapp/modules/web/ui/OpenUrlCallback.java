/*
 * Two-argument callback that opens a URL through the router when the first argument is "URL" and
 * the second is a non-empty string. Any other pair is ignored, and Unit is always returned.
 */
package com.torveria.duapp.modules.web.ui;

import android.text.TextUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.router.RouterHelper;

public final class OpenUrlCallback implements Function2 {
    public final BrowserActivity activity;

    public OpenUrlCallback(BrowserActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both casts throw ClassCastException for non-String arguments; nulls pass through.
        String str = (String) obj;
        String str2 = (String) obj2;
        BrowserActivity browserActivity = this.activity;
        if ("URL".equals(str) && !TextUtils.isEmpty(str2)) {
            RouterHelper.openUrlWithBundle(browserActivity, str2, null);
        }
        return Unit.INSTANCE;
    }
}
