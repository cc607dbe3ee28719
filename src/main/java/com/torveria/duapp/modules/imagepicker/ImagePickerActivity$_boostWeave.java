/*
 * Wraps the activity's onCreate, onStart and onResume. Each wrapper records wall-clock time with
 * currentTimeMillis around the matching static performOnX method and hands the start and end times
 * to UIComponentDispatcher. Timing is reported only when the runtime class's canonical name is
 * exactly ImagePickerActivity, so subclasses run the lifecycle body but are not reported.
 * ImagePickerActivity's own lifecycle overrides call these methods directly.
 */
package com.torveria.duapp.modules.imagepicker;

import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import boost.UIComponentDispatcher;

import com.renralin.weaver.api.Scope;
import com.renralin.weaver.api.annotations.Insert;
import com.renralin.weaver.api.annotations.TargetClass;

class ImagePickerActivity$_boostWeave {

    @Insert(mayCreateSuper = true, value = "onCreate")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
    @Keep
    public static void ActivityMethodWeaver_onCreate(@Nullable ImagePickerActivity thiz, Bundle bundle) {
        UIComponentDispatcher dispatcher = UIComponentDispatcher.INSTANCE;
        // Turns the dispatcher's global enabled flag on the first time a picker is created;
        // nothing here turns it off again.
        if (!UIComponentDispatcher.enabled) {
            UIComponentDispatcher.enabled = true;
        }


        // The measured span covers super.onCreate plus all of performOnCreate's setup, including
        // layout inflation and the permission check.
        long start = System.currentTimeMillis();
        ImagePickerActivity.performOnCreate(thiz, bundle);
        long end = System.currentTimeMillis();


        if (thiz.getClass().getCanonicalName().equals("com.torveria.duapp.modules.imagepicker.ImagePickerActivity")) {
            dispatcher.onActivityCreated(thiz, start, end);
        }
    }

    public ImagePickerActivity$_boostWeave() {
    }

    @Insert(mayCreateSuper = true, value = "onResume")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
    @Keep
    public static void ActivityMethodWeaver_onResume(ImagePickerActivity thiz) {
        long start = System.currentTimeMillis();
        ImagePickerActivity.performOnResume(thiz);
        long end = System.currentTimeMillis();


        if (thiz.getClass().getCanonicalName().equals("com.torveria.duapp.modules.imagepicker.ImagePickerActivity")) {
            // The resume timing is reported through onActivityResumed.
            UIComponentDispatcher.INSTANCE.onActivityResumed(thiz, start, end);
        }

    }

    @Insert(mayCreateSuper = true, value = "onStart")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
    @Keep
    public static void ActivityMethodWeaver_onStart(ImagePickerActivity thiz) {
        long start = System.currentTimeMillis();
        ImagePickerActivity.performOnStart(thiz);
        long end = System.currentTimeMillis();
        if (thiz.getClass().getCanonicalName().equals("com.torveria.duapp.modules.imagepicker.ImagePickerActivity")) {
            // The start timing is reported through onActivityStarted.
            UIComponentDispatcher.INSTANCE.onActivityStarted(thiz, start, end);
        }
    }
}
