package builtin

import com.torveria.duapp.modules.rn.MiniApi
import com.torveria.duapp.modules.rn.net.bundleupdate.BundleListModel
import com.google.gson.Gson
import java.util.concurrent.ConcurrentHashMap

/**
 * The mini program bundles shipped in the app's assets. Each mini id has a config (its
 * BundleListModel as JSON) at [getConfigPath], and its package zip at [getBundleAssetPath]:
 * `mini_bundles/<miniId>/config.json` and `mini_bundles/<miniId>/<releaseId>_<version>[_buz].zip`.
 */
object BuiltInBundleRegistry {
    private const val ROOT = "mini_bundles"

    /** The configs read so far, by mini id. */
    @JvmField
    val bundles: MutableMap<String, BundleListModel> = ConcurrentHashMap()

    @JvmStatic
    fun getConfigPath(miniId: String?): String = "$ROOT/$miniId/config.json"

    @JvmStatic
    fun getConfigAssetPath(miniId: String?): String = getConfigPath(miniId)

    @JvmStatic
    fun assetNameFor(miniId: String?): String = getConfigPath(miniId)

    @JvmStatic
    fun getBundleAssetPath(miniId: String?, releaseId: Long?, version: String?, isBuz: Boolean): String =
        "$ROOT/$miniId/${releaseId}_$version${if (isBuz) "_buz" else ""}.zip"

    @JvmStatic
    fun bundleKey(miniId: String?, releaseId: Long?, version: String?, isBuz: Boolean): String =
        getBundleAssetPath(miniId, releaseId, version, isBuz)

    @JvmStatic
    fun resolveAssetPath(miniId: String?, releaseId: Long?, version: String?, isBuz: Boolean): String? =
        getBundleAssetPath(miniId, releaseId, version, isBuz)

    /** Records a bundle the app ships (its release id and version), so [findBundle] knows it without its config. */
    @JvmStatic
    fun register(releaseId: Long, miniId: String, version: String) {
        bundles[miniId] = BundleListModel(
            miniId, null, null, null, null, releaseId, null, version, null, null, null, null
        )
    }

    /** The shipped config of [miniId], read from the assets once; null when none is shipped. */
    @JvmStatic
    fun findBundle(miniId: String?): BundleListModel? {
        if (miniId == null) return null
        bundles[miniId]?.let { return it }
        val json = try {
            MiniApi.application.assets.open(getConfigPath(miniId)).bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            return null
        }
        val model = Gson().fromJson(json, BundleListModel::class.java) ?: return null
        bundles[miniId] = model
        return model
    }

    @JvmStatic
    fun findLocalInfo(miniId: String?): BundleListModel? = findBundle(miniId)
}
