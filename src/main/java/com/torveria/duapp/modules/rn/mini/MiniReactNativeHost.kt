/*
 * Manages a pool of React Native hosts, each tied to a MiniKey, and routes their JS exceptions.
 * The companion keeps two static lists, mainHosts and extraHosts. A non-temporary host joins one
 * of them in init and leaves it in destroy, and obtainHost reuses a matching host before creating
 * a new one. Work for a mini goes through addMiniTask, which runs it at once if the key is loaded
 * and reactContext is set, or otherwise queues it in pendingTasks. handleException wraps JS errors
 * with a note on the bundle file's state, then posts the report to a per-task handler or to
 * MiniEnvironment.
 */
package com.torveria.duapp.modules.rn.mini

import android.app.Application
import android.os.SystemClock
import androidx.collection.ArrayMap
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.JSBundleLoaderDelegate
import com.facebook.react.bridge.NativeModuleCallExceptionHandler
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.devsupport.JSException
import com.facebook.react.views.text.ReactFontManager
import com.torveria.duapp.modules.rn.MiniApi
import com.torveria.duapp.modules.rn.models.FontFamilyModel
import com.torveria.duapp.modules.rn.models.MiniKey
import com.torveria.duapp.modules.rn.models.MiniLaunchOptions
import com.torveria.duapp.modules.rn.utils.FileContentHasher
import com.torveria.duapp.modules.rn.utils.FileUtils
import com.torveria.duapp.modules.rn.utils.MiniFileUtils
import com.torveria.duapp.modules.rn.utils.MiniLog
import com.torveria.duapp.modules.rn.utils.MiniThreadUtil
import com.swmansion.reanimated.IReanimatedPackageBinder
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The extra flag puts a non-temporary host in extraHosts instead of mainHosts; a temporary host
 * joins neither list.
 */
