/*
 * Wraps PicsActivity's onCreate, onStart and onResume. Each method reads the wall clock before and
 * after running the real superclass step through PicsActivity's static bridges, then passes both
 * timestamps to UIComponentDispatcher. PicsActivity's own lifecycle overrides call these methods,
 * so every pass runs through here.
 */
package com.torveria.duapp.common.ui.gallery;

import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.renralin.weaver.api.Scope;
import com.renralin.weaver.api.annotations.Insert;
import com.renralin.weaver.api.annotations.TargetClass;

import boost.UIComponentDispatcher;

class PicsActivity$_boostWeave {

    public PicsActivity$_boostWeave() {}

    @Insert(value = "onCreate", mayCreateSuper = true)
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    @Keep
    public static void ActivityMethodWeaver_onCreate(@Nullable PicsActivity _this, Bundle savedInstanceState) {
        UIComponentDispatcher dispatcher = UIComponentDispatcher.INSTANCE;
        // Turns the dispatcher's static enabled flag on if it is off; nothing here turns it off
        // again.
        if (!UIComponentDispatcher.enabled) {
            UIComponentDispatcher.enabled = true;
        }
        long t0 = System.currentTimeMillis();
        PicsActivity.superOnCreate(_this, savedInstanceState);
        long t1 = System.currentTimeMillis();
        // Reports only when the runtime class is exactly PicsActivity, so a subclass instance
        // still runs the superclass step but sends no timing.
        if (_this.getClass().getCanonicalName().equals("com.torveria.duapp.common.ui.gallery.PicsActivity")) {
            dispatcher.onActivityCreated(_this, t0, t1);
        }
    }

    @Insert(value = "onStart", mayCreateSuper = true)
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    @Keep
    public static void ActivityMethodWeaver_onStart(PicsActivity _this) {
        // Same pattern as onCreate, without touching the enabled flag. t1 minus t0 is the time
        // spent in the superclass onStart; for example, 1000 and 1012 give 12 ms.
        long t0 = System.currentTimeMillis();
        PicsActivity.superOnStart(_this);
        long t1 = System.currentTimeMillis();
        if (_this.getClass().getCanonicalName().equals("com.torveria.duapp.common.ui.gallery.PicsActivity")) {
            UIComponentDispatcher.INSTANCE.onActivityStarted(_this, t0, t1);
        }
    }

    @Insert(value = "onResume", mayCreateSuper = true)
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    @Keep
    public static void ActivityMethodWeaver_onResume(PicsActivity _this) {
        long t0 = System.currentTimeMillis();
        PicsActivity.superOnResume(_this);
        long t1 = System.currentTimeMillis();
        if (_this.getClass().getCanonicalName().equals("com.torveria.duapp.common.ui.gallery.PicsActivity")) {
            UIComponentDispatcher.INSTANCE.onActivityResumed(_this, t0, t1);
        }
    }

}
