package com.torveria.duapp.libs.seller_rn

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

/**
 * Times BaseMiniOpenActivity's BaseActivity steps and reports them to UIComponentDispatcher when
 * the activity is exactly that class.
 */
internal class BaseMiniOpenActivity_boostWeave {
    companion object {
        @JvmStatic
        @Insert(mayCreateSuper = true, value = "onCreate")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @Keep
        fun ActivityMethodWeaver_onCreate(activity: BaseMiniOpenActivity, bundle: Bundle?) {
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            val startTime = System.currentTimeMillis()
            activity.performOnCreate(bundle)
            val endTime = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == BaseMiniOpenActivity::class.java.canonicalName) {
                UIComponentDispatcher.INSTANCE.onActivityCreated(activity, startTime, endTime)
            }
        }

        @JvmStatic
        @Insert(mayCreateSuper = true, value = "onResume")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @Keep
        fun ActivityMethodWeaver_onResume(activity: BaseMiniOpenActivity) {
            val startTime = System.currentTimeMillis()
            activity.performOnResume()
            val endTime = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == BaseMiniOpenActivity::class.java.canonicalName) {
                UIComponentDispatcher.INSTANCE.onActivityResumed(activity, startTime, endTime)
            }
        }

        @JvmStatic
        @Insert(mayCreateSuper = true, value = "onStart")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @Keep
        fun ActivityMethodWeaver_onStart(activity: BaseMiniOpenActivity) {
            val startTime = System.currentTimeMillis()
            activity.performOnStart()
            val endTime = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == BaseMiniOpenActivity::class.java.canonicalName) {
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity, startTime, endTime)
            }
        }
    }
}
