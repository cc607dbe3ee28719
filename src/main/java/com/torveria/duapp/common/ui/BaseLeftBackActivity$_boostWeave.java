/*
 * Timing wrappers for BaseLeftBackActivity's onCreate, onStart and onResume. Each delegates to the
 * matching BaseActivity$_boostWeave wrapper, so the base class's timing and lifecycle work run
 * nested inside this span. Start and end millis go to UIComponentDispatcher only when the runtime
 * class has BaseLeftBackActivity's own canonical name. onCreate also turns on the dispatcher's
 * static enabled flag before anything is measured.
 */
package com.torveria.duapp.common.ui;

import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.renralin.weaver.api.Scope;
import com.renralin.weaver.api.annotations.Insert;
import com.renralin.weaver.api.annotations.TargetClass;

import boost.UIComponentDispatcher;

class BaseLeftBackActivity$_boostWeave {
    public BaseLeftBackActivity$_boostWeave() {
    }

    @Insert(
        mayCreateSuper = true,
        value = "onCreate"
    )
    @TargetClass(
        scope = Scope.ALL_CHILDREN,
        value = "androidx.appcompat.app.AppCompatActivity"
    )
    @Keep
    public static void ActivityMethodWeaver_onCreate(@Nullable BaseLeftBackActivity activity, Bundle savedInstanceState) {
        UIComponentDispatcher dispatcher = UIComponentDispatcher.INSTANCE;
        // Set to true on every onCreate before timing starts. Nothing here turns it off again.
        if (!UIComponentDispatcher.enabled) {
            UIComponentDispatcher.enabled = true;
        }

        long startTime = System.currentTimeMillis();
        // The base wrapper is called rather than activity.onCreate, because
        // BaseLeftBackActivity.onCreate calls this method and would loop.
        BaseActivity$_boostWeave.ActivityMethodWeaver_onCreate(activity, savedInstanceState);
        long endTime = System.currentTimeMillis();
        if (activity.getClass().getCanonicalName().equals("com.torveria.duapp.common.ui.BaseLeftBackActivity")) {
            dispatcher.onActivityCreated(activity, startTime, endTime);
        }

    }

    @Insert(
        mayCreateSuper = true,
        value = "onStart"
    )
    @TargetClass(
        scope = Scope.ALL_CHILDREN,
        value = "androidx.appcompat.app.AppCompatActivity"
    )
    @Keep
    public static void ActivityMethodWeaver_onStart(BaseLeftBackActivity activity) {
        long startTime = System.currentTimeMillis();
        // BaseActivity's wrapper measures its own span, which falls inside this one.
        BaseActivity$_boostWeave.ActivityMethodWeaver_onStart(activity);
        long endTime = System.currentTimeMillis();
        if (activity.getClass().getCanonicalName().equals("com.torveria.duapp.common.ui.BaseLeftBackActivity")) {
            UIComponentDispatcher.INSTANCE.onActivityStarted(activity, startTime, endTime);
        }

    }

    @Insert(
        mayCreateSuper = true,
        value = "onResume"
    )
    @TargetClass(
        scope = Scope.ALL_CHILDREN,
        value = "androidx.appcompat.app.AppCompatActivity"
    )
    @Keep
    public static void ActivityMethodWeaver_onResume(BaseLeftBackActivity activity) {
        long startTime = System.currentTimeMillis();
        BaseActivity$_boostWeave.ActivityMethodWeaver_onResume(activity);
        long endTime = System.currentTimeMillis();
        if (activity.getClass().getCanonicalName().equals("com.torveria.duapp.common.ui.BaseLeftBackActivity")) {
            UIComponentDispatcher.INSTANCE.onActivityResumed(activity, startTime, endTime);
        }

    }
}
