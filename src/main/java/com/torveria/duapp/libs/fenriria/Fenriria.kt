/*
 * Public entry point for resource loading; all state lives in FenririaState rather than in this
 * class. init starts FenririaBootstrap, and setAdapter installs the six adapters that checkInit
 * tests for. Every lambda-based load overload wraps its callbacks in a FenririaListener and
 * funnels into one of two listener-based load methods. Those either call
 * FenririaBootstrap.preload, or, when no config fetch is wanted, first try entries already
 * restored on the device. hasLatest and hasLatestResource read those same restored entries without
 * starting any load.
 */
package com.torveria.duapp.libs.fenriria

import android.app.Application
import android.content.Context

import androidx.annotation.Keep
import androidx.annotation.MainThread

import app.net.interceptor.InFlightRequestCounter
import app.reflect.Logger2
import app.reflect.PcdnConvertorListener
import app.reflect.SharedPrefsWriter

import com.torveria.duapp.libs.duhook.dexmaker.DexMakerUtils
import com.torveria.duapp.libs.widgetcollect.WidgetGlobal
import com.torveria.duapp.libs.fenriria.adapter.ConfigCenterAdapter
import com.torveria.duapp.libs.fenriria.adapter.LogAdapter
import com.torveria.duapp.libs.fenriria.adapter.OkhttpAdapter
import com.torveria.duapp.libs.fenriria.adapter.SpAdapter
import com.torveria.duapp.libs.fenriria.adapter.ThreadAdapter
import com.torveria.duapp.libs.fenriria.adapter.UiAdapter
import com.torveria.duapp.libs.fenriria.listener.FenririaListener
import com.torveria.duapp.libs.fenriria.model.FenririaEntry

import fenriria.PreloadImagesCallback
import fenriria.PreloadLoadCallback
import fenriria.FenririaBootstrap
import fenriria.FenririaConfigLoader
import fenriria.FenririaLoadCallback
import fenriria.FenririaLoadListener
import fenriria.FenririaState

import java.lang.ref.WeakReference

import kotlin.random.Random

/**
 * Fenriria SDK 的主要类
 */
