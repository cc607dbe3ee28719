/*
 * Wraps a context that is held only weakly and routes base context, resources, theme and activity
 * starts to it while it is alive. If the reference is unset or cleared, the getters fall back to
 * the wrapper's own base, and activity starts are dropped without error. Resources and theme come
 * from the wrapped context only when it is an Activity.
 */
package com.torveria.duapp.modules.du_mall_common.viewcache;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.ContextThemeWrapper;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewContextWrapper extends ContextThemeWrapper {
    @Nullable
    public WeakReference<Context> contextRef;

    /**
     * Returns null both when contextRef was never set and when its referent has been collected.
     */
    @Nullable
    public final Context getContext() {
        WeakReference<Context> weakReference = this.contextRef;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    @Override
    @NotNull
    public final Context getBaseContext() {
        Context context = getContext();
        return context == null ? super.getBaseContext() : context;
    }

    @Override
    @NotNull
    public final Resources getResources() {
        Context context = getContext();
        // A live context that is not an Activity, such as an application context, still gets the
        // wrapper's own resources.
        if (context instanceof Activity) {
            return ((Activity) context).getResources();
        }
        return super.getResources();
    }

    @Override
    @NotNull
    public final Resources.Theme getTheme() {
        Context context = getContext();
        if (context instanceof Activity) {
            return ((Activity) context).getTheme();
        }
        return super.getTheme();
    }

    @Override
    public final void startActivity(@Nullable Intent intent) {
        Context context = getContext();
        // With no live context the intent is ignored and nothing is started from the wrapper.
        if (context != null) {
            context.startActivity(intent);
        }
    }

    @Override
    public final void startActivity(@Nullable Intent intent, @Nullable Bundle bundle) {
        Context context = getContext();
        if (context != null) {
            context.startActivity(intent, bundle);
        }
    }
}
