/*
 * Times the Activity lifecycle callbacks of DuListActivity. Each function reads the clock, runs
 * the superclass callback through DuListActivity's companion and reads the clock again. It then
 * passes the activity and both times to UIComponentDispatcher, but only when the runtime class's
 * canonical name equals the given string.
 */
package com.torveria.duapp.common.base.list

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

/*
* 统计 Activity 生命周期方法的耗时
* */
internal class DuListActivityWeaver {

    companion object {

        @Insert(value = "onCreate",mayCreateSuper = true)
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onCreate(activity: DuListActivity, savedInstanceState: Bundle?) {
            // Only onCreate switches UIComponentDispatcher.enabled on, and it does so before the
            // timed call.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            // For example, startTime 1000 and endTime 1042 mean the superclass onCreate took 42
            // ms; the time spent in the dispatcher call is not counted.
            val startTime = System.currentTimeMillis()
            DuListActivity.callSuperOnCreate(activity, savedInstanceState)
            val endTime = System.currentTimeMillis()
            if(activity.javaClass.canonicalName == "com.torveria.duapp.common.base.list.DuListActivity"){
                UIComponentDispatcher.INSTANCE.onActivityCreated(activity, startTime, endTime)
            }

        }

        @Insert(value = "onResume",mayCreateSuper = true)
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onResume(activity: DuListActivity) {
            val startTime = System.currentTimeMillis()
            // onResume and onStart follow the same pattern without touching the enabled flag.
            DuListActivity.callSuperOnResume(activity)
            val endTime = System.currentTimeMillis()
            if(activity.javaClass.canonicalName == "com.torveria.duapp.common.base.list.DuListActivity"){
                UIComponentDispatcher.INSTANCE.onActivityResumed(activity, startTime, endTime)
            }

        }

        @Insert(value = "onStart",mayCreateSuper = true)
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onStart(activity: DuListActivity) {
            val startTime = System.currentTimeMillis()
            DuListActivity.callSuperOnStart(activity)
            val endTime = System.currentTimeMillis()
            if(activity.javaClass.canonicalName == "com.torveria.duapp.common.base.list.DuListActivity"){
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity, startTime, endTime)
            }

        }
    }

}