class Fenriria {
    companion object {
        /**
         * 初始化
         */
        @JvmOverloads
        @Keep
        fun init(
            application: Application,
            appKey: String,
            configVersion: String,
            useSysSo: Boolean,
            initWidgetCollect: Boolean = false
        ) {
            // WidgetGlobal gets the application only when the flag is set. @JvmOverloads gives
            // Java a four-argument form where the flag defaults to false.
            if (initWidgetCollect) {
                WidgetGlobal.application = application
            }
            // Bootstrap init runs whatever the widget flag is.
            FenririaBootstrap.init(application, appKey, configVersion, useSysSo)
        }

        @Keep
        fun preLoad() {
            Logger2.info("fenriria preload")
            // Loads config with a PreloadLoadCallback and takes no listener, so the caller
            // receives no result from this call.
            FenririaConfigLoader.loadConfig(
                PreloadLoadCallback()
            )
        }

        /**
         * 预加载指定的 ids
         */
        @Keep
        fun preLoad(vararg ids: String) {
            // joinToString uses ", " as separator, so ids "a" and "b" log as "fenriria preload: a,
            // b".
            Logger2.info("fenriria preload: " + ids.joinToString())
            FenririaConfigLoader.loadConfig(PreloadImagesCallback(ids))
        }

        @JvmStatic
        @Keep
        fun load(showProgress: Boolean, context: Context?, @MainThread listener: FenririaListener, vararg fenririaIds: String) {
            Logger2.info("fenriria load with config version ${FenririaState.appId}")
            // This overload has no needFetchConfig switch and always goes through
            // FenririaBootstrap.preload.
            FenririaBootstrap.preload(showProgress, context, listener, *fenririaIds)
        }

        /**
         * 先将配置标记重置为 false，再加载
         */
        @JvmStatic
        @Keep
        fun loadLatest(
            showProgress: Boolean,
            context: Context?,
            @MainThread listener: FenririaListener,
            vararg fenririaIds: String
        ) {
            Logger2.info("fenriria load latest")
            // Writes false under the config loader's key before the preload starts, so the preload
            // reads the cleared flag.
            SharedPrefsWriter.putValue(FenririaConfigLoader.configName(), false)
            FenririaBootstrap.preload(showProgress, context, listener, *fenririaIds)
        }

        @Keep
        fun load(
            showProgress: Boolean,
            context: Context?,
            @MainThread success: (filePaths: List<String>?, details: List<FenririaEntry>?) -> Unit,
            @MainThread error: (message: String?) -> Unit,
            vararg fenririaIds: String
        ) {
            // Delegates to the listener-based overload above, so this path always goes through
            // preload.
            load(
                showProgress,
                context,
                object : FenririaListener() {
                    override fun onError(message: String?) {
                        error(message)
                    }

                    override fun onSuccess(filePaths: List<String>?, details: List<FenririaEntry>?) {
                        // Success is reported only when both lists are non-null and non-empty. For
                        // example, filePaths=[x] with details=[] ends in onError with the fixed
                        // message instead.
                        if (!filePaths.isNullOrEmpty() && !details.isNullOrEmpty()) {
                            success(filePaths, details)
                            return
                        }
                        onError("filePaths or details is null")
                    }
                },
                *fenririaIds
            )
        }

        /**
         * 是否需要请求config
         */
        @Keep
        fun load(
            showProgress: Boolean,
            needFetchConfig: Boolean,
            context: Context?,
            @MainThread success: (filePaths: List<String>?, details: List<FenririaEntry>?) -> Unit,
            @MainThread error: (message: String?) -> Unit,
            vararg fenririaIds: String
        ) {
            // Delegates to the listener overload that takes needFetchConfig, so the local-first
            // path below can apply.
            load(
                showProgress,
                needFetchConfig,
                context,
                object : FenririaListener() {
                    override fun onError(message: String?) {
                        error(message)
                    }

                    override fun onSuccess(filePaths: List<String>?, details: List<FenririaEntry>?) {
                        if (!filePaths.isNullOrEmpty() && !details.isNullOrEmpty()) {
                            success(filePaths, details)
                            return
                        }
                        onError("filePaths or details is null")
                    }
                },
                *fenririaIds
            )
        }


        @Keep
        fun load(
            showProgress: Boolean,
            context: Context?,
            @MainThread success: (filePaths: List<String>?, details: List<FenririaEntry>?) -> Unit,
            @MainThread error: (message: String?) -> Unit,
            @MainThread progress: (percent: Int, currentByte: Long, totalByte: Long) -> Unit,
            vararg fenririaIds: String
        ) {
            load(
                showProgress,
                context,
                object : FenririaListener() {
                    override fun onError(message: String?) {
                        error(message)
                    }

                    override fun onProgress(percent: Int, currentByte: Long, totalByte: Long) {
                        // Base handling runs first, then the caller's progress lambda receives the
                        // same three values.
                        super.onProgress(percent, currentByte, totalByte)
                        progress(percent, currentByte, totalByte)
                    }

                    override fun onSuccess(filePaths: List<String>?, details: List<FenririaEntry>?) {
                        if (!filePaths.isNullOrEmpty() && !details.isNullOrEmpty()) {
                            success(filePaths, details)
                            return
                        }
                        onError("filePaths or details is null")
                    }
                },
                *fenririaIds
            )
        }

        @JvmStatic
        @Keep
        fun load(
            showProgress: Boolean,
            needFetchConfig: Boolean,
            context: Context?,
            @MainThread listener: FenririaListener,
            vararg fenririaIds: String
        ) {
            Logger2.info("fenriria load with config version ${FenririaState.appId}")

            // When no config center adapter is set, this falls back to true. The local-only path
            // therefore runs only when both the caller and the adapter answer false; false with
            // true, or true with anything, still fetches.
            val adapterNeedFetchConfig = FenririaState.configCenterAdapter?.getNeedFetchConfig() ?: true
            if (needFetchConfig || adapterNeedFetchConfig) {
                FenririaBootstrap.preload(showProgress, context, listener, *fenririaIds)
            } else {
                // 不请求配置时优先使用本地已有的资源
                val reference = WeakReference(context)
                // The context is held through a WeakReference, so the listener and callback
                // created here do not keep it alive while config loads.
                val requestListener = FenririaLoadListener(listener, showProgress, reference, false)
                Logger2.info("start loadByOrderWithOutFetchConfig  with  ids:${fenririaIds.contentToString()}")
                val localDetails = FenririaBootstrap.restoreEntries(*fenririaIds)
                // A null result means nothing usable is restored locally, so config is loaded with
                // a callback carrying the ids, listener and context reference. A non-null list,
                // even an empty one, is dispatched straight to the listener.
                if (localDetails == null) {
                    FenririaConfigLoader.loadConfig(
                        FenririaLoadCallback(fenririaIds, requestListener, reference, showProgress)
                    )
                } else {
                    DexMakerUtils.dispatchResult(requestListener, localDetails)
                }
            }
        }


        @Keep
        fun loadWithProgress(
            context: Context?,
            @MainThread success: (filePaths: List<String>?, details: List<FenririaEntry>?) -> Unit,
            @MainThread error: (message: String?) -> Unit,
            vararg fenririaIds: String
        ) {
            val listener = object : FenririaListener() {
                override fun onError(message: String?) {
                    error(message)
                }

                override fun onSuccess(filePaths: List<String>?, details: List<FenririaEntry>?) {
                    if (!filePaths.isNullOrEmpty() && !details.isNullOrEmpty()) {
                        success(filePaths, details)
                        return
                    }
                    onError("filePaths or details is null")
                }
            }
            // The progress bar is shown with its starting text before preload begins; with a null
            // context nothing is shown, but the preload still runs.
            context?.let { FenririaState.uiAdapter?.showProgressBar(it, "下载中... 0% 请稍候") }
            FenririaBootstrap.preload(true, context, listener, *fenririaIds)
        }

        @Keep
        fun setAdapter(
            logAdapter: LogAdapter,
            uiAdapter: UiAdapter,
            spAdapter: SpAdapter,
            threadAdapter: ThreadAdapter,
            okhttpAdapter: OkhttpAdapter,
            configCenterAdapter: ConfigCenterAdapter
        ) {
            FenririaState.logAdapter = logAdapter
            FenririaState.uiAdapter = uiAdapter
            FenririaState.spAdapter = spAdapter
            FenririaState.threadAdapter = threadAdapter
            FenririaState.okhttpAdapter = okhttpAdapter
            // Each call installs a new InFlightRequestCounter as the adapter's dispatcher.
            okhttpAdapter.setDispatcher(InFlightRequestCounter())
            // The config center adapter is set last; it is also the adapter that load consults for
            // its fetch decision.
            FenririaState.configCenterAdapter = configCenterAdapter
        }

        @Keep
        fun setPCDNConvertorListener(convertorListener: PcdnConvertorListener?) {
            val logAdapter = FenririaState.logAdapter
        }

        @Keep
        fun getPCDNConvertorListener(): PcdnConvertorListener? {
            // The method returns null on every call.
            val logAdapter = FenririaState.logAdapter
            return null
        }

        @Keep
        fun setTrackThreshold(threshold: Float) {
            // The threshold is stored unchanged as FenririaState.sampleRate.
            FenririaState.sampleRate = threshold
        }

        @Keep
        fun setTrackSamplingRate(samplingRate: Double) {
            // Each call draws a fresh value in [0, 1), so debugEnabled becomes true with
            // probability samplingRate. For example, 0.25 is true only when the draw is below
            // 0.25, 1.0 or more is always true, and 0 or less is always false.
            FenririaState.debugEnabled = samplingRate > Random.nextDouble()
        }

        /**
         * 仅在开关开启且列表为空时写入
         */
        @Keep
        fun setPreloadIgnoreSysSoId(vararg ids: String) {
            // Ids are stored only when loggable is on and pendingKeys is still empty. After the
            // first non-empty call, later calls are ignored, while a call with no ids leaves the
            // list empty.
            if (!FenririaState.loggable) return
            if (FenririaState.pendingKeys.isEmpty()) {
                FenririaState.pendingKeys.addAll(ids)
            }
        }

        @Keep
        fun checkInit(): Boolean {
            // Returns true only when setAdapter (or direct writes) has left all six adapters
            // non-null.
            return FenririaState.logAdapter != null
                    && FenririaState.uiAdapter != null
                    && FenririaState.spAdapter != null
                    && FenririaState.threadAdapter != null
                    && FenririaState.okhttpAdapter != null
                    && FenririaState.configCenterAdapter != null
        }

        /**
         * 判断资源id的本地是否为最新下载版本
         */
        @Keep
        fun hasLatest(fenririaId: String): Boolean {
            // Only the first restored entry is checked. A null or empty result gives false.
            val item = FenririaBootstrap.restoreEntries(fenririaId)?.firstOrNull()
            return item?.inLocal() ?: false
        }

        /**
         * 判断传入yeezyIds是否为本地最新版本
         */
        @Keep
        fun hasLatestResource(vararg fenririaIds: String): Boolean {
            // A null result gives false, but an empty list gives true, unlike hasLatest. Otherwise
            // every entry must be local, so the first non-local entry returns false.
            val list = FenririaBootstrap.restoreEntries(*fenririaIds) ?: return false
            if (list.isEmpty()) return true
            for (item in list) {
                if (!item.inLocal()) {
                    return false
                }
            }
            return true
        }


    }


}
