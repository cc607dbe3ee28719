/*
 * Times three lifecycle steps of TccBeforeApplyVerCodeActivity. Each method records a timestamp,
 * runs the superclass step through the activity's callSuperOn bridge, records a second timestamp
 * and passes both to UIComponentDispatcher.INSTANCE. The activity's own overrides call in here, so
 * these methods are the only place where those superclass steps run. A report is made only when
 * the runtime class is exactly TccBeforeApplyVerCodeActivity.
 */
package com.torveria.duapp.modules.tcc.phone

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

class TccBeforeApplyVerCodeActivityBoostWeave {

    companion object {
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onCreate", mayCreateSuper = true)
        @Keep
        @JvmStatic
        public fun ActivityMethodWeaver_onCreate(activity: TccBeforeApplyVerCodeActivity, bundle: Bundle?) {
            // The dispatcher is switched on if it was off, so it is enabled before this creation
            // is reported.
            val enabled: Boolean = UIComponentDispatcher.enabled
            if (!enabled) {
                UIComponentDispatcher.enabled = true
            }
            val time = System.currentTimeMillis()

            // The two timestamps bracket the superclass call; for example, 1000 and 1030 mean
            // super.onCreate took 30 ms.
            activity.callSuperOnCreate(bundle)

            val afterOnCreate: Long = System.currentTimeMillis()
            val name = activity.javaClass.getCanonicalName()
            // A subclass has a different canonical name, so its creation is not reported from
            // here.
            if (name.equals("com.torveria.duapp.modules.tcc.phone.TccBeforeApplyVerCodeActivity")) {
                UIComponentDispatcher.INSTANCE.onActivityCreated(activity, time, afterOnCreate)
            }

        }
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onResume", mayCreateSuper = true)
        @Keep
        @JvmStatic
        public fun ActivityMethodWeaver_onResume(activity: TccBeforeApplyVerCodeActivity) {
            // Unlike onCreate, this path leaves the dispatcher's enabled flag as it is.
            val beforeResume: Long = System.currentTimeMillis()

            activity.callSuperOnResume()

            val afterResume: Long = System.currentTimeMillis()
            val name = activity.javaClass.getCanonicalName()
            if (name.equals("com.torveria.duapp.modules.tcc.phone.TccBeforeApplyVerCodeActivity")) {
                UIComponentDispatcher.INSTANCE.onActivityResumed(activity, beforeResume, afterResume)
            }

        }
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onStart", mayCreateSuper = true)
        @Keep
        @JvmStatic
        public fun ActivityMethodWeaver_onStart(activity: TccBeforeApplyVerCodeActivity) {
            val beforeStart: Long = System.currentTimeMillis()

            // Removing this bridge call would skip the superclass onStart, because the activity's
            // override does nothing else.
            activity.callSuperOnStart()

            val afterStart: Long = System.currentTimeMillis()
            val name = activity.javaClass.getCanonicalName()
            if (name.equals("com.torveria.duapp.modules.tcc.phone.TccBeforeApplyVerCodeActivity")) {
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity, beforeStart, afterStart)
            }

        }
    }
}
