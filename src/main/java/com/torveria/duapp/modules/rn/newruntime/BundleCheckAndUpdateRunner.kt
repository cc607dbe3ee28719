/*
 * Runs a startup pass over mini bundles. When updates are enabled, it first removes the given
 * legacy bundles, finds which of those ids are still not installed in the expected package kind,
 * and reinstalls those from the requests the legacy lister returns. It then always silently
 * updates the P0 bundles from the second lister. Every stage logs failures through GlobalHolder
 * and either skips or returns, but rethrows CancellationException so the run still stops when its
 * coroutine is cancelled. A P0 update of "DUMiniBase" that ends Updated or Empty also hands a base
 * preload request to the instance manager.
 */
package com.torveria.duapp.modules.rn.newruntime

import com.torveria.duapp.modules.rn.bundle.api.BundleManager
import com.torveria.duapp.modules.rn.bundle.api.BundleUpdateRequest
import com.torveria.duapp.modules.rn.bundle.api.InstallResult
import com.torveria.duapp.modules.rn.bundle.model.PackageKind
import com.torveria.duapp.modules.rn.instance.api.BasePreloadRequest
import com.torveria.duapp.modules.rn.instance.api.InstanceManager
import app.state.GlobalHolder
import java.util.concurrent.CancellationException

/**
 * 执行旧 bundle 迁移、修复和 P0 bundle 静默更新。
 */
class BundleCheckAndUpdateRunner(
    val bundleManager: BundleManager,
    val instanceManager: InstanceManager,
    val isUpdateEnabled: () -> Boolean,
    val bundleIdsProvider: () -> List<String>,
    val legacyBundleLister: suspend (List<String>) -> List<BundleUpdateRequest>,
    val p0BundleLister: suspend () -> List<BundleUpdateRequest>
) {

    /**
     * The update flag and the id list are each read once per call. Repair is skipped when the flag
     * is false, but the P0 update always runs, and only after repair has finished.
     */
    suspend fun run() {
        if (isUpdateEnabled()) {
            repairLegacyBundles(bundleIdsProvider())
        }
        updateP0Bundles()
    }

    suspend fun repairLegacyBundles(bundleIds: List<String>) {
        // A removal failure is only logged, so the install check below still runs on the same ids.
        runCatching {
            bundleManager.removeBundles(bundleIds)
        }.onFailure { throwable ->
            if (throwable is CancellationException) {
                // runCatching also catches cancellation, so it is rethrown here; swallowing it
                // would keep a cancelled coroutine working.
                throw throwable
            }
            GlobalHolder.sharedInstance?.error(
                "MiniRuntimeEnvironment",
                "legacy bundle migration failure",
                throwable
            )
        }

        val repairIds = runCatching {
            // "DUMiniBase" is checked as a FULL package and every other id as BUZ, and only the
            // ids not installed in that kind are kept. For example, ids [DUMiniBase, a] where only
            // DUMiniBase is installed as FULL give [a].
            bundleIds.filterNot { miniId ->
                bundleManager.isInstalled(
                    miniId,
                    if (miniId == "DUMiniBase") PackageKind.FULL else PackageKind.BUZ
                )
            }
        }.getOrElse { throwable ->
            if (throwable is CancellationException) {
                throw throwable
            }
            GlobalHolder.sharedInstance?.error(
                "MiniRuntimeEnvironment",
                "check migrated bundle failure",
                throwable
            )
            // If the install check throws, nothing is repaired.
            return
        }
        // When nothing is missing, the legacy lister is never called.
        if (repairIds.isEmpty()) return

        // A failing lister becomes null through getOrNull, which ends the method after logging.
        val repairRequests = runCatching {
            legacyBundleLister(repairIds)
        }.onFailure { throwable ->
            if (throwable is CancellationException) {
                throw throwable
            }
            GlobalHolder.sharedInstance?.error(
                "MiniRuntimeEnvironment",
                "load legacy repair bundle list failure",
                throwable
            )
        }.getOrNull() ?: return

        // Each request is tried on its own. A Failure result logs a warning, a thrown error logs
        // an error, and the loop moves on to the next request.
        repairRequests.forEach { request ->
            runCatching {
                val result = bundleManager.updateBundle(request)
                if (result is InstallResult.Failure) {
                    GlobalHolder.sharedInstance?.warn(
                        "MiniRuntimeEnvironment",
                        "legacy repair update failure miniId=${request.miniId}"
                    )
                }
            }.onFailure { throwable ->
                if (throwable is CancellationException) {
                    throw throwable
                }
                GlobalHolder.sharedInstance?.error(
                    "MiniRuntimeEnvironment",
                    "legacy repair update failure miniId=${request.miniId}",
                    throwable
                )
            }
        }
    }

    suspend fun updateP0Bundles() {
        // If the P0 list cannot be loaded, the error is logged and no bundle is updated.
        val requests = runCatching {
            p0BundleLister()
        }.onFailure { throwable ->
            if (throwable is CancellationException) {
                throw throwable
            }
            GlobalHolder.sharedInstance?.error(
                "MiniRuntimeEnvironment",
                "load P0 bundle list failure",
                throwable
            )
        }.getOrNull() ?: return

        requests.forEach { request ->
            runCatching {
                val result = bundleManager.updateBundle(request)
                // Only the base bundle triggers a preload, both when it was updated and when the
                // result is Empty. A Failure result leaves it alone.
                if (request.miniId == "DUMiniBase") {
                    when (result) {
                        is InstallResult.Updated -> preloadBase(request)
                        InstallResult.Empty -> preloadBase(request)
                        is InstallResult.Failure -> Unit
                    }
                }
            }.onFailure { throwable ->
                if (throwable is CancellationException) {
                    throw throwable
                }
                GlobalHolder.sharedInstance?.error(
                    "MiniRuntimeEnvironment",
                    "P0 silent update failure miniId=${request.miniId}",
                    throwable
                )
            }
        }
    }

    /**
     * The method is not suspending, and any exception from addListener is logged here and never
     * rethrown.
     */
    fun preloadBase(request: BundleUpdateRequest) {
        runCatching {
            instanceManager.addListener(BasePreloadRequest(request.sessionContext))
        }.onFailure { throwable ->
            GlobalHolder.sharedInstance?.error(
                "MiniRuntimeEnvironment",
                "base preload failure",
                throwable
            )
        }
    }
}
