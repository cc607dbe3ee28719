/*
 * Base activity for seller screens that logs each lifecycle step under the concrete class name.
 * Create, start and resume go through the weaver class, which times the matching companion
 * handler. Each handler calls the real superclass method first and logs after it. Pause, stop,
 * destroy and restart call super and log directly.
 */
package com.torveria.duapp.libs.seller_homes.common

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import app.log2.AppLogger
import app.router.ServiceLocator

open class SellerBaseActivity : AppCompatActivity() {

    // Lifecycle timing is measured by the weaver, which calls back into handleOnCreate
    override fun onCreate(savedInstanceState: Bundle?) {
        SellerBaseActivityBoostWeaver.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onStart() {
        SellerBaseActivityBoostWeaver.ActivityMethodWeaver_onStart(this)
    }

    override fun onResume() {
        SellerBaseActivityBoostWeaver.ActivityMethodWeaver_onResume(this)
    }

    /**
     * Final, so subclasses cannot override pause, stop or restart, while onDestroy stays open.
     */
    final override fun onPause() {
        super.onPause()
        AppLogger.info("$className:onPause")
    }

    final override fun onStop() {
        super.onStop()
        AppLogger.info("$className:onStop")
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLogger.info("$className:onDestroy")
    }

    final override fun onRestart() {
        super.onRestart()
        AppLogger.info("$className:onRestart")
    }

    /**
     * These private wrappers let the companion handlers reach the superclass methods, because a
     * super call can only be written inside the class's own members.
     */
    private fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnResume() {
        super.onResume()
    }

    /**
     * Holds the runtime subclass's simple name rather than SellerBaseActivity, and is set during
     * construction, before any lifecycle call.
     */
    @JvmField
    val className: String = javaClass.simpleName

    companion object {

        @JvmStatic
        fun handleOnCreate(activity: SellerBaseActivity, savedInstanceState: Bundle?) {
            activity.superOnCreate(savedInstanceState)
            AppLogger.info("${activity.className}:onCreate")
            // Runs after super.onCreate so the application is available; ARouter injection then
            // fills annotated fields before control returns to a subclass's onCreate.
            ServiceLocator.getReactNativeService().init(activity.application)
            ARouter.getInstance().inject(activity)
        }

        @JvmStatic
        fun handleOnStart(activity: SellerBaseActivity) {
            activity.superOnStart()
            AppLogger.info("${activity.className}:onStart")
        }

        @JvmStatic
        fun handleOnResume(activity: SellerBaseActivity) {
            activity.superOnResume()
            AppLogger.info("${activity.className}:onResume")
        }
    }
}
