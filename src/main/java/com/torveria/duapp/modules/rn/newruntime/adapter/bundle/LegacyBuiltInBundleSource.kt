/*
 * Finds the built-in bundle for a mini id and copies bundled assets to disk. findBundle reads a
 * bundle list model once per id through the provider and keeps the result, even an empty one. It
 * then turns the model into a config for the requested package kind and pairs that config's
 * package info with a registry key. resolveFile needs a context and copies one asset to the target
 * file.
 */
package com.torveria.duapp.modules.rn.newruntime.adapter.bundle

import android.content.Context
import bundle.BuiltInBundle
import bundle.BundleResolver
import com.torveria.duapp.modules.rn.bundle.model.PackageKind
import com.torveria.duapp.modules.rn.net.bundleupdate.BundleListModel
import builtin.BuiltInBundleRegistry
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap

internal class LegacyBuiltInBundleSource(
    private val context: Context?,
) : BundleResolver {

    /**
     * Without a context the provider always returns null, so every findBundle call returns null.
     */
    private val bundleListProvider: (String) -> BundleListModel? = context?.let { BuiltInBundleReader(it) } ?: { _: String -> null }

    private val enabled: Boolean = true

    /**
     * Values are wrapped because ConcurrentHashMap cannot hold null; a wrapped null remembers a
     * miss so the provider is not asked again.
     */
    private val cache: ConcurrentHashMap<String, CachedConfig> = ConcurrentHashMap()

    override fun findBundle(miniId: String, packageKind: PackageKind): BuiltInBundle? {
        // Concurrent first calls for the same id may each run the provider, but only one result is
        // kept.
        val cached = cache.getOrPut(miniId) {
            CachedConfig(model = bundleListProvider(miniId))
        }
        val bundleModel = cached.model ?: return null
        val bundleConfig = LegacyBundleConfigClient.BundleInfoFactory.toBundleConfig(bundleModel, packageKind)
            ?: return null
        // The key takes its mini id from the model rather than from the findBundle argument.
        val registryKey = BuiltInBundleRegistry.bundleKey(
            miniId = bundleModel.miniId,
            releaseId = bundleModel.releaseId,
            version = bundleModel.version,
            isBuz = packageKind == PackageKind.BUZ,
        )
        return BuiltInBundle(
            packageInfo = bundleConfig.packageInfo,
            registryKey = registryKey,
        )
    }

    override fun resolveFile(targetPath: File, assetPath: String): File {
        // Directories are created before the check, so they exist even when the check then throws.
        targetPath.parentFile?.mkdirs()
        check(enabled)
        val appContext = checkNotNull(context)
        val inputStream: InputStream = appContext.assets.open(assetPath)
        inputStream.use { input ->
            FileOutputStream(targetPath).use { output ->
                input.copyTo(output)
            }
        }
        return targetPath
    }

    private data class CachedConfig(
        val model: BundleListModel?,
    )
}
