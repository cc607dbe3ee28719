/*
 * Static hooks annotated for insertion as the onCreate, onStart and onResume bodies of
 * AppCompatActivity and all its subclasses. Each hook records wall-clock time around the matching
 * perform method of BaseCoreActivity, which runs the real super call and the activity's setup. It
 * hands the start and end times to UIComponentDispatcher, but only when the activity's canonical
 * class name equals BaseCoreActivity's own.
 */
package com.torveria.duapp.common.base.core

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

class BaseCoreActivityBoostWeaver{

    companion object {
        @Insert(value = "onCreate",mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity",scope=Scope.ALL_CHILDREN)
        @JvmStatic
        @Keep
        fun ActivityMethodWeaver_onCreate(activity: BaseCoreActivity, savedInstanceState: Bundle?) {
            val dispatcher = UIComponentDispatcher.INSTANCE

            // Turns the dispatcher's global flag on at the first create and never turns it off
            // here.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }

            // Millisecond wall-clock times; the span covers all of performCreate, including
            // initData and initView.
            val time_st = System.currentTimeMillis()
            activity.performCreate(savedInstanceState)
            val time_end = System.currentTimeMillis()

            if (activity.javaClass.getCanonicalName().equals("com.torveria.duapp.common.base.core.BaseCoreActivity")) {
                dispatcher.onActivityCreated(activity,time_st,time_end)
            }
        }

        @Insert(value = "onResume", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity",scope=Scope.ALL_CHILDREN)
        @JvmStatic
        @Keep
        fun ActivityMethodWeaver_onResume(activity: BaseCoreActivity) {
            val st = System.currentTimeMillis()
            activity.performResume()
            val end = System.currentTimeMillis()
            if (activity.javaClass.getCanonicalName().equals("com.torveria.duapp.common.base.core.BaseCoreActivity")
            ) {
                UIComponentDispatcher.INSTANCE.onActivityResumed(activity,st,end)
            }
        }

        @Insert(value = "onStart", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity",scope=Scope.ALL_CHILDREN)
        @JvmStatic
        @Keep
        fun ActivityMethodWeaver_onStart(activity: BaseCoreActivity) {
            val st = System.currentTimeMillis()
            activity.performStart()
            val end = System.currentTimeMillis()
            if (activity.javaClass.getCanonicalName().equals("com.torveria.duapp.common.base.core.BaseCoreActivity")
            ) {
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity,st,end)
            }
        }
    }
}
