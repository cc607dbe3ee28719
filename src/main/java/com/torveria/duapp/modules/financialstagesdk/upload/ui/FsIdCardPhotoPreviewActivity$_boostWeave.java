/*
 * Wraps onCreate, onResume and onStart of FsIdCardPhotoPreviewActivity with timing, as is done for
 * the camera screen. Each method notes the time before and after the activity's static hook and
 * passes both to UIComponentDispatcher. The measured create span covers the whole setup in
 * createHook, including setting the content view and subscribing the photo load. It does not cover
 * the load itself, which runs later on an IO thread.
 */
package com.torveria.duapp.modules.financialstagesdk.upload.ui;

import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import boost.UIComponentDispatcher;

import com.renralin.weaver.api.Scope;
import com.renralin.weaver.api.annotations.Insert;
import com.renralin.weaver.api.annotations.TargetClass;

class FsIdCardPhotoPreviewActivity$_boostWeave {

    public FsIdCardPhotoPreviewActivity$_boostWeave() {}

    @TargetClass(
            value = "androidx.appcompat.app.AppCompatActivity",
            scope = Scope.ALL_CHILDREN
    )
    @Insert(value = "onCreate", mayCreateSuper = true)
    @Keep
    public static void ActivityMethodWeaver_onCreate(@Nullable FsIdCardPhotoPreviewActivity activity, Bundle bundle) {
        // The first create switches the dispatcher's global enabled flag on.
        if (!UIComponentDispatcher.enabled) {
            UIComponentDispatcher.enabled = true;
        }
        UIComponentDispatcher dispatcher = UIComponentDispatcher.INSTANCE;
        long start = System.currentTimeMillis();
        FsIdCardPhotoPreviewActivity.createHook(activity, bundle);
        long end = System.currentTimeMillis();
        // Only an instance whose runtime class is exactly FsIdCardPhotoPreviewActivity is
        // reported; a subclass still runs the hook but is not reported.
        if (activity.getClass().getCanonicalName().equals( "com.torveria.duapp.modules.financialstagesdk.upload.ui.FsIdCardPhotoPreviewActivity")) {
            dispatcher.onActivityCreated(activity,start,end);
        }
    }

    @TargetClass(
            value = "androidx.appcompat.app.AppCompatActivity",
            scope = Scope.ALL_CHILDREN
    )
    @Insert(value = "onResume", mayCreateSuper = true)
    @Keep
    public static void ActivityMethodWeaver_onResume(FsIdCardPhotoPreviewActivity activity) {
        long start = System.currentTimeMillis();
        // resumeHook only calls super.onResume, so this span measures just the superclass work.
        FsIdCardPhotoPreviewActivity.resumeHook(activity);
        long end = System.currentTimeMillis();
        if (activity.getClass().getCanonicalName().equals("com.torveria.duapp.modules.financialstagesdk.upload.ui.FsIdCardPhotoPreviewActivity")) {
            UIComponentDispatcher.INSTANCE.onActivityResumed(activity,start,end);
        }
    }

    @TargetClass(
            value = "androidx.appcompat.app.AppCompatActivity",
            scope = Scope.ALL_CHILDREN
    )
    @Insert(value = "onStart", mayCreateSuper = true)
    @Keep
    public static void ActivityMethodWeaver_onStart(FsIdCardPhotoPreviewActivity activity) {
        long start = System.currentTimeMillis();
        FsIdCardPhotoPreviewActivity.startHook(activity);
        long end = System.currentTimeMillis();
        if (activity.getClass().getCanonicalName().equals("com.torveria.duapp.modules.financialstagesdk.upload.ui.FsIdCardPhotoPreviewActivity")) {
            UIComponentDispatcher.INSTANCE.onActivityStarted(activity,start,end);
        }
    }
}
