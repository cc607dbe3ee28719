/*
 * Keeps local state for each mini bundle in a persistent BundleStateStore, fronted by an in-memory
 * cache. That state covers the installed split and full packages and the app version the built-in
 * bundle was checked for. All access takes one lock. Each update reads the cache, then the store,
 * then falls back to an empty state, saves the new state and only then caches it. Storage keys
 * differ per environment, so debug and pre-release state never overwrite release state. The
 * old-bundle migration flag is tracked only in release.
 */
package rn.bundle

import com.torveria.duapp.modules.rn.base.runtime.BundleEnvironment
import com.torveria.duapp.modules.rn.bundle.model.BundlePackageInfo
import com.torveria.duapp.modules.rn.bundle.model.MiniBundleLocalState
import com.torveria.duapp.modules.rn.bundle.model.PackageKind

class MiniBundleStateStore(
    val store: BundleStateStore,
    private val environment: BundleEnvironment
) {

    private val lock = Any()
    /**
     * The cache is keyed by bare miniId rather than storage key, which works because each instance
     * serves one environment. Entries are never evicted.
     */
    private val cache = LinkedHashMap<String, MiniBundleLocalState>()
    val baseMiniId: String = "DUMiniBase"

    private var oldBundleMigrationCompleted: Boolean? = null

    fun getLocalState(miniId: String): MiniBundleLocalState {
        synchronized(lock) {
            // A miss loads from the store, or creates an empty state when nothing is saved. Either
            // result is cached, so an empty state can be cached without ever being saved.
            return cache[miniId] ?: run {
                val key = toStorageKey(miniId)
                store.getState(key) ?: MiniBundleLocalState.empty(miniId)
            }.also { cache[miniId] = it }
        }
    }

    fun updateMiniBaseVersion(miniId: String, version: String) {
        synchronized(lock) {
            val state = cache[miniId]
                ?: store.getState(toStorageKey(miniId))
                ?: MiniBundleLocalState.empty(miniId)
            val nextState = state.copy(builtInCheckedForAppVersion = version)
            // Saving before caching means a throwing saveState leaves the cache unchanged.
            store.saveState(toStorageKey(nextState.miniId), nextState)
            cache[nextState.miniId] = nextState
        }
    }

    /**
     * Returns the package previously in the replaced slot (split for BUZ, full for FULL), or null
     * when that slot was empty.
     */
    fun updatePackage(packageInfo: BundlePackageInfo): BundlePackageInfo? {
        synchronized(lock) {
            // Invalid input throws IllegalArgumentException before anything is read or written.
            validatePackageInfo(packageInfo)

            val state = cache[packageInfo.miniId]
                ?: store.getState(toStorageKey(packageInfo.miniId))
                ?: MiniBundleLocalState.empty(packageInfo.miniId)

            val oldPackage = when (packageInfo.packageKind) {
                PackageKind.BUZ -> state.split
                PackageKind.FULL -> state.full
            }

            val nextState = when (packageInfo.packageKind) {
                PackageKind.BUZ -> state.copy(split = packageInfo)
                PackageKind.FULL -> state.copy(full = packageInfo)
            }

            store.saveState(toStorageKey(nextState.miniId), nextState)
            cache[nextState.miniId] = nextState
            return oldPackage
        }
    }

    fun isMigrationCompleted(): Boolean {
        synchronized(lock) {
            if (environment != BundleEnvironment.RELEASE) return true

            // The first store answer, true or false, is cached for later calls, and
            // migrateOldBundles is what sets the cached value to true.
            oldBundleMigrationCompleted?.let {
                return it
            }
            return store.isMigrationDone().also {
                oldBundleMigrationCompleted = it
            }
        }
    }

    fun migrateOldBundles() {
        synchronized(lock) {
            // Outside release nothing is stored, which matches isMigrationCompleted always
            // returning true there.
            if (environment != BundleEnvironment.RELEASE) return
            store.markMigrationDone()
            oldBundleMigrationCompleted = true
        }
    }

    fun toStorageKey(miniId: String): String {
        return when (environment) {
            // Only release uses the bare miniId. Other environments put a per-environment literal
            // before it.
            BundleEnvironment.RELEASE -> miniId
            // For example, "shop" becomes "__rn_env_debug_shop".
            BundleEnvironment.DEBUG -> "__rn_env_debug_$miniId"
            BundleEnvironment.PRE_RELEASE -> "__rn_env_pre_release_$miniId"
        }
    }

    fun validatePackageInfo(packageInfo: BundlePackageInfo) {
        require(packageInfo.miniId.isNotBlank()) { "miniId is blank" }
        require(packageInfo.bundleVersion.isNotBlank()) { "bundleVersion is blank" }
        require(packageInfo.md5.isNotBlank()) { "md5 is blank" }
        require(packageInfo.miniBaseVersion.isNotBlank()) { "miniBaseVersion is blank" }
        // "DUMiniBase" with BUZ fails, while any other miniId passes this check with either kind.
        require(packageInfo.miniId != baseMiniId || packageInfo.packageKind == PackageKind.FULL) {
            "Base bundle only supports full packages"
        }
    }

}
