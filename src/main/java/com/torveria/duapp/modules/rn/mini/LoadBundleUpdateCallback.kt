/*
 * Handles the result of one mini bundle load attempt for a MiniReactActivity and turns it into
 * reports and the next step. A failed network attempt schedules a local attempt through
 * MiniReactActivity.loadMiniJsBundle2 with isTryLocal set. A failed local attempt ends in
 * activity.reportLoadFailure and is not retried. A success records the bundle source on the
 * activity. For a business bundle (isBuz), it then makes sure the base bundle is ready, loading it
 * with a nested listener if needed, before prepareAttachReactFragment attaches the page.
 */
package com.torveria.duapp.modules.rn.mini

import android.util.Log
import app.mini.MiniErrorListener
import com.torveria.duapp.modules.rn.BundleSource
import com.torveria.duapp.modules.rn.models.MiniInfoModel
import com.torveria.duapp.modules.rn.models.MiniKey
import com.torveria.duapp.modules.rn.utils.MiniError
import com.torveria.duapp.modules.rn.utils.MiniFileUtils
import com.torveria.duapp.modules.rn.utils.MiniLog
import com.torveria.duapp.modules.rn.utils.MiniReporter
import com.torveria.duapp.modules.rn.utils.MiniThreadUtil
import com.torveria.duapp.modules.rn.utils.MiniUpdateTaskAirforce
import builtin.BuiltInBundleRegistry

/**
 * loadMiniJsBundle2 creates one instance per attempt and stores it as activity.updateCallback.
 * skipIfSame drops a success whose key equals miniKey. isTryLocal says whether this attempt reads
 * a local package or asks the update task for a network check, and it selects almost every branch
 * below.
 */
