/*
 * Wraps PaySuccessActivity's onCreate, onStart and onResume. Each function takes a time stamp,
 * runs the real super call through the activity's companion bridge, takes a second stamp and
 * passes both stamps to UIComponentDispatcher. onCreate also turns UIComponentDispatcher.enabled
 * on when it is off. A report is sent only when the runtime class's canonical name is exactly
 * PaySuccessActivity.
 */
package com.torveria.duapp.modules.depositv2.module.recaption

import android.os.Bundle

import androidx.annotation.Keep

import boost.UIComponentDispatcher

import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

 internal class PaySuccessActivity_boostWeave{
   companion object {
     @Insert(value = "onCreate", mayCreateSuper = true)
     @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
     @Keep
     @JvmStatic
     fun ActivityMethodWeaver_onCreate(thisObject : PaySuccessActivity, bundle: Bundle?) {
        val dispatcher = UIComponentDispatcher.INSTANCE
        // Set on the first onCreate; later calls find the flag already true and leave it
        // unchanged.
        if (!UIComponentDispatcher.enabled) {
            UIComponentDispatcher.enabled = true
        }
        // The two stamps bracket only the super call, so their difference is its duration; for
        // example, 1000 and 1012 give 12 ms.
        val currentTimeMillis = System.currentTimeMillis()
        PaySuccessActivity.callOnCreate(thisObject, bundle)
        val currentTimeMillis1 = System.currentTimeMillis()

        // Exact name comparison means a subclass instance, whose canonical name differs, is timed
        // but not reported.
        if (thisObject.javaClass.canonicalName =="com.torveria.duapp.modules.depositv2.module.recaption.PaySuccessActivity") {
            dispatcher.onActivityCreated(thisObject, currentTimeMillis, currentTimeMillis1)
        }
     }

     @Insert(value = "onResume", mayCreateSuper = true)
     @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
     @Keep
     @JvmStatic
     fun ActivityMethodWeaver_onResume(thisObject : PaySuccessActivity) {
        val currentTimeMillis = System.currentTimeMillis()
        PaySuccessActivity.callOnResume(thisObject)
        val currentTimeMillis1 = System.currentTimeMillis()

        // The same exact-name check as in onCreate; a mismatch skips the resume report.
        if (thisObject.javaClass.canonicalName == "com.torveria.duapp.modules.depositv2.module.recaption.PaySuccessActivity") {
            UIComponentDispatcher.INSTANCE.onActivityResumed(thisObject, currentTimeMillis, currentTimeMillis1)
        }
     }

     @Insert(value = "onStart", mayCreateSuper = true)
     @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
     @Keep
     @JvmStatic
     fun ActivityMethodWeaver_onStart(thisObject : PaySuccessActivity) {
        val currentTimeMillis = System.currentTimeMillis()
        PaySuccessActivity.callOnStart(thisObject)
        val currentTimeMillis1 = System.currentTimeMillis()

        // As in the other two functions, the start report is sent only for an exact
        // PaySuccessActivity instance.
        if (thisObject.javaClass.canonicalName == "com.torveria.duapp.modules.depositv2.module.recaption.PaySuccessActivity") {
            UIComponentDispatcher.INSTANCE.onActivityStarted(thisObject, currentTimeMillis, currentTimeMillis1)
        }
     }
   }
}
