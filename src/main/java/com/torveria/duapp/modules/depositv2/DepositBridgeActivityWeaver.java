/*
 * Wraps the onCreate, onStart and onResume of DepositBridgeActivity with wall-clock timing and
 * passes the measurements to the UIComponentDispatcher singleton. Each method takes a timestamp,
 * runs the superclass lifecycle step through the activity's static bridge, and takes a second
 * timestamp. It reports start and end only when the runtime class is exactly
 * DepositBridgeActivity.
 */
package com.torveria.duapp.modules.depositv2;

import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import boost.UIComponentDispatcher;

import com.renralin.weaver.api.Scope;
import com.renralin.weaver.api.annotations.Insert;
import com.renralin.weaver.api.annotations.TargetClass;

class DepositBridgeActivityWeaver {

    public DepositBridgeActivityWeaver() {}

    @Insert(value = "onCreate",mayCreateSuper = true)
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity",scope = Scope.ALL_CHILDREN)
    @Keep
    public static void ActivityMethodWeaver_onCreate(@Nullable DepositBridgeActivity _this, Bundle savedInstanceState) {
        // Only onCreate forces the static enabled flag to true, and it does so before timing
        // starts. onStart and onResume leave the flag as it is.
        UIComponentDispatcher instance= UIComponentDispatcher.INSTANCE;
        if(!UIComponentDispatcher.enabled){
            UIComponentDispatcher.enabled = true;
        }
        // Timing uses System.currentTimeMillis, so durations have millisecond granularity and
        // follow any wall-clock change. For example, a start of 1000 and an end of 1042 report a
        // 42 ms create step.
        long start=System.currentTimeMillis();
        DepositBridgeActivity.callSuperOnCreate(_this, savedInstanceState);
        long end=System.currentTimeMillis();
        // Comparing the canonical name, rather than using instanceof, excludes subclasses: a
        // subclass instance still runs super.onCreate but produces no report.
        if(_this.getClass().getCanonicalName().equals("com.torveria.duapp.modules.depositv2.DepositBridgeActivity")){
            instance.onActivityCreated(_this,start,end);
        }
    }

    @Insert(value = "onResume",mayCreateSuper = true)
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity",scope = Scope.ALL_CHILDREN)
    @Keep
    public static void ActivityMethodWeaver_onResume(DepositBridgeActivity _this) {
        long start=System.currentTimeMillis();
        DepositBridgeActivity.callSuperOnResume(_this);
        long end=System.currentTimeMillis();
        if(_this.getClass().getCanonicalName().equals("com.torveria.duapp.modules.depositv2.DepositBridgeActivity")){
            UIComponentDispatcher.INSTANCE.onActivityResumed(_this,start,end);
        }
    }

    @Insert(value = "onStart",mayCreateSuper = true)
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity",scope = Scope.ALL_CHILDREN)
    @Keep
    public static void ActivityMethodWeaver_onStart(DepositBridgeActivity _this) {
        long start=System.currentTimeMillis();
        DepositBridgeActivity.callSuperOnStart(_this);
        long end=System.currentTimeMillis();
        if(_this.getClass().getCanonicalName().equals("com.torveria.duapp.modules.depositv2.DepositBridgeActivity")){
            UIComponentDispatcher.INSTANCE.onActivityStarted(_this,start,end);
        }
    }


}
