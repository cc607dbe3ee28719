/*
 * Wraps the WeChat callback activity's onCreate, onStart and onResume with wall-clock timing. Each
 * wrapper takes the time, calls back into the activity to run the real lifecycle work, takes the
 * time again and passes both times to the UI component dispatcher.
 */
package com.torveria.duapp.modules.thirdlogin.weixin.view;

import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import boost.UIComponentDispatcher;

import com.renralin.weaver.api.Scope;
import com.renralin.weaver.api.annotations.Insert;
import com.renralin.weaver.api.annotations.TargetClass;

class WXCallbackActivityBoostWeave {
    /**
     * Keep stops code shrinking from removing the method. The other annotations name
     * AppCompatActivity with all its subclasses, and the lifecycle method given in Insert.
     */
    @Keep
    @TargetClass(
            scope = Scope.ALL_CHILDREN,
            value = "androidx.appcompat.app.AppCompatActivity"
    )
    @Insert(mayCreateSuper = true, value = "onCreate")
    public static void ActivityMethodWeaver_onCreate(@Nullable WXCallbackActivity obj, Bundle bundle) {
        UIComponentDispatcher uiComponentDispatcher = UIComponentDispatcher.INSTANCE;
        // Turns the dispatcher on at the first create; nothing here switches it off.
        if (!UIComponentDispatcher.enabled) {
            UIComponentDispatcher.enabled = true;
        }
        // The times are taken around the call, e.g. 1000 and 1042 give the dispatcher a 42 ms
        // create.
        long currentTimeMillis = System.currentTimeMillis();
        WXCallbackActivity.handleCreate(obj, bundle);
        long currentTimeMillis2 = System.currentTimeMillis();
        // Reported only when the runtime class's canonical name is exactly this name; timings for
        // any other class are dropped.
        if (obj.getClass().getCanonicalName().equals("com.torveria.duapp.modules.thirdlogin.weixin.view.WXCallbackActivity")) {
            uiComponentDispatcher.onActivityCreated(obj, currentTimeMillis, currentTimeMillis2);
        }
    }

    @Keep
    @TargetClass(
            scope = Scope.ALL_CHILDREN,
            value = "androidx.appcompat.app.AppCompatActivity"
    )
    @Insert(mayCreateSuper = true, value = "onResume")
    public static void ActivityMethodWeaver_onResume(WXCallbackActivity obj) {
        long currentTimeMillis = System.currentTimeMillis();
        // Unlike create, resume does not touch the enabled flag.
        WXCallbackActivity.callSuperOnResume(obj);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (obj.getClass().getCanonicalName().equals("com.torveria.duapp.modules.thirdlogin.weixin.view.WXCallbackActivity")) {
            UIComponentDispatcher.INSTANCE.onActivityResumed(obj, currentTimeMillis, currentTimeMillis2);
        }
    }

    @Keep
    @TargetClass(
            scope = Scope.ALL_CHILDREN,
            value = "androidx.appcompat.app.AppCompatActivity"
    )
    @Insert(mayCreateSuper = true, value = "onStart")
    public static void ActivityMethodWeaver_onStart(WXCallbackActivity obj) {
        long currentTimeMillis = System.currentTimeMillis();
        WXCallbackActivity.callSuperOnStart(obj);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (obj.getClass().getCanonicalName().equals("com.torveria.duapp.modules.thirdlogin.weixin.view.WXCallbackActivity")) {
            UIComponentDispatcher.INSTANCE.onActivityStarted(obj, currentTimeMillis, currentTimeMillis2);
        }
    }
}
