/*
 * Times each of the wallet activity's onCreate, onStart and onResume super calls with wall-clock
 * milliseconds and reports start and end to UIComponentDispatcher. A report is sent only when the
 * host's runtime class is exactly MyWalletV4Activity. The call path runs from the activity
 * override, to this helper, to the companion callSuperOn function, to the private superOn method,
 * and finally to the framework super call. onCreate also switches on UIComponentDispatcher.enabled
 * before timing.
 */
package com.torveria.duapp.modules.du_mall_account.wallet

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class MyWalletV4Activity_boostWeave {
    companion object {
        @Keep
        @JvmStatic
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @Insert(value = "onCreate", mayCreateSuper = true)
        fun ActivityMethodWeaver_onCreate(host: MyWalletV4Activity, savedInstanceState: Bundle?) {
            // Switched on before the first timed call and never turned off here.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            // Wall-clock readings taken around the super call. The dispatcher receives start and
            // end, not a computed duration.
            val start = System.currentTimeMillis()
            MyWalletV4Activity.callSuperOnCreate(host, savedInstanceState)
            val end = System.currentTimeMillis()
            // Exact canonical-name match: a subclass reports nothing, and an anonymous subclass
            // has a null canonical name, so it also fails the check.
            if (host.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_account.wallet.MyWalletV4Activity") {
                UIComponentDispatcher.INSTANCE.onActivityCreated(host, start, end)
            }
        }

        @Keep
        @JvmStatic
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @Insert(value = "onResume", mayCreateSuper = true)
        fun ActivityMethodWeaver_onResume(host: MyWalletV4Activity) {
            // Same timing pattern as onCreate, but the enabled flag is left untouched.
            val start = System.currentTimeMillis()
            MyWalletV4Activity.callSuperOnResume(host)
            val end = System.currentTimeMillis()
            if (host.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_account.wallet.MyWalletV4Activity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(host, start, end)
            }
        }

        @Keep
        @JvmStatic
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @Insert(value = "onStart", mayCreateSuper = true)
        fun ActivityMethodWeaver_onStart(host: MyWalletV4Activity) {
            val start = System.currentTimeMillis()
            MyWalletV4Activity.callSuperOnStart(host)
            val end = System.currentTimeMillis()
            // Same exact-class check as in onCreate, so subclasses are not reported.
            if (host.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_account.wallet.MyWalletV4Activity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(host, start, end)
            }
        }
    }
}
