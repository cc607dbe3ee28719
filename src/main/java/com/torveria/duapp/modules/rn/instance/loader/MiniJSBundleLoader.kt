/*
 * Loads React Native JS bundles from files in three ways: a full bundle, a base bundle followed by
 * a business module, or a base preload that later receives a split module. A base-preload loader
 * keeps the delegate handed to loadScript, so loadSplitBundle works only after loadScript has run
 * on that same loader. Both methods run under one lock.
 */
package com.torveria.duapp.modules.rn.instance.loader

import com.facebook.react.bridge.JSBundleLoader
import com.facebook.react.bridge.JSBundleLoaderDelegate
import com.torveria.duapp.modules.rn.bundle.api.BundleFileResult
import com.torveria.duapp.modules.rn.bundle.model.BundleRuntimeInfo

internal class MiniJSBundleLoader(
    @Volatile
    var miniId: String,
    @Volatile
    var runtimeInfo: BundleRuntimeInfo,
    private val scriptLoader: (JSBundleLoaderDelegate) -> String,
    private val retainDelegate: Boolean,
) : JSBundleLoader() {
    /**
     * Serializes loadScript and loadSplitBundle, so a split injection waits until a running base
     * load has finished.
     */
    private val lock = Any()
    /**
     * Set only when retainDelegate is true. It stays null on loaders built by forFull and
     * forSplit, so loadSplitBundle throws on them.
     */
    private var delegate: JSBundleLoaderDelegate? = null

    /**
     * 在已加载的 Base 上注入 Split 业务包，并切换为 DUMiniApp 的运行时信息。
     */
    fun loadSplitBundle(currentMiniId: String, result: BundleFileResult.Split) {
        // When the base is already preloaded, the split result must carry only the business file.
        if (result.baseBundleFile != null) {
            throw IllegalArgumentException("Base 预加载命中时 Split 不应重复返回 Base 文件")
        }
        synchronized(lock) {
            val currentDelegate =
                checkNotNull(delegate) {
                    "Base Bundle 尚未完成加载"
                }
            // Read before runtimeInfo is replaced, so it can fill in a missing baseVersion.
            val currentBaseVersion = runtimeInfo.bundleVersion
            // The module name joins the mini id and the split version; for example, mini id shop
            // with bundle version 3 gives shop_3.
            currentDelegate.loadModuleFromBuz(
                "${currentMiniId}_${result.runtimeInfo.bundleVersion}",
                result.buzBundleFile.absolutePath,
            )
            // From here on, the loader reports the split's runtime info, keeping the preloaded
            // base version when the split supplies none.
            miniId = "DUMiniApp"
            runtimeInfo =
                result.runtimeInfo.copy(
                    baseVersion = result.runtimeInfo.baseVersion ?: currentBaseVersion,
                )
        }
    }

    override fun loadScript(loaderDelegate: JSBundleLoaderDelegate): String {
        synchronized(lock) {
            // 仅 Base 预加载时保留 delegate，供后续注入 Split 使用
            if (retainDelegate) {
                delegate = loaderDelegate
            }
            // Returns the loaded file path, which for forSplit is the base file path.
            return scriptLoader(loaderDelegate)
        }
    }

    companion object {
        /**
         * Loads only the base file and retains the delegate, so loadSplitBundle can inject a split
         * later.
         */
        fun forBasePreload(full: BundleFileResult.Full): MiniJSBundleLoader =
            MiniJSBundleLoader(
                miniId = "DUMiniBase",
                runtimeInfo = full.runtimeInfo,
                scriptLoader = { loaderDelegate ->
                    val path = full.bundleFile.absolutePath
                    loaderDelegate.loadScriptFromFile(path, path, false)
                    path
                },
                retainDelegate = true,
            )

        fun forFull(
            miniId: String,
            full: BundleFileResult.Full,
        ): MiniJSBundleLoader =
            MiniJSBundleLoader(
                miniId = miniId,
                runtimeInfo = full.runtimeInfo,
                scriptLoader = { loaderDelegate ->
                    val path = full.bundleFile.absolutePath
                    loaderDelegate.loadScriptFromFile(path, path, false)
                    path
                },
                retainDelegate = false,
            )

        /**
         * Loads the base file first, then the business module on the same delegate; throws if the
         * split has no base file.
         */
        fun forSplit(
            miniId: String,
            split: BundleFileResult.Split,
        ): MiniJSBundleLoader {
            val baseBundleFile =
                split.baseBundleFile
                    ?: throw IllegalArgumentException("普通 Split 必须包含 Base 文件")
            return MiniJSBundleLoader(
                miniId = "DUMiniApp",
                runtimeInfo = split.runtimeInfo,
                scriptLoader = { loaderDelegate ->
                    val basePath = baseBundleFile.absolutePath
                    loaderDelegate.loadScriptFromFile(basePath, basePath, false)
                    loaderDelegate.loadModuleFromBuz(
                        "${miniId}_${split.runtimeInfo.bundleVersion}",
                        split.buzBundleFile.absolutePath,
                    )
                    basePath
                },
                retainDelegate = false,
            )
        }
    }
}
