/*
 * Wraps this activity's onCreate, onStart and onResume bodies with wall-clock timestamps taken
 * just before and after each body. The timestamps are reported to UIComponentDispatcher. The
 * annotations name the lifecycle method to insert into and target subclasses of AppCompatActivity.
 * Only the onCreate wrapper also switches the dispatcher on, so onCreate's wrapper must run before
 * the others' timings are recorded.
 */
package com.torveria.duapp.modules.pay.ui

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

/**
 * Measures how long onCreate, onStart and onResume of [AllInPayAddBankCardActivity] take.
 */
class AllInPayAddBankCardActivityBoostWeave {

    companion object{

        @JvmStatic
        @Keep
        @Insert(value = "onCreate", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        fun ActivityMethodWeaver_onCreate(activity:AllInPayAddBankCardActivity, bundle:Bundle?) {
            // Turns the dispatcher on at most once; later calls see it already enabled and skip
            // the write.
            if(!UIComponentDispatcher.enabled){
                UIComponentDispatcher.enabled = true
            }
            // The measured span covers the super call and the launcher registration inside
            // onCreateBody.
            val startTime = System.currentTimeMillis()
            AllInPayAddBankCardActivity.onCreateBody(activity, bundle)
            val endTime = System.currentTimeMillis()
            // Timings are reported only when the runtime class is exactly this activity; a
            // subclass runs the body but reports nothing, because its canonical name differs.
            if(activity.javaClass.canonicalName.equals("com.torveria.duapp.modules.pay.ui.AllInPayAddBankCardActivity")){
                UIComponentDispatcher.INSTANCE.onActivityCreated(activity, startTime, endTime)
            }
        }

        @JvmStatic
        @Keep
        @Insert(value = "onResume", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        fun ActivityMethodWeaver_onResume(activity:AllInPayAddBankCardActivity) {
            // The span is in milliseconds from System.currentTimeMillis, so a body faster than 1
            // ms can report start equal to end.
            val startTime = System.currentTimeMillis()
            AllInPayAddBankCardActivity.onResumeBody(activity)
            val endTime = System.currentTimeMillis()
            if(activity.javaClass.canonicalName.equals("com.torveria.duapp.modules.pay.ui.AllInPayAddBankCardActivity")){
                UIComponentDispatcher.INSTANCE.onActivityResumed(activity, startTime, endTime)
            }
        }

        @JvmStatic
        @Keep
        @Insert(value = "onStart", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        fun ActivityMethodWeaver_onStart(activity:AllInPayAddBankCardActivity) {
            // Same pattern as onResume: time the body, then report only for the exact class.
            val startTime = System.currentTimeMillis()
            AllInPayAddBankCardActivity.onStartBody(activity)
            val endTime = System.currentTimeMillis()
            if(activity.javaClass.canonicalName.equals("com.torveria.duapp.modules.pay.ui.AllInPayAddBankCardActivity")){
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity, startTime, endTime)
            }
        }
    }
}
