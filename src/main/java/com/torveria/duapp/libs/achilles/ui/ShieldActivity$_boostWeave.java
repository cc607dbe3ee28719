/*
 * Static timing wrappers around ShieldActivity's create, start and resume steps. Each wrapper
 * reads the wall clock, runs the matching static perform method on ShieldActivity, reads the clock
 * again and passes both millisecond readings to the shared UIComponentDispatcher singleton.
 * Control runs from the activity's final override to the wrapper, then to the perform method, then
 * to the private super$ bridge and AppCompatActivity.
 */
package com.torveria.duapp.libs.achilles.ui;

import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import boost.UIComponentDispatcher;

import com.renralin.weaver.api.Scope;
import com.renralin.weaver.api.annotations.Insert;
import com.renralin.weaver.api.annotations.TargetClass;

class ShieldActivity$_boostWeave {
    /**
     * Besides timing, this wrapper turns on the dispatcher's static enabled flag if it is off,
     * before the clock is first read.
     */
    @Keep
    @Insert(value = "onCreate", mayCreateSuper = true)
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    public static void ActivityMethodWeaver_onCreate(@Nullable ShieldActivity activity, Bundle savedInstanceState) {
        UIComponentDispatcher dispatcher = UIComponentDispatcher.INSTANCE;
        if (!UIComponentDispatcher.enabled) {
            UIComponentDispatcher.enabled = true;
        }
        // t1 and t2 bracket only the perform call, so t2 minus t1 covers super.onCreate, layout
        // inflation and fragment setup; readings of 1000 and 1045 mean 45 ms.
        long t1 = System.currentTimeMillis();
        ShieldActivity.performCreate(activity, savedInstanceState);
        long t2 = System.currentTimeMillis();
        String className = activity.getClass().getCanonicalName();

        // Exact match on the canonical name, so an instance of a ShieldActivity subclass is timed
        // but not reported.
        if (className.equals("com.torveria.duapp.libs.achilles.ui.ShieldActivity")) {
            dispatcher.onActivityCreated(activity, t1, t2);
        }
    }

    @Keep
    @Insert(value = "onResume", mayCreateSuper = true)
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    public static void ActivityMethodWeaver_onResume(ShieldActivity activity) {
        // Same bracket pattern as create, without touching the enabled flag.
        long t1 = System.currentTimeMillis();
        ShieldActivity.performResume(activity);
        long t2 = System.currentTimeMillis();
        String className = activity.getClass().getCanonicalName();

        if (className.equals("com.torveria.duapp.libs.achilles.ui.ShieldActivity")) {
            UIComponentDispatcher.INSTANCE.onActivityResumed(activity, t1, t2);
        }
    }

    @Keep
    @Insert(value = "onStart", mayCreateSuper = true)
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    public static void ActivityMethodWeaver_onStart(ShieldActivity activity) {
        long t1 = System.currentTimeMillis();
        ShieldActivity.performStart(activity);
        long t2 = System.currentTimeMillis();
        String className = activity.getClass().getCanonicalName();

        if (className.equals("com.torveria.duapp.libs.achilles.ui.ShieldActivity")) {
            UIComponentDispatcher.INSTANCE.onActivityStarted(activity, t1, t2);
        }
    }
}
