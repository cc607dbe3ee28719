/*
 * Handles an error in the share flow: when a Throwable arrives, it calls onShow on the hosting
 * screen if that screen is a BaseActivity, then reports a failed share result to the
 * ShareJockeyHandler under the stored tag.
 */
package com.torveria.duapp.modules.web.handlers.defaults;

import android.content.Context;

import androidx.core.util.Consumer;

import app.safety.SafetyUtil;
import com.torveria.duapp.common.ui.BaseActivity;

public final class ErrorHideLoadingConsumer implements Consumer<Throwable> {
    public final Context context;
    public final ShareJockeyHandler callback;
    public final String tag;

    public ErrorHideLoadingConsumer(Context context, ShareJockeyHandler shareJockeyHandler, String str) {
        this.context = context;
        this.callback = shareJockeyHandler;
        this.tag = str;
    }

    @Override
    public void accept(Throwable throwable) {
        Context context = this.context;
        // The SafetyUtil check runs before the type test, so a rejected context skips onShow but
        // still reaches the result report below with -500 and the tag.
        if (SafetyUtil.isObjectSafe(context) && (context instanceof BaseActivity)) {
            ((BaseActivity) context).onShow();
        }
        this.callback.notifyShareResult(-500, this.tag);
    }
}
