/*
 * Wraps the scan activity's onCreate, onResume and onStart with timing for UIComponentDispatcher.
 * Each wrapper reads the clock, runs the activity's real lifecycle body through its static perform
 * method, reads the clock again and passes both timestamps to the dispatcher. The activity's own
 * lifecycle overrides call these wrappers, so the real super call happens inside the timed span.
 */
package com.torveria.duapp.common.ui.qrcode;

import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.renralin.weaver.api.Scope;
import com.renralin.weaver.api.annotations.Insert;
import com.renralin.weaver.api.annotations.TargetClass;

import boost.UIComponentDispatcher;

class BaseScanCodeActivity$_boostWeave {
    public BaseScanCodeActivity$_boostWeave() {
    }

    @Keep
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
    @Insert(mayCreateSuper = true, value = "onCreate")
    public static void ActivityMethodWeaver_onCreate(@Nullable BaseScanCodeActivity _weave_this, Bundle bundle) {
        // The first onCreate to pass through here turns the dispatcher on; later calls find it
        // already enabled and leave it alone.
        UIComponentDispatcher instance = UIComponentDispatcher.INSTANCE;
        if (!UIComponentDispatcher.enabled) {
            UIComponentDispatcher.enabled = true;
        }
        long currentTimeMillis = System.currentTimeMillis();
        BaseScanCodeActivity.performOnCreate(_weave_this, bundle);
        long currentTimeMillis2 = System.currentTimeMillis();
        // Only the exact class is reported. A subclass still runs the timed body, but its
        // canonical name differs, so the dispatcher hears nothing.
        if (_weave_this.getClass().getCanonicalName().equals("com.torveria.duapp.common.ui.qrcode.BaseScanCodeActivity")) {
            instance.onActivityCreated(_weave_this, currentTimeMillis, currentTimeMillis2);
        }
    }

    @Keep
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
    @Insert(mayCreateSuper = true, value = "onResume")
    public static void ActivityMethodWeaver_onResume(BaseScanCodeActivity _weave_this) {
        // Same before/after timing as onCreate, without touching the enabled flag.
        long currentTimeMillis = System.currentTimeMillis();
        BaseScanCodeActivity.performOnResume(_weave_this);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (_weave_this.getClass().getCanonicalName().equals("com.torveria.duapp.common.ui.qrcode.BaseScanCodeActivity")) {
            UIComponentDispatcher.INSTANCE.onActivityResumed(_weave_this, currentTimeMillis, currentTimeMillis2);
        }
    }

    @Keep
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
    @Insert(mayCreateSuper = true, value = "onStart")
    public static void ActivityMethodWeaver_onStart(BaseScanCodeActivity _weave_this) {
        // Start times are taken around performOnStart, which only calls super.onStart.
        long currentTimeMillis = System.currentTimeMillis();
        BaseScanCodeActivity.performOnStart(_weave_this);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (_weave_this.getClass().getCanonicalName().equals("com.torveria.duapp.common.ui.qrcode.BaseScanCodeActivity")) {
            UIComponentDispatcher.INSTANCE.onActivityStarted(_weave_this, currentTimeMillis, currentTimeMillis2);
        }
    }
}