class LoadBundleUpdateCallback(
    private val skipIfSame: Boolean,
    private val miniKey: MiniKey,
    private val activity: MiniReactActivity,
    private val isTryLocal: Boolean,
) : MiniErrorListener {
    override fun onError(e: MiniError, throwable: Throwable?) {
        MiniLog.verbose("MiniReactActivity", "loadMiniJsBundle failure, $e")
        // takeIf is called on the callback itself, so it only gates on isTryLocal. bundleItem is
        // the built-in bundle entry for this miniId on local attempts and is always null on
        // network attempts.
        val bundleItem = takeIf { isTryLocal }?.run {
            BuiltInBundleRegistry.findBundle(miniKey.miniId)
        }
        // A local attempt with a built-in bundle reports rn_build_in_package_fail, and a network
        // attempt reports rn_package_fail. A local attempt with no built-in bundle sends neither
        // report.
        if (isTryLocal && BuiltInBundleRegistry.findBundle(miniKey.miniId) != null) {
            MiniReporter.reportError(
                2,
                activity.buildLaunchOptions(),
                "rn_build_in_package_fail",
                *MiniReactActivity.buildErrorPairs(
                    miniKey,
                    e,
                    throwable,
                    "bulitIn",
                    "$bundleItem"
                ),
            )
        } else if (!isTryLocal) {
            MiniReporter.reportError(
                2,
                activity.buildLaunchOptions(),
                "rn_package_fail",
                *MiniReactActivity.buildErrorPairs(
                    miniKey,
                    e,
                    throwable,
                    "network",
                    null,
                ),
            )
        }
        // Deep or push link launches also get a push-specific failure event, but only for the
        // network attempt. It carries the stack trace as text, or an empty string when there is no
        // throwable.
        if (activity.isFromLink() && !isTryLocal) {
            MiniReporter.report(
                2,
                activity.buildLaunchOptions(),
                "rn_push_bundle_fail",
                "rn_miniId" to miniKey.miniId,
                "error" to if (throwable == null) "" else Log.getStackTraceString(throwable),
                "error_code" to e.code.toString(),
                "error_msg" to e.desc
            )
        }
        // A failed local attempt is final and shows the failure UI. A failed network attempt is
        // retried as a local load, with the same error and throwable passed on to
        // tryLoadLocalPackage. The retry is posted through MiniThreadUtil instead of being called
        // inline, and its new callback replaces this one as activity.updateCallback.
        if (isTryLocal) {
            activity.reportLoadFailure(e, throwable)
        } else {
            MiniThreadUtil.post {
                MiniReactActivity.loadMiniJsBundle2(
                    activity,
                    miniKey,
                    isTryLocal = true,
                    error = e,
                    throwable = throwable
                )
            }
        }
        // This trace is sent on every failure path. The template "$bundleItem" turns a null entry
        // into the text "null", so bundleBuildInfo is always present here. The rn_package_fail
        // report passes null instead, and buildErrorPairs then leaves that field out. The
        // isTryLocal pair is appended after the buildErrorPairs pairs.
        MiniReporter.reportTrace(
            2,
            activity.buildLaunchOptions(),
            "rn_package_fail_reveal",
            *listOf(
                *MiniReactActivity.buildErrorPairs(
                    miniKey,
                    e,
                    throwable,
                    if (isTryLocal && bundleItem != null) "bulitIn" else "network",
                    "$bundleItem",
                ),
                "isTryLocal" to "$isTryLocal",
            ).toTypedArray()
        )
    }

    /**
     * On success the update task hands over the key of the bundle now available. onMiniKey creates
     * callbacks with skipIfSame true, so a repeated notification for the key already in use
     * returns without reporting or reattaching.
     */
    override fun onKeyChanged(newKey: MiniKey) {
        MiniLog.verbose("MiniReactActivity", "loadMiniJsBundle onSuccess: $newKey")

        if (skipIfSame && newKey == miniKey) {
            MiniLog.verbose(
                "MiniReactActivity",
                "loadMiniJsBundle onSuccess, updateNot Change, $newKey"
            )
            return
        }
        // bundleSource is set before the reports below because buildLaunchOptions copies
        // activity.bundleSource into every launch options object it builds.
        val bundleFrom = if (isTryLocal) BundleSource.BuildInPkg else BundleSource.Download
        activity.bundleSource = bundleFrom
        MiniReporter.report(
            4,
            activity.buildLaunchOptions(),
            "rn_package_success",
            "rn_miniId" to newKey.miniId,
            "bundleFilePath" to MiniFileUtils.getIndexBundlePath(newKey),
            "bundleFrom" to if (isTryLocal) "bulitIn" else "network"
        )
        // Like the failure event, the push success event is only for network attempts and is
        // always labelled "network".
        if (activity.isFromLink() && !isTryLocal) {
            MiniReporter.report(
                4,
                activity.buildLaunchOptions(),
                "rn_push_bundle_success",
                "rn_miniId" to newKey.miniId,
                "bundleFilePath" to MiniFileUtils.getIndexBundlePath(newKey),
                "rn_bundleType" to "network"
            )
        }

        // A business bundle needs the base bundle ready before the page is attached. Any other
        // bundle attaches at once.
        if (newKey.isBuz) {
            val dumBaseBundleKey: MiniKey =
                MiniEnvironment.buildMiniKeyFromBundleState(MiniInfoModel("DUMiniBase"))
            // When the base is already on disk, it is reported as coming from "local" and the page
            // is attached without another load.
            if (MiniFileUtils.isBundleReady(dumBaseBundleKey)) {
                MiniReporter.report(
                    4,
                    activity.buildLaunchOptions(dumBaseBundleKey),
                    "rn_package_success",
                    "rn_miniId" to dumBaseBundleKey.miniId,
                    "bundleFilePath" to MiniFileUtils.getIndexBundlePath(dumBaseBundleKey),
                    "bundleFrom" to "local",
                )
                activity.prepareAttachReactFragment()
            } else {
                // DUMiniBase 未就绪，先加载它
                val callback = object : MiniErrorListener {
                    // Base failures use the base key in every report and always end in
                    // reportLoadFailure; there is no network-to-local retry for the base.
                    // isTryLocal here is the outer flag, which describes how the business bundle
                    // was loaded, not the base.
                    override fun onError(error: MiniError, throwable: Throwable?) {

                        val bundleItem = takeIf { isTryLocal }?.run {
                            BuiltInBundleRegistry.findBundle(dumBaseBundleKey.miniId)
                        }

                        if (isTryLocal && bundleItem != null) {
                            MiniReporter.report(
                                2,
                                activity.buildLaunchOptions(dumBaseBundleKey),
                                "rn_build_in_package_fail",
                                *MiniReactActivity.buildErrorPairs(
                                    dumBaseBundleKey,
                                    error,
                                    throwable,
                                    "bulitIn",
                                    "$bundleItem",
                                ),
                            )
                        } else if (!isTryLocal) {
                            MiniReporter.report(
                                2,
                                activity.buildLaunchOptions(dumBaseBundleKey),
                                "rn_package_fail",
                                *MiniReactActivity.buildErrorPairs(
                                    dumBaseBundleKey,
                                    error,
                                    throwable,
                                    "network",
                                    null,
                                ),
                            )
                        }
                        if (activity.isFromLink() && !isTryLocal) {
                            MiniReporter.report(
                                2,
                                activity.buildLaunchOptions(dumBaseBundleKey),
                                "rn_push_bundle_fail",
                                "rn_miniId" to dumBaseBundleKey.miniId,
                                "error" to if (throwable == null) "" else Log.getStackTraceString(throwable),
                                "error_code" to error.code.toString(),
                                "error_msg" to error.desc,
                            )
                        }
                        activity.reportLoadFailure(error, throwable)
                        MiniReporter.reportTrace(
                            2,
                            activity.buildLaunchOptions(dumBaseBundleKey),
                            "rn_package_fail_reveal",
                            *listOf(
                                *MiniReactActivity.buildErrorPairs(
                                    dumBaseBundleKey,
                                    error,
                                    throwable,
                                    if (isTryLocal && bundleItem != null) "bulitIn" else "network",
                                    "$bundleItem",
                                ),
                                "isTryLocal" to "$isTryLocal",
                            ).toTypedArray(),
                        )

                    }

                    // On base success, rn_package_success is reported with the base key, and the
                    // page is attached. The push success event here is sent for any link launch,
                    // whether the outer attempt was local or network.
                    override fun onKeyChanged(newKey: MiniKey) {
                        MiniReporter.report(
                            4,
                            activity.buildLaunchOptions(newKey),
                            "rn_package_success",
                            "rn_miniId" to newKey.miniId,
                            "bundleFilePath" to MiniFileUtils.getIndexBundlePath(newKey),
                            "bundleFrom" to if (isTryLocal) "bulitIn" else "network",
                        )
                        if (activity.isFromLink()) {
                            MiniReporter.report(
                                4,
                                activity.buildLaunchOptions(newKey),
                                "rn_push_bundle_success",
                                "rn_miniId" to dumBaseBundleKey.miniId,
                                "bundleFilePath" to MiniFileUtils.getIndexBundlePath(newKey),
                                "rn_bundleType" to "network"
                            )
                        }
                        activity.prepareAttachReactFragment()
                    }
                }
                // The base is read from a local package only when isLocalBundleUpToDate is true
                // for its miniId, because that check appears on both sides of the condition.
                // forceLocal alone therefore leads to the base update task.
                val isTryLocalBase = activity.miniOption.forceLocal ||
                        MiniUpdateTaskAirforce.isLocalBundleUpToDate(dumBaseBundleKey.miniId)
                if (isTryLocalBase && MiniUpdateTaskAirforce.isLocalBundleUpToDate(dumBaseBundleKey.miniId)) {
                    MiniUpdateTaskAirforce.tryLoadLocalPackage(
                        dumBaseBundleKey,
                        callback,
                        MiniError.IllegalLocalBundle,
                        null
                    )
                } else {
                    // Otherwise the base bundle goes through the dedicated base update task, using
                    // the same nested listener.
                    MiniUpdateTaskAirforce.addCheckBaseUpdateTask(callback)
                }
            }
        } else {
            activity.prepareAttachReactFragment()
        }
    }

}
