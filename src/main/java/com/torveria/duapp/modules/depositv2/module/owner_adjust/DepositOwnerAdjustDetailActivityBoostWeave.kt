/*
 * Wraps onCreate, onStart and onResume of DepositOwnerAdjustDetailActivity. Each function records
 * the time, runs the superclass method through the activity's companion dispatch function, records
 * the time again and passes both times to UIComponentDispatcher. Only onCreate switches the
 * dispatcher's enabled flag on. The report is made only when the runtime class's canonical name
 * equals the detail activity's, so a subclass instance still gets its super call but no report.
 */
package com.torveria.duapp.modules.depositv2.module.owner_adjust

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

class DepositOwnerAdjustDetailActivityBoostWeave {

    companion object {
        @Insert(mayCreateSuper = true, value = "onCreate")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onCreate(
            activity: DepositOwnerAdjustDetailActivity,
            bundle: Bundle?,
        ) {
            val uiDispatcher: UIComponentDispatcher = UIComponentDispatcher.INSTANCE
            // The flag is set before the super call, so it is on by the time onActivityCreated is
            // reached; onStart and onResume never touch it.
            if (!UIComponentDispatcher.enabled) UIComponentDispatcher.enabled = true
            // currentTime is read before the super call and times after it. With 1000 and 1042,
            // the dispatcher gets a window spanning the 42 ms that super.onCreate took.
            val currentTime = System.currentTimeMillis()
            // This must go through dispatchSuperOnCreate, because the activity's own onCreate only
            // forwards back here; calling activity.onCreate would recurse.
            DepositOwnerAdjustDetailActivity.dispatchSuperOnCreate(activity, bundle)
            val times = System.currentTimeMillis()
            if (activity::class.java.canonicalName.equals("com.torveria.duapp.modules.depositv2.module.owner_adjust.DepositOwnerAdjustDetailActivity")) {
                uiDispatcher.onActivityCreated(activity, currentTime, times)
            }
        }

        @Insert(mayCreateSuper = true, value = "onResume")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onResume(activity: DepositOwnerAdjustDetailActivity) {
            val currentTime = System.currentTimeMillis()
            DepositOwnerAdjustDetailActivity.dispatchSuperOnResume(activity)
            val times = System.currentTimeMillis()
            if (activity::class.java.canonicalName.equals("com.torveria.duapp.modules.depositv2.module.owner_adjust.DepositOwnerAdjustDetailActivity")) {
                UIComponentDispatcher.INSTANCE.onActivityResumed(activity, currentTime, times)
            }
        }

        @Insert(mayCreateSuper = true, value = "onStart")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onStart(activity: DepositOwnerAdjustDetailActivity) {
            val currentTime = System.currentTimeMillis()
            DepositOwnerAdjustDetailActivity.dispatchSuperOnStart(activity)
            val times = System.currentTimeMillis()
            if (activity::class.java.canonicalName.equals("com.torveria.duapp.modules.depositv2.module.owner_adjust.DepositOwnerAdjustDetailActivity")) {
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity, currentTime, times)
            }
        }
    }
}
