/*
 * Moves bundles left in an older layout into the current package store for a list of mini ids.
 * migrateAll handles the ids one at a time. For each id, planMigration checks the flag, any
 * existing install, the legacy record, the entry file and its MD5, then builds a background
 * BundleTask. awaitMigrationTask submits that task, waits for it and reports the outcome through
 * reporter. After the loop, stateStore.migrateOldBundles runs once, and a failure there is logged
 * as a completed-state write failure.
 */
package com.torveria.duapp.modules.rn.bundle.migration

import app.state.GlobalHolder
import bundle2.InstalledPackageResolver
import rn.bundle.MiniBundleStateStore
import com.torveria.duapp.modules.rn.base.observability.RuntimeName
import com.torveria.duapp.modules.rn.bundle.install.BundleMd5Verifier
import com.torveria.duapp.modules.rn.bundle.model.InstalledPackage
import com.torveria.duapp.modules.rn.bundle.model.PackageKind
import com.torveria.duapp.modules.rn.bundle.observability.BundleTracker
import com.torveria.duapp.modules.rn.bundle.task.BundleRequest
import com.torveria.duapp.modules.rn.bundle.task.BundleTask
import com.torveria.duapp.modules.rn.bundle.task.BundleTaskFactory
import com.torveria.duapp.modules.rn.bundle.task.BundleTaskPriority
import com.torveria.duapp.modules.rn.bundle.task.BundleTaskScheduler
import com.torveria.duapp.modules.rn.bundle.task.InstallResult
import com.torveria.duapp.modules.rn.newruntime.adapter.bundle.LegacyBundleMigrationSource
import raltavex.MiniRuntimeInfo
import raltavex.RaltaVexError
import java.io.File
import java.util.UUID
import java.util.concurrent.CancellationException

/**
 * isLegacyMigrationEnabled defaults to false, so unless a flag is supplied, migrateAll and
 * planMigration return at once. baseVersion is compared against both the installed and the legacy
 * records.
 */
