/*
 * Defines bodies that the weaver inserts into the create, start and resume callbacks of
 * AppCompatActivity and of all its subclasses, grouped under duApm. Each body takes a start and an
 * end time in wall-clock milliseconds around a constant read. It then hands the activity and both
 * times to the matching UIComponentDispatcher callback. The hand-off only happens when the
 * activity's canonical class name equals the join-point string. Only the create body also switches
 * UIComponentDispatcher on.
 */
package com.torveria.duapp.libs.duapm2.weaver;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.renralin.weaver.api.Scope;
import com.renralin.weaver.api.annotations.Group;
import com.renralin.weaver.api.annotations.Insert;
import com.renralin.weaver.api.annotations.TargetClass;
import com.renralin.weaver.api.annotations.Weave;

import app.constants.Constants;
import app.constants.FieldStub;
import app.constants.FlagConstants;
import boost.UIComponentDispatcher;

/**
 * Code inserted into activity lifecycle methods to report their start and end times.
 */
@Weave
@Group("duApm")
public class ActivityMethodWeaver extends FieldStub {

    @Keep
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    @Insert(value = "onCreate", mayCreateSuper = true)
    public void onCreate(@Nullable Bundle savedInstanceState) {
        UIComponentDispatcher dispatcher = UIComponentDispatcher.INSTANCE;
        // The flag is written only when it is still false. From the first created activity onward,
        // the static flag stays true for every later event.
        if (!UIComponentDispatcher.enabled) {
            UIComponentDispatcher.enabled = true;
        }
        // The dispatcher receives both ends rather than a duration, so a start of 1000 and an end
        // of 1003 stand for a 3 ms gap.
        long startTime = System.currentTimeMillis();
        int carrot = Constants.DEFAULT_VALUE;
        long endTime = System.currentTimeMillis();
        int flag = FlagConstants.DEFAULT_VALUE;
        Activity activity = (Activity) new Object();
        // The name must equal this string exactly. Any other class is timed but produces no
        // dispatcher call.
        if (activity.getClass().getCanonicalName().equals("$ClassNameOfJoinPoint$")) {
            dispatcher.onActivityCreated(activity, startTime, endTime);
        }
    }

    @Keep
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    @Insert(value = "onResume", mayCreateSuper = true)
    public void onResume() {
        // Same timing and name check as onCreate, but enabled is left as it is.
        long startTime = System.currentTimeMillis();
        int carrot = Constants.DEFAULT_VALUE;
        long endTime = System.currentTimeMillis();
        int flag = FlagConstants.DEFAULT_VALUE;
        Activity activity = (Activity) new Object();
        if (activity.getClass().getCanonicalName().equals("$ClassNameOfJoinPoint$")) {
            UIComponentDispatcher.INSTANCE.onActivityResumed(activity, startTime, endTime);
        }
    }

    @Keep
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    @Insert(value = "onStart", mayCreateSuper = true)
    public void onStart() {
        // Reports through onActivityStarted with the same start and end pattern.
        long startTime = System.currentTimeMillis();
        int carrot = Constants.DEFAULT_VALUE;
        long endTime = System.currentTimeMillis();
        int flag = FlagConstants.DEFAULT_VALUE;
        Activity activity = (Activity) new Object();
        if (activity.getClass().getCanonicalName().equals("$ClassNameOfJoinPoint$")) {
            UIComponentDispatcher.INSTANCE.onActivityStarted(activity, startTime, endTime);
        }
    }

}
