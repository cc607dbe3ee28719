/*
 * Guards named code blocks: a block that once threw is skipped on later calls and launches, and so
 * is every block after a recorded launch crash. In both cases a fallback runs instead. The
 * constructor resets stored state on a version change, expires the crash mark after sdkTtl, and
 * registers callbacks that report when the launch finished. runWithRollback and shouldRollback
 * read the companion's instance, and all state lives in one multi-process MMKV store.
 */
package com.torveria.duapp.libs.rollbackSdk

import android.annotation.SuppressLint
import android.app.Application
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

@SuppressLint("StaticFieldLeak")
class Rollback(application: Application, versionName: String, sdkTtl: Long) {

    companion object {

        fun store(): MMKV {
            return MMKV.mmkvWithID("ROLL_BACK_SDK", MMKV.MULTI_PROCESS_MODE)
        }

        /**
         * SimpleDateFormat keeps mutable state, so calls are serialized on it to be usable from
         * any thread.
         */
        fun formatTime(time: Long): String {
            return synchronized(dateFormat) { dateFormat.format(Date(time)) }
        }

        @JvmStatic
        fun runWithRollback(tag: String, block: () -> Unit, afterRollback: () -> Unit) {
            @Suppress("NAME_SHADOWING")
            val instance = instance
            // Uninitialized: block runs unguarded, and its exceptions propagate to the caller.
            if (instance == null) {
                block()
                logger.onEvent(5, "unInit", "rollBackSdk not initialize")
                return
            }

            // After a recorded launch crash, every tag is rolled back without running block,
            // whatever its own flag says.
            if (instance.crashedLastLaunch) {
                val firstTime = formatTime(crashTime)
                logger.onEvent(3, "invoke", "shouldRollback  tag:$tag firstTime:$firstTime")
                instance.markRolledBack(false)
                afterRollback()
                return
            }


            // Locks on the tag object, so the flag check and the block run are not interleaved for
            // callers passing the same instance.
            synchronized(tag) {
                if (store().getBoolean(tag, false)) {
                    instance.markRolledBack(true)
                    afterRollback()
                    logger.onEvent(3, tag, "rollback " + tag + " ," + tag + " runtime shutdown")
                } else {
                    try {
                        block.invoke()
                    } catch (throwable: Throwable) {
                        // Persisting the flag makes later calls and launches with this tag take
                        // the rollback branch; the throwable is logged, not rethrown.
                        store().putBoolean(tag, true)
                        logger.onEvent(4, tag, "rollback $tag exception ", throwable.toString())
                        instance.markRolledBack(true)
                        afterRollback()
                    }
                }
            }
        }

        /**
         * Makes the same checks as runWithRollback without running anything. Returns true after a
         * launch crash or when the tag has failed before, and false otherwise or when
         * uninitialized.
         */
        @JvmStatic
        fun shouldRollback(tag: String): Boolean {

            @Suppress("NAME_SHADOWING")
            val instance = instance
            if (instance == null) {
                logger.onEvent(5, "unInit", "rollBackSdk not initialize")
                return false
            }

            if (instance.crashedLastLaunch) {
                logger.onEvent(5, "isRollback", "shouldRollback time :${formatTime(crashTime)}")
                instance.markRolledBack(false)
                return true
            }

            if (store().getBoolean(tag, false)) {
                logger.onEvent(5, "isRollback", "$tag runtime shutdown")
                instance.markRolledBack(false)
                return true
            }
            return false
        }


        @JvmField
        var instance: Rollback? = null

        @JvmField
        val started = AtomicBoolean(false)

        private val crashTime by lazy { store().getLong(KEY_APP_LAUNCHER_CRASH, 0) }

        internal const val KEY_APP_LAUNCHER_CRASH = "APP_LAUNCHER_CRASH"
        internal const val KEY_APP_VERSION = "ROLL_BACK_SDK_VERSION"
        private const val KEY_LAST_ROLLBACK_TIME = "LAST_ROLLBACK_TIME"

        private const val KEY_NODE_LAST = "LAST_NODE_TIMESTAMP"


        @JvmField
        var logger: RollbackLogger = EmptyRollbackListener()

        private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        /**
         * Set after the first earnings report, so later reports leave the rollbackAtFirstTime
         * field empty; a version change clears it with the rest of the store.
         */
        private const val KEY_SAVED = "SAVED_ROLLBACK"
    }

