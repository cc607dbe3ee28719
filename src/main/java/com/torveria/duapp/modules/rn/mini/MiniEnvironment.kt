/*
 * A process-wide singleton that holds shared mini-program state: event handler registries,
 * listeners, delegates, three React activity slots and a lazily created app-level MiniStorage.
 * MiniSpConfig and buildMiniKey read and write per-mini settings in that storage, under keys
 * suffixed with the model's spNameEnd. buildMiniKeyFromBundleState prefers the bundle state holder
 * when the runtime is routable and falls back to storage. The object also generates session ids,
 * fans messages out to listeners through MiniThreadUtil.post, and reports page exceptions. Only
 * registry is a concurrent collection; the other collections are plain ones.
 */
package com.torveria.duapp.modules.rn.mini

import android.app.Activity
import android.os.Bundle
import android.util.Log
import androidx.annotation.UiThread
import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.modules.rn.AlwaysTrueCallback
import com.torveria.duapp.modules.rn.MiniApi
import com.torveria.duapp.modules.rn.models.MiniInfoModel
import com.torveria.duapp.modules.rn.models.MiniKey
import com.torveria.duapp.modules.rn.models.MiniLaunchOptions
import com.torveria.duapp.modules.rn.modules.event.MiniEventHandler
import com.torveria.duapp.modules.rn.modules.storage.MiniStorage
import com.torveria.duapp.modules.rn.modules.storage.MiniStorageModule
import com.torveria.duapp.modules.rn.newruntime.MiniRuntimeEnvironment
import com.torveria.duapp.modules.rn.utils.MiniReporter
import com.torveria.duapp.modules.rn.utils.MiniThreadUtil
import app.mini.MiniEventRegistrar
import app.mini.MiniMessageListener
import app.minirn.MiniBundleStateHolder
import app.minirn.MiniVersionHolder
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap

object MiniEnvironment {

    @JvmField
    var initialized = false

    /** Whether the app is in the foreground (MiniActivityLifecycle keeps it). */
    @JvmField
    var isAppToForeground = false

    private var sessionSequence = 0

    /** Whether idle main instances beyond the config's maxMiniSize are destroyed. */
    @JvmField
    var trimInstanceEnabled = true

    val registry = ConcurrentHashMap<String, MiniEventHandler>()

    /**
     * Three fixed slots, each pairing an activity class with the activity and miniId currently
     * assigned to it. The classes never change; activity and miniId are mutable.
     */
    val reactUIKeys = LinkedList<ReactUIKey>().apply {
        add(ReactUIKey(MiniReactActivity.MiniUI0ReactActivity::class.java))
        add(ReactUIKey(MiniReactActivity.MiniUI1ReactActivity::class.java))
        add(ReactUIKey(MiniReactActivity.MiniUI2ReactActivity::class.java))
    }

    data class ReactUIKey(
        val activityClass: Class<out Activity>,
        var activity: Activity? = null,
        var miniId: String? = null
    )

    val messageListeners = LinkedHashSet<MiniMessageListener>()

    @get:JvmName("miniStorageOfApp")
    private val miniStorage: MiniStorage by lazy {
        MiniStorageModule.create(MiniApi.application, "storage")
    }

    val pendingItems = ArrayList<com.torveria.duapp.modules.rn.modules.event.EventModuleRegistrar>()

    var hostDelegate: MiniEventRegistrar = AlwaysTrueCallback()

    class MiniSpConfig(val model: MiniInfoModel) {

        // The bundle type is stored as a double and read back truncated with toInt.
        fun getBundleType(): Int {
            return miniStorage.getDouble("mini_key_bundle_type_${model.spNameEnd}").toInt()
        }

        fun getReleaseIdSize(): Long {
            return miniStorage.getLong("mini_key_releaseid_size_${model.spNameEnd}", 0)
        }

        fun setBundleType(type: Int) {
            miniStorage.putDouble("mini_key_bundle_type_${model.spNameEnd}", type.toDouble())
        }

