/*
 * Times onCreate, onStart and onResume of TccUpdateMobileActivity. Each method records a
 * timestamp, runs the superclass step through a callSuperOn bridge, records another timestamp and
 * passes the pair to UIComponentDispatcher.INSTANCE. Because the activity's overrides only
 * delegate here, these methods are where the superclass lifecycle actually runs. Reports are
 * limited to instances whose runtime class is exactly TccUpdateMobileActivity.
 */
package com.torveria.duapp.modules.tcc.phone

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

class TccUpdateMobileActivityBoostWeave {

    companion object {
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onCreate", mayCreateSuper = true)
        @Keep
        @JvmStatic
        public fun ActivityMethodWeaver_onCreate(activity: TccUpdateMobileActivity, bundle: Bundle?) {
            // If the dispatcher's flag is off, it is turned on before the creation report.
            val enabled: Boolean = UIComponentDispatcher.enabled
            if (!enabled) {
                UIComponentDispatcher.enabled = true
            }
            val time = System.currentTimeMillis()

            // Timing covers only the superclass call; 2000 before and 2045 after give a 45 ms
            // span.
            activity.callSuperOnCreate(bundle)

            val afterOnCreate: Long = System.currentTimeMillis()
            val name = activity.javaClass.getCanonicalName()
            // A subclass instance fails this name check and is not reported.
            if (name.equals("com.torveria.duapp.modules.tcc.phone.TccUpdateMobileActivity")) {
                UIComponentDispatcher.INSTANCE.onActivityCreated(activity, time, afterOnCreate)
            }

        }
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onResume", mayCreateSuper = true)
        @Keep
        @JvmStatic
        public fun ActivityMethodWeaver_onResume(activity: TccUpdateMobileActivity) {
            val beforeResume: Long = System.currentTimeMillis()

            // The superclass onResume runs here whether or not a report follows.
            activity.callSuperOnResume()

            val afterResume: Long = System.currentTimeMillis()
            val name = activity.javaClass.getCanonicalName()
            if (name.equals("com.torveria.duapp.modules.tcc.phone.TccUpdateMobileActivity")) {
                UIComponentDispatcher.INSTANCE.onActivityResumed(activity, beforeResume, afterResume)
            }

        }
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onStart", mayCreateSuper = true)
        @Keep
        @JvmStatic
        public fun ActivityMethodWeaver_onStart(activity: TccUpdateMobileActivity) {
            val beforeStart: Long = System.currentTimeMillis()

            // The superclass onStart runs between the two timestamps.
            activity.callSuperOnStart()

            val afterStart: Long = System.currentTimeMillis()
            val name = activity.javaClass.getCanonicalName()
            if (name.equals("com.torveria.duapp.modules.tcc.phone.TccUpdateMobileActivity")) {
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity, beforeStart, afterStart)
            }

        }
    }
}