class MiniReactNativeHost(
    val application: Application,
    val isTemporary: Boolean = false,
    @JvmField val mainMiniKey: MiniKey,
    extra: Boolean = false
) : NativeModuleCallExceptionHandler {

    companion object HostRegistry {

        private const val TAG = "MiniReactNativeHost"

        @Volatile
        private var fontsInitialized = false
        /**
         * These are plain, unsynchronized lists; obtainHost and destroyIdleHosts assert the UI
         * thread before they touch them.
         */
        val mainHosts: MutableList<MiniReactNativeHost> =
            mutableListOf()
        private val extraHosts: MutableList<MiniReactNativeHost> =
            mutableListOf()

        /**
         * Returns true when any registered host lists the miniId in miniKeys or loadedKeys;
         * temporary hosts are in neither list, so they never count.
         */
        fun isLoadedByMiniId(miniId: String): Boolean {
            val extra = extraHosts.firstOrNull { it.hasMiniId(miniId) }
            if (extra != null) {
                return true
            }
            val main = mainHosts.firstOrNull { it.hasMiniId(miniId) }
            return main != null
        }

        fun destroyIdleHosts() {
            UiThreadUtil.assertOnUiThread()
            // An empty taskStack means the host has no open page. destroy removes the host from
            // mainHosts, so the idle hosts are first copied into a separate list and the loop runs
            // over that copy.
            val deadList = mainHosts.filter { it.taskStack.isEmpty() }
            MiniLog.debug(TAG, "destroyAllAlive: ${deadList.map { it.mainMiniKey }}")
            deadList.forEach { it.destroy() }

            trimTimedOutHosts()
        }

        fun trimTimedOutHosts() {
            // An idle extra host is destroyed when its age since createdTime, in elapsedRealtime
            // milliseconds, exceeds MiniApi.activityCount; hosts with an open page are kept.
            val lifetime = extraHosts.filter {
                if (it.taskStack.isNotEmpty()) return@filter false
                val lifetime = SystemClock.elapsedRealtime() - it.createdTime
                lifetime > MiniApi.activityCount
            }
            MiniLog.debug(TAG, "destroyAllAlive: ${lifetime.map { it.mainMiniKey }}")
            lifetime.forEach { it.destroy() }

            // config is force-unwrapped, so this throws if MiniApi.config is null.
            val maxConcurrency =
                MiniApi.config!!.maxConcurrency
            val currentSize = extraHosts.size
            if (currentSize <= maxConcurrency) {
                return
            }
            // Example: 5 extra hosts with maxConcurrency 3 gives needKill 2. After sorting by
            // createdTime, oldest first, the two oldest are destroyed whether or not they have
            // open pages.
            val needKill = currentSize - maxConcurrency
            if (extraHosts.size > 1) {
                extraHosts.sortBy { it.createdTime }
            }
            // take copies the first entries, so destroy's removal from extraHosts does not disturb
            // this iteration.
            val list = extraHosts.take(needKill)
            list.forEach { it.destroy() }
        }

        /**
         * 初始化字体
         */
        fun initFonts() {
            // The flag is set before loading, so later calls do nothing even if the factory is
            // null or registers no fonts.
            if (fontsInitialized) return
            fontsInitialized = true
            val array = MiniApi.fontFamilyFactory?.createPackages(MiniApi.application) as List<FontFamilyModel>?
            array?.forEach {
                ReactFontManager.getInstance().setTypeface(it.name, it.style, it.typeface)
            }
        }

        /**
         * 找到一个host
         */
        fun obtainHost(
            application: Application,
            key: MiniKey,
            isTemporary: Boolean,
            findIdleHost: Boolean,
        ): MiniReactNativeHost {
            UiThreadUtil.assertOnUiThread()
            // Temporary hosts are always new and never registered, so they are never reused.
            return if (isTemporary) {
                MiniReactNativeHost(application, isTemporary, key)
            } else {
                // With findIdleHost, only hosts without open pages match. extraHosts is searched
                // before mainHosts, and with no match a new main host is created, which registers
                // itself in mainHosts.
                val host = if (findIdleHost) {
                    extraHosts.find { it.mainMiniKey == key && it.taskStack.isEmpty() }
                        ?: mainHosts.find { it.mainMiniKey == key && it.taskStack.isEmpty() }
                } else {
                    extraHosts.find { it.mainMiniKey == key }
                        ?: mainHosts.find { it.mainMiniKey == key }
                }
                host ?: MiniReactNativeHost(application, false, key)

            }
        }
    }

    // 是否已经添加去执行过bundle
    @JvmField val loadedKeys: CopyOnWriteArrayList<MiniKey> = CopyOnWriteArrayList()

    /**
     * Starts with mainMiniKey for registered hosts; hasMiniId checks this list together with
     * loadedKeys.
     */
    @JvmField val miniKeys: CopyOnWriteArrayList<MiniKey> = CopyOnWriteArrayList()

    @JvmField val lock = Any()

    /**
     * Holds the tasks queued by addMiniTask, per key, while the bundle is not loaded or
     * reactContext is null.
     */
    @JvmField val pendingTasks = mutableMapOf<MiniKey, CopyOnWriteArrayList<(ReactContext) -> Unit>>()

    /**
     * Keyed by task name; handleException calls only the handler whose key matches the top of
     * taskStack.
     */
    val exceptionHandlers = mutableMapOf<String, NativeModuleCallExceptionHandler>()

    /**
     * Maps a task name from taskStack to the MiniKey that handleException blames for an error.
     */
    val keyByName: ArrayMap<String, MiniKey> = ArrayMap()

    /** Set by MiniReactContextInitListener once the React context is up. */
    @JvmField var reactContext: ReactContext? = null

    @JvmField var jsBundleLoader: JSBundleLoaderDelegate? = null
    var reactInstanceManager: ReactInstanceManager? = null

    var bundleName: String? = null

    /**
     * Names of the pages open on this host, newest last; an empty list marks the host as idle for
     * trimming and reuse.
     */
    val taskStack = mutableListOf<String>()

    /** When the last page left this host (elapsedRealtime); 0 until then. */
    var pageEmptyTime = 0L

    /**
     * Stops repeat reports for the main key: only the first main-key exception on this host is
     * reported.
     */
    val hasException = AtomicBoolean(false)

    /**
     * Creation time in elapsedRealtime; it orders extra hosts for trimming and measures their age.
     */
    var createdTime = SystemClock.elapsedRealtime()

    init {
        // A temporary host stays out of both lists, and its miniKeys stays empty.
        if (!isTemporary) {
            if (extra) {
                extraHosts.add(this)
            } else {
                mainHosts.add(this)
            }
            miniKeys.add(mainMiniKey)
        }
    }

    fun addMiniTask(miniKey: MiniKey, task: (ReactContext) -> Unit) {
        // A temporary host counts as loaded for every key, so its tasks run as soon as
        // reactContext is set.
        val isLoaded = loadedKeys.contains(miniKey) || isTemporary
        val isContextInit = reactContext != null
        if (isLoaded && isContextInit) {
            task(reactContext!!)
        } else {
            MiniLog.debug(
                TAG,
                "addMiniTask $miniKey isLoaded: $isLoaded, isContextInit:$isContextInit"
            )
            // A queued task waits in pendingTasks; nothing in this class runs it later.
            val list = pendingTasks.getOrPut(miniKey) { CopyOnWriteArrayList() }
            list.add(task)
        }
    }

    fun destroy() {
        // Reanimated packages are unbound before the manager is destroyed.
        reactInstanceManager?.apply {
            this.packages?.forEach {
                if (it is IReanimatedPackageBinder) {
                    it.unbindReactInstance()
                }
            }
        }
        reactInstanceManager?.destroy()
        reactInstanceManager = null
        MiniLog.debug(TAG, "clear mainMiniKey: $mainMiniKey")
        // Removing from both lists covers either registration; a temporary host is in neither, so
        // nothing changes.
        mainHosts.remove(this)
        extraHosts.remove(this)
    }

    fun hasMiniId(miniId: String): Boolean {
        if (miniKeys.find { it.miniId == miniId } != null) {
            return true
        }
        if (loadedKeys.find { it.miniId == miniId } != null) {
            return true
        }

        return false
    }

    override fun handleException(e: Exception) {
        var lastException = e
        // The newest open page decides which mini is blamed. With no page, or a name missing from
        // keyByName, mainMiniKey is used.
        val lastTask = taskStack.lastOrNull()
        val miniKey = lastTask?.let { keyByName[it] } ?: mainMiniKey
        if (lastException is JSException) {
            val filePath: String
            val secret: String

            // isBuz keys use the bundle file and the secret hash path; other keys use the index
            // bundle and the secret hash file path.
            if (miniKey.isBuz) {
                filePath = MiniFileUtils.getBundleFilePath(miniKey)
                secret =
                    FileUtils.readText(File(MiniFileUtils.getSecretHashPath(miniKey)))
            } else {
                filePath = MiniFileUtils.getIndexBundlePath(miniKey)
                secret =
                    FileUtils.readText(File(MiniFileUtils.getSecretHashFilePath(miniKey)))
            }
            // The error is wrapped as the cause of a MiniException that notes a missing file, a
            // changed hash or an unchanged hash. If the file exists but the stored secret is
            // blank, the error is left unwrapped.
            if (FileUtils.isExistingFile(filePath).not()) {
                val suppressException =
                    com.torveria.duapp.modules.rn.tr.MiniException("File not exists $filePath", lastException)
                lastException = suppressException
            } else if (secret.isNotBlank()) {
                val now =
                    FileContentHasher.hashOf(filePath)
                if (secret != now) {
                    val suppressException =
                        com.torveria.duapp.modules.rn.tr.MiniException(
                            "File $filePath, " + "has is changed, " +
                                    "target:$secret, but now is:$now", lastException
                        )
                    lastException = suppressException
                } else {
                    val suppressException =
                        com.torveria.duapp.modules.rn.tr.MiniException(
                            "File $filePath, has is not changed, " +
                                    "secret:$secret", lastException
                        )
                    lastException = suppressException
                }
            }
        }
        // Reporting runs later through MiniThreadUtil.post, so handleException returns without
        // waiting for it.
        MiniThreadUtil.post {

            // Errors blamed on another key are added to RaltaVexTracker.sessions and reported
            // every time; errors on the main key are reported only once per host.
            if (mainMiniKey != miniKey) {
                RaltaVexTracker.sessions.add(miniKey)
            } else {
                if (hasException.get()) {
                    MiniLog.warn(TAG, "has already exception, $miniKey")
                    return@post
                } else {
                    hasException.set(true)
                }
            }

            MiniLog.errorWithThrowable(TAG, "handleException: lastMiniKey:$miniKey, hasException:$hasException", lastException)
            var handled = false
            // The handler registered under the top task name, if there is one, gets the error;
            // otherwise MiniEnvironment reports it.
            exceptionHandlers.forEach { (key, value) ->
                if (key == lastTask) {
                    value.handleException(lastException)
                    handled = true
                }
            }
            if (handled.not()) {
                MiniEnvironment.reportException(MiniLaunchOptions(miniKey), lastException, null)
            }
        }
    }

}