    internal var rollbackCalled = false
    private var rollbackResult = false

    /**
     * Only the first rollback's time is stored, so the expiry window runs from it. With an sdkTtl
     * of 86,400,000 ms and a first rollback at time T, the first launch after T plus one day
     * clears the crash mark.
     */
    private fun markRolledBack(result: Boolean) {
        rollbackCalled = true
        rollbackResult = result
        if (store().getLong(KEY_LAST_ROLLBACK_TIME, 0) == 0L) {
            store().putLong(KEY_LAST_ROLLBACK_TIME, startTime)
        }
    }

    /**
     * Declared before the init block because Kotlin runs initializers in order, and init compares
     * against this value.
     */
    val startTime = System.currentTimeMillis()

    // Set once at startup: a launcher crash was recorded and the rollback window is still open
    internal val crashedLastLaunch: Boolean

    init {
        // Any change of versionName wipes every key, including the crash mark and the tag flags,
        // before the checks below.
        val version = store().decodeString(KEY_APP_VERSION, "")
        if (versionName != version) {
            store().clear()
            store().putString(KEY_APP_VERSION, versionName)
            store().getLong("rollback-crash-launcher-firstTime", 0)

            logger.onEvent(3, "upgrade", "rollBackSdk clean data by app upgrade, $version -> $versionName")

        }
        val lastRollbackTime = store().getLong(KEY_LAST_ROLLBACK_TIME, 0)
        // Math.abs means a clock moved backwards by more than sdkTtl also expires the window.
        if (lastRollbackTime != 0L && Math.abs(startTime - lastRollbackTime) > sdkTtl) {
            store().putLong(KEY_LAST_ROLLBACK_TIME, 0)
            store().remove(KEY_APP_LAUNCHER_CRASH)
        }
        // Uses the old lastRollbackTime; if that had expired, the crash key is already gone, so
        // this is false.
        crashedLastLaunch = store().getLong(KEY_APP_LAUNCHER_CRASH, 0) > 0L &&
                (lastRollbackTime == 0L || Math.abs(startTime - lastRollbackTime) <= sdkTtl)
        if (crashedLastLaunch) {
            logger.onEvent(5, "rollback-crash-sdk", "first  crash time :${formatTime(crashTime)}  lastRT:${formatTime(lastRollbackTime)}")
        }

        val lastTime = store().getLong(KEY_NODE_LAST, 0)
        store().putLong(KEY_NODE_LAST, startTime)
        // The callbacks are registered only when the clock moved forward since the last start; the
        // new start time is stored either way.
        if (startTime > lastTime) {
            val currentNode = RollbackNode("currentNode", startTime)
            // The last launch stored its finish under the current node's id.
            val lastNode = RollbackNode("currentNode", lastTime)
            // The current launch counts as unfinished until its first frame is drawn
            currentNode.launcherFinished = false
            currentNode.prefs.putBoolean("isLauncherFinish-" + currentNode.nodeId, false)
            val hypnogenesis = Hypnogenesis.instance

            application.registerActivityLifecycleCallbacks(
                InjectHypnosCallbacks(
                    hypnogenesis, {
                        currentNode.launcherFinished = true
                        currentNode.prefs.putBoolean("isLauncherFinish-" + currentNode.nodeId, true)
                        logger.onEvent(3, "normal", "launch success with Hypnogenesis")
                        if (!currentNode.launcherFinished) {
                            logger.onEvent(3, "markSaveCounts", "isLauncherFinish false")
                        } else if (!rollbackCalled) {
                            logger.onEvent(3, "markSaveCounts", "mRollBackCalled false")
                        } else {
                            val saved = store().getBoolean(KEY_SAVED, false)

                            // The second field is empty once saved is true. The third is
                            // preLaunchSuccess only when this launch's rollback result is false
                            // and the previous launch was not left unfinished.
                            logger.onEvent(5, "earnings",
                                if (saved) "" else "rollbackAtFirstTime",
                                if (rollbackResult) "" else if (lastNode.timestamp > 0L && !lastNode.launcherFinished) "" else "preLaunchSuccess")

                            store().putBoolean(KEY_SAVED, true)
                        }
                    }, application
                )
            )
        }
    }
}
