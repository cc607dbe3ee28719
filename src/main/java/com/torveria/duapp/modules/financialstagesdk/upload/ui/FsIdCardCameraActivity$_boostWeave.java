/*
 * Wraps onCreate, onResume and onStart of FsIdCardCameraActivity with timing. Each method records
 * the wall-clock time around the activity's static hook and passes start and end to
 * UIComponentDispatcher. The activity's own lifecycle overrides call in here, and each hook then
 * runs the real superclass method. Reporting happens only when the runtime class's canonical name
 * equals FsIdCardCameraActivity exactly, so a subclass still runs the hook but is not reported.
 */
package com.torveria.duapp.modules.financialstagesdk.upload.ui;

import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import boost.UIComponentDispatcher;

import com.renralin.weaver.api.Scope;
import com.renralin.weaver.api.annotations.Insert;
import com.renralin.weaver.api.annotations.TargetClass;

class FsIdCardCameraActivity$_boostWeave {

    public FsIdCardCameraActivity$_boostWeave() {}

    @TargetClass(
            value = "androidx.appcompat.app.AppCompatActivity",
            scope = Scope.ALL_CHILDREN
    )
    @Insert(value = "onCreate", mayCreateSuper = true)
    @Keep
    public static void ActivityMethodWeaver_onCreate(@Nullable FsIdCardCameraActivity activity, Bundle bundle) {
        // The first create switches the dispatcher's global enabled flag on; nothing in this class
        // turns it off.
        if (!UIComponentDispatcher.enabled) {
            UIComponentDispatcher.enabled = true;
        }
        UIComponentDispatcher dispatcher = UIComponentDispatcher.INSTANCE;
        long start = System.currentTimeMillis();
        FsIdCardCameraActivity.createHook(activity, bundle);
        long end = System.currentTimeMillis();
        if (activity.getClass().getCanonicalName().equals( "com.torveria.duapp.modules.financialstagesdk.upload.ui.FsIdCardCameraActivity")) {
            dispatcher.onActivityCreated(activity,start,end);
        }
    }

    @TargetClass(
            value = "androidx.appcompat.app.AppCompatActivity",
            scope = Scope.ALL_CHILDREN
    )
    @Insert(value = "onResume", mayCreateSuper = true)
    @Keep
    public static void ActivityMethodWeaver_onResume(FsIdCardCameraActivity activity) {
        long start = System.currentTimeMillis();
        // The measured resume span also includes starting the camera, since resumeWithCamera does
        // that after super.onResume; for example, start 1000 and end 1180 report 180 ms.
        FsIdCardCameraActivity.resumeWithCamera(activity);
        long end = System.currentTimeMillis();
        if (activity.getClass().getCanonicalName().equals("com.torveria.duapp.modules.financialstagesdk.upload.ui.FsIdCardCameraActivity")) {
            UIComponentDispatcher.INSTANCE.onActivityResumed(activity,start,end);
        }
    }

    @TargetClass(
            value = "androidx.appcompat.app.AppCompatActivity",
            scope = Scope.ALL_CHILDREN
    )
    @Insert(value = "onStart", mayCreateSuper = true)
    @Keep
    public static void ActivityMethodWeaver_onStart(FsIdCardCameraActivity activity) {
        long start = System.currentTimeMillis();
        FsIdCardCameraActivity.startHook(activity);
        long end = System.currentTimeMillis();
        if (activity.getClass().getCanonicalName().equals("com.torveria.duapp.modules.financialstagesdk.upload.ui.FsIdCardCameraActivity")) {
            UIComponentDispatcher.INSTANCE.onActivityStarted(activity,start,end);
        }
    }
}
