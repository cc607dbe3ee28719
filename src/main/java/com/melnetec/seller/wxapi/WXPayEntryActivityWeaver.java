/*
 * Wraps the activity's onCreate, onStart and onResume. Each hook records the time before and after
 * calling the activity's static handle method and reports both times to UIComponentDispatcher, but
 * only when the runtime class is exactly WXPayEntryActivity. The Insert and TargetClass
 * annotations name the hooked method and the AppCompatActivity subclasses it targets, and @Keep
 * stops code shrinking from removing the hooks.
 */
package com.melnetec.seller.wxapi;

import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import boost.UIComponentDispatcher;

import com.renralin.weaver.api.Scope;
import com.renralin.weaver.api.annotations.Insert;
import com.renralin.weaver.api.annotations.TargetClass;

class WXPayEntryActivityWeaver {
    @Insert(value = "onCreate", mayCreateSuper = true)
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    @Keep
    public static void ActivityMethodWeaver_onCreate(@Nullable WXPayEntryActivity activity, Bundle savedInstanceState) {
        UIComponentDispatcher dispatcher = UIComponentDispatcher.INSTANCE;
        // Only the onCreate hook switches the dispatcher on; the onStart and onResume hooks
        // neither check nor change the flag.
        if (!UIComponentDispatcher.enabled) {
            UIComponentDispatcher.enabled = true;
        }
        long start = System.currentTimeMillis();
        WXPayEntryActivity.handleCreate(activity, savedInstanceState);
        long time = System.currentTimeMillis();
        // A subclass has a different canonical name, so a subclass instance is still run through
        // the handler but is not reported.
        if (activity.getClass().getCanonicalName().equals("com.melnetec.seller.wxapi.WXPayEntryActivity")) {
            dispatcher.onActivityCreated(activity, start, time);
        }
    }

    public WXPayEntryActivityWeaver() {
    }

    @Insert(value = "onResume", mayCreateSuper = true)
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    @Keep
    public static void ActivityMethodWeaver_onResume(WXPayEntryActivity activity) {
        long start = System.currentTimeMillis();
        WXPayEntryActivity.handleResume(activity);
        long time = System.currentTimeMillis();
        if (activity.getClass().getCanonicalName().equals("com.melnetec.seller.wxapi.WXPayEntryActivity")) {
            UIComponentDispatcher.INSTANCE.onActivityResumed(activity, start, time);
        }
    }

    @Insert(value = "onStart", mayCreateSuper = true)
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    @Keep
    public static void ActivityMethodWeaver_onStart(WXPayEntryActivity activity) {
        long start = System.currentTimeMillis();
        WXPayEntryActivity.handleStart(activity);
        long time = System.currentTimeMillis();
        if (activity.getClass().getCanonicalName().equals("com.melnetec.seller.wxapi.WXPayEntryActivity")) {
            UIComponentDispatcher.INSTANCE.onActivityStarted(activity, start, time);
        }
    }

}
