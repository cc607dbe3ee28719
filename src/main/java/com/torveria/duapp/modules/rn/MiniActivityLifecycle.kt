/*
 * Watches activity callbacks to keep MiniEnvironment.isAppToForeground current.
 * fixAppToForegroundEnabled chooses which counter drives it: started activities or created
 * activities. When the first activity starts, a bundle update check runs 100 ms later; it is gated
 * by privacy consent in offline mode and limited by timeoutMillis. When the last created activity
 * is destroyed, the code reports a warning and then tears down idle hosts and every provider by
 * mini id. The callbacks must be balanced for the counters to stay correct.
 */
package com.torveria.duapp.modules.rn

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import com.torveria.duapp.modules.rn.mini.MiniEnvironment
import com.torveria.duapp.modules.rn.mini.MiniReactInstanceHelper
import com.torveria.duapp.modules.rn.mini.MiniReactNativeHost
import com.torveria.duapp.modules.rn.models.MiniLaunchOptions
import com.torveria.duapp.modules.rn.newruntime.MiniRuntimeEnvironment
import com.torveria.duapp.modules.rn.utils.MiniLog
import com.torveria.duapp.modules.rn.utils.MiniReporter
import com.torveria.duapp.modules.rn.utils.MiniThreadUtil
import com.torveria.duapp.modules.rn.utils.MiniUpdateTaskAirforce

class MiniActivityLifecycle : Application.ActivityLifecycleCallbacks {

    companion object {

        /** Whether the app's foreground state is passed on to MiniEnvironment (remote config fixAppToForegroundEnable). */
        @JvmField
        var fixAppToForegroundEnabled = false
        /**
         * Shared list of activities that are created but not yet destroyed; an activity is never
         * added twice.
         */
        @JvmField
        val activities = mutableListOf<Activity>()
    }

    /**
     * Count of created activities minus destroyed ones; reaching 0 triggers host cleanup.
     */
    private var createdActivityCount = 0
    /**
     * Count of started activities minus stopped ones; a rise from 0 marks a return to the
     * foreground.
     */
    private var startedActivityCount = 0
    /**
     * elapsedRealtime of the last check that passed the time limit; at 0, any uptime past
     * timeoutMillis passes.
     */
    var lastCheckTime: Long = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // With the flag off, every creation marks the app as foreground.
        if (!fixAppToForegroundEnabled) {
            MiniLog.verbose("MiniActivityLifecycle", "onActivityCreated isAppToForeground = true")
            MiniEnvironment.isAppToForeground = true
        }
        createdActivityCount++
        if (!activities.contains(activity)) {
            activities.add(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // Only the first started activity triggers this, and that includes the cold start.
        if (startedActivityCount == 0) {
            if (fixAppToForegroundEnabled) {
                MiniLog.verbose("MiniActivityLifecycle", "onActivityStarted isAppToForeground = true")
                MiniEnvironment.isAppToForeground = true;
            }
            // The check runs through MiniThreadUtil 100 ms later, not inside the callback.
            MiniThreadUtil.postDelayed(100L) {
                onAppStartFromBackground()
            }
        }
        startedActivityCount++
    }

    fun onAppStartFromBackground() {
        MiniLog.verbose("MiniActivityLifecycle", "app start from background")
        // config!! throws if MiniApi.config is unset. In offline mode, the check is skipped until
        // mini_key_privacy_auth is stored true.
        if (MiniApi.config!!.offlineMode) {
            if (!MiniEnvironment.getMiniStorage().getBoolean("mini_key_privacy_auth", false)) {
                MiniLog.verbose("MiniActivityLifecycle", "Not agreed Privacy")
                return
            }
        }
        // Example: timeoutMillis 60000, last check at 100000, now 130000; 30000 is less than
        // 60000, so the check is skipped.
        if (SystemClock.elapsedRealtime() - lastCheckTime < MiniApi.config!!.timeoutMillis) {
            MiniLog.verbose("MiniActivityLifecycle", "to short checkupdate")
            return
        }
        // The stamp is set before the check starts, so a check that fails still counts toward the
        // time limit.
        lastCheckTime = SystemClock.elapsedRealtime()
        val runtimeEnvironment = MiniRuntimeEnvironment
        // Routable runtimes update their bundles directly. Otherwise checkAllMinis is handed to
        // MiniThreadUtil.execute2.
        if (runtimeEnvironment.isRoutable()) {
            runtimeEnvironment.checkAndUpdateBundles()
        } else {
            MiniThreadUtil.execute2 {
                MiniUpdateTaskAirforce.checkAllMinis(MiniKeyCheckListener())
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivityCount--
        if (startedActivityCount == 0) {
            // With the flag on, the last stop marks the app as background.
            if (fixAppToForegroundEnabled) {
                MiniLog.verbose("MiniActivityLifecycle", "onActivityStopped isAppToForeground = false")
                MiniEnvironment.isAppToForeground = false;
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        createdActivityCount--
        if (createdActivityCount == 0) {
            // With the flag off, the background state follows the last destroyed activity instead.
            if (!fixAppToForegroundEnabled) {
                MiniLog.verbose("MiniActivityLifecycle", "onActivityDestroyed isAppToForeground = false")
                MiniEnvironment.isAppToForeground = false
            }
            MiniLog.verbose("MiniActivityLifecycle", "onAppToBackground try to destroy all alive host")
            // A failed report is swallowed so that cleanup still runs.
            try {
                MiniReporter.reportHostWarning(
                    12,
                    MiniLaunchOptions(),
                    "rn_onappbackground",
                    "rn_destroy_reason" to "appBackground",
                    "stacktrace" to MiniReporter.getStackTrace()
                )
            } catch (ignored: Throwable) {
            }
            // After 100 ms, idle hosts are destroyed, then each provider is removed from the map
            // and destroyed.
            MiniThreadUtil.postDelayed(100L) {
                MiniReactNativeHost.destroyIdleHosts()
                val providers = MiniReactInstanceHelper.providersByMiniId
                for (key in providers.keys) {
                    providers.remove(key)?.destroy()
                }
            }
        }
        // The activity leaves the list whatever the count is.
        activities.remove(activity)
    }
}