internal class LegacyBundleMigrator(
    legacySource: LegacyBundleMigrationSource,
    submitter: BundleTaskScheduler,
    private val stateStore: MiniBundleStateStore,
    private val checkpoint: InstalledPackageResolver,
    private val installer: BundleMd5Verifier,
    private val baseVersion: String,
    val reporter: BundleTracker,
    private val isLegacyMigrationEnabled: () -> Boolean = { false }
) {

    // Held through their general interfaces rather than the concrete constructor types.
    private val legacySource: LegacyBundleSource = legacySource

    private val submitter: BundleTaskScheduler = submitter

    // Each task is awaited before the next id starts, so migrations never overlap. A failure for
    // one id is reported but does not stop the loop.
    suspend fun migrateAll(mallNames: List<String>) {
        if (mallNames.isEmpty() || !isLegacyMigrationEnabled()) return
        // Once the store reports completion, later calls do nothing, even with new ids.
        if (stateStore.isMigrationCompleted()) {
            return
        }
        // firstRequest is used only as the context for a commit failure report. It is built
        // separately, so its session id differs from the one the loop creates for the same first
        // id.
        val firstMiniId = mallNames.first()
        val firstRequest = createRequest(firstMiniId)
        // Every id gets a fresh MiniRuntimeInfo with its own random session id, so each id's
        // reports carry a distinct session.
        mallNames.forEach { miniId ->
            val request = createRequest(miniId)
            // For example, "DUMiniBase" maps to FULL and any other id maps to BUZ.
            val kind = legacyKindFor(miniId)
            when (val result = planMigration(
                miniId = miniId,
                kind = kind,
                priority = BundleTaskPriority.BACKGROUND,
                request = request
            )) {
                is MigrationResult.Ready -> awaitMigrationTask(result.task, request, kind)
                is MigrationResult.Invalid -> reporter.trackMigrationResult(
                    request,
                    kind,
                    result.error
                )

                // Nothing to migrate for this id, so nothing is reported.
                MigrationResult.IdleResult -> Unit
            }
        }
        // This runs even when some ids failed or were skipped above.
        runCatching {
            stateStore.migrateOldBundles()
        }.onFailure { e ->
            if (e is CancellationException) throw e
            GlobalHolder.sharedInstance?.error("MiroRoMigration", "write migration completed state failure", e)
            // kind is null because this failure belongs to the whole run, not to one package.
            reporter.trackMigrationResult(
                firstRequest,
                null,
                RaltaVexError(
                    errorStage = "commit",
                    errorCode = "migration_state_write_failed",
                )
            )
        }
    }

    // The first failing check decides the result. IdleResult means there is nothing to do, Invalid
    // carries the reason, and Ready holds a task that has not yet been submitted.
    internal fun planMigration(
        miniId: String,
        kind: PackageKind,
        priority: BundleTaskPriority,
        request: MiniRuntimeInfo
    ): MigrationResult {
        // The flag is checked again so callers that reach this method directly are gated too.
        if (!isLegacyMigrationEnabled()) return MigrationResult.IdleResult
        val current = checkpoint.findInstalled(
            miniId = miniId,
            packageKind = kind,
            miniBaseVersion = baseVersion
        )
        // An install that already exists for this id, kind and base version takes precedence, so
        // the legacy copy is left alone.
        if (current != null) return MigrationResult.IdleResult

        // The return inside getOrElse exits planMigration itself. A null from the source means
        // there is no legacy bundle and gives IdleResult, not an error.
        val legacy = runCatching {
            legacySource.resolveMigration(miniId, kind)
        }.getOrElse { throwable ->
            if (throwable is CancellationException) throw throwable
            return MigrationResult.Invalid(
                error = RaltaVexError(
                    errorStage = "bundle_migration",
                    errorCode = "source_query_failed"
                )
            )
        } ?: return MigrationResult.IdleResult

        val legacyDir = legacy.bundleDirectory
        val entry = File(legacyDir, "index.jsbundle")
        val packageInfo = legacy.packageInfo
        // All three fields must match exactly. For example, a legacy record whose base version
        // differs from baseVersion is rejected as config_mismatch, even when the files are intact.
        if (packageInfo.miniId != miniId
            || packageInfo.packageKind != kind
            || packageInfo.miniBaseVersion != baseVersion
        ) {
            return MigrationResult.Invalid(
                error = RaltaVexError(
                    errorStage = "bundle_migration",
                    errorCode = "config_mismatch"
                )
            )
        }
        // Both the directory and its index.jsbundle file must exist before the checksum is read.
        if (!legacyDir.isDirectory || !entry.isFile) {
            return MigrationResult.Invalid(
                error = RaltaVexError(
                    errorStage = "bundle_migration",
                    errorCode = "entry_missing"
                )
            )
        }
        // A thrown error gives md5_check_failed, while a clean false gives md5_mismatch, so the
        // two cases are reported separately.
        val checksumMatched = runCatching {
            installer.verifyMd5(entry, packageInfo.md5)
        }.getOrElse { throwable ->
            if (throwable is CancellationException) throw throwable
            return MigrationResult.Invalid(
                error = RaltaVexError(
                    errorStage = "checksum",
                    errorCode = "md5_check_failed"
                )
            )
        }
        if (!checksumMatched) {
            return MigrationResult.Invalid(
                error = RaltaVexError(
                    errorStage = "checksum",
                    errorCode = "md5_mismatch"
                )
            )
        }

        // The task id is "legacy-" plus a random UUID, so repeated plans for the same id never
        // share a task id.
        return MigrationResult.Ready(
            task = BundleTask(
                taskId = "legacy-${UUID.randomUUID()}",
                request = BundleRequest.LegacyRequest(
                    packageInfo = packageInfo,
                    bundleDirectory = legacyDir
                ),
                priority = priority,
                sessionContext = request
            )
        )
    }

    // Returns the installed package on success and null on any other outcome. Each path sends
    // exactly one report. migrateAll discards the return value.
    internal suspend fun awaitMigrationTask(
        task: BundleTask,
        request: MiniRuntimeInfo,
        kind: PackageKind
    ): InstalledPackage? {
        // A submit failure means there is no handle to await, so it is reported as
        // task_submit_failed and the method returns early.
        val taskResult = runCatching {
            submitter.submitTask(task)
        }.getOrElse { throwable ->
            if (throwable is CancellationException) throw throwable
            GlobalHolder.sharedInstance?.error(
                "MiroRoMigration",
                "submit migration task failure miniId=${request.miniId}, kind=$kind",
                throwable
            )
            reporter.trackMigrationResult(
                request,
                kind,
                RaltaVexError(
                    errorStage = "bundle_migration",
                    errorCode = "task_submit_failed"
                )
            )
            return null
        }
        // A failure while waiting is kept apart from the task's own Failure result and is reported
        // as task_await_failed.
        return when (val result = runCatching {
            taskResult.await()
        }.getOrElse { throwable ->
            if (throwable is CancellationException) throw throwable
            GlobalHolder.sharedInstance?.error(
                "MiroRoMigration",
                "await migration task failure miniId=${request.miniId}, kind=$kind",
                throwable
            )
            reporter.trackMigrationResult(
                request,
                kind,
                RaltaVexError(
                    errorStage = "bundle_migration",
                    errorCode = "task_await_failed"
                )
            )
            return null
        }) {
            is InstallResult.Success -> {
                // A null error records a successful migration.
                reporter.trackMigrationResult(
                    request,
                    kind,
                    null
                )
                result.installed
            }
            is InstallResult.Failure -> {
                reporter.trackMigrationResult(
                    request,
                    kind,
                    result.error
                )
                null
            }
            // An Idle result from the task is reported as task_cancelled.
            InstallResult.Idle -> {
                reporter.trackMigrationResult(
                    request,
                    kind,
                    RaltaVexError(
                        errorStage = "bundle_migration",
                        errorCode = "task_cancelled"
                    )
                )
                null
            }
        }
    }

    // Only the exact string "DUMiniBase" is treated as the full base package.
    private fun legacyKindFor(miniId: String): PackageKind {
        return if (miniId == "DUMiniBase") PackageKind.FULL else PackageKind.BUZ
    }

    // Each call produces a new "bundle-migration-" session id, and every request is tagged with
    // the NEW runtime.
    private fun createRequest(miniId: String): MiniRuntimeInfo {
        return MiniRuntimeInfo(
            sessionId = "bundle-migration-${UUID.randomUUID()}",
            runtime = RuntimeName.NEW,
            miniId = miniId,
        )
    }

    // These are the three possible planning outcomes that migrateAll branches on.
    sealed interface MigrationResult {
        object IdleResult : MigrationResult
        data class Invalid(val error: RaltaVexError) : MigrationResult
        data class Ready(val task: BundleTask) : MigrationResult
    }
}