        fun setLoadingUrl(url: String?) {
            miniStorage.putString("mini_key_loading_url_${model.spNameEnd}", url ?: "")
        }
    }

    /**
     * Keyed by MiniInfoModel equality, so each equal model shares one MiniSpConfig. Entries are
     * never removed here.
     */
    val configCache = LinkedHashMap<MiniInfoModel, MiniSpConfig>()

    val delegates = HashMap<String, MiniReactDelegate>()

    /**
     * Creates the config on first request and returns the cached one afterwards, without
     * synchronization.
     */
    fun getConfigFor(model: MiniInfoModel): MiniSpConfig {
        return configCache.getOrPut(model) {
            MiniSpConfig(model)
        }
    }

    @JvmStatic
    fun getMiniStorage(): MiniStorage {
        return miniStorage
    }

    /**
     * Missing values default to version "-1", mini version "0", base version "0" and an empty last
     * field. The boolean comes from RaltaVexTracker.isRunningState applied to the stored bundle
     * type.
     */
    fun buildMiniKey(model: MiniInfoModel): MiniKey {
        return MiniKey(
            model.miniId,
            getMiniStorage().getString("mini_version_${model.spNameEnd}", null) ?: "-1",
            getMiniStorage().getString("mini_mini_version_${model.spNameEnd}", null) ?: "0",
            getMiniStorage().getString("mini_base_version_${model.spNameEnd}", null) ?: "0",
            RaltaVexTracker.isRunningState(getConfigFor(model).getBundleType()),
            getMiniStorage().getString("mini_key_dumini_baseversion_${model.spNameEnd}", "") ?: ""
        )
    }

    @Deprecated("MiniKey 仅保留业务兼容，新流程内部请使用 MiniBundleLocalState")
    fun buildMiniKeyFromBundleState(model: MiniInfoModel): MiniKey {
        if (MiniRuntimeEnvironment.isRoutable()) {
            val miniBundleLocalState = MiniBundleStateHolder.localStateProvider?.invoke(model.miniId)
            if (miniBundleLocalState != null) {
                // The split bundle is preferred over the full one, and the boolean is true only
                // when a split exists. Both version fields take bundleVersion. When both split and
                // full are null, the key is still built from the state with the defaults "-1",
                // "0", "0" and "".
                val split = miniBundleLocalState.split ?: miniBundleLocalState.full
                return MiniKey(
                    miniBundleLocalState.miniId,
                    split?.bundleVersion ?: "-1",
                    split?.bundleVersion ?: "0",
                    split?.miniBaseVersion ?: "0",
                    miniBundleLocalState.split != null,
                    split?.miniBaseVersion ?: ""
                )
            }
        }
        return buildMiniKey(model)
    }

    @UiThread
    fun nextSessionId(): String {
        // A non-null name from the provider wins and leaves the sequence untouched. Otherwise the
        // third generated id looks like "<millis>_3".
        MiniVersionHolder.nameProvider?.invoke()?.let { return it }
        sessionSequence++
        return "${System.currentTimeMillis()}_$sessionSequence"
    }

    fun sendMessage(message: Bundle, name: String) {
        // Posts one task per listener in the set's insertion order, so each listener runs later
        // and not on the calling thread.
        for(listener in messageListeners) {
            MiniThreadUtil.post {
                listener.handleMessage(name, message)
            }
        }
    }

    fun reportException(options: MiniLaunchOptions, exception: Exception, owner: LifecycleOwner?) {
        // With a null owner, the report records the lifecycle state as the text "null".
        val state = owner?.lifecycle?.currentState
        MiniReporter.report(MiniReporter.buildEvent(
            1,
            options,
            "rn_page_exception",
            "exceptionType" to "Fatal",
            "exceptionMessage" to "${exception.message}",
            "stacktrace" to Log.getStackTraceString(exception),
            "rn_lifecycle_state" to "${state}"))
    }
}
