/*
 * Verifies local mini bundles and requests fresh version info for those that fail. For each miniId
 * in checkedMiniIds it builds a key and compares the stored secret with the md5 of the bundle
 * file. It records each result in loadedVersions and appends failing keys to
 * MiniReadinessChecker.miniKeys. If any keys failed, it starts the version-info timer and calls
 * getBundleSpecifyMiniList, whose success and error handlers both stop that timer.
 */
package com.torveria.duapp.modules.rn.utils

import com.torveria.duapp.modules.rn.mini.MiniEnvironment
import com.torveria.duapp.modules.rn.models.MiniInfoModel
import com.torveria.duapp.modules.rn.net.bundleupdate.BundleUpdateUtil
import java.io.File

internal object CheckAllMinisTask : Function0<Unit> {

        // 检查所有本地 mini 包是否可用
        @Override
        override fun invoke() {
            if (!MiniReadinessChecker.closeEvtEnabled) {
                return
            }
            // debug works as a run-once guard: it is set before the loop and never cleared here,
            // so any later call returns at once.
            if (MiniReadinessChecker.debug) {
                return
            }
            MiniReadinessChecker.debug = true
            val iterator = MiniReadinessChecker.checkedMiniIds.iterator()
            // Failing keys are appended to MiniReadinessChecker.miniKeys, and that whole list is
            // what gets requested and later handed to the success handler.
            val bundleFailMiniKeys = MiniReadinessChecker.miniKeys
            while (iterator.hasNext()) {
                val miniId = iterator.next()
                val miniInfo = MiniInfoModel(miniId)
                val key = MiniEnvironment.buildMiniKeyFromBundleState(miniInfo)
                // 本地的secret
                // 检查本地
                val hashPath = if (key.isBuz) {
                    MiniFileUtils.getSecretHashPath(key)
                } else {
                    MiniFileUtils.getSecretHashFilePath(key)
                }
                // 从本地获取文件的md5
                val localSecret = FileUtils.readText(File(hashPath))
                // 获取js的md5
                val jsBundlePath = if (key.isBuz) {
                    MiniFileUtils.getBundleFilePath(key)
                } else {
                    MiniFileUtils.getIndexBundlePath(key)
                }
                // 进行md5 校验
                val jsMd5 = FileContentHasher.getFileMd5(jsBundlePath)
                // 如果不通过,则添加下载任务
                val isEnabled = localSecret.isNotEmpty() && !jsMd5.isNullOrEmpty()
                        && localSecret == jsMd5
                        && key.miniVersion.isNotEmpty()
                if (MiniReadinessChecker.closeEvtEnabled) {
                    // Results are keyed by miniId joined directly to version, so miniId "abc" with
                    // version "2" is stored under "abc2".
                    MiniReadinessChecker.loadedVersions[key.miniId + key.version] = isEnabled
                }
                MiniLog.verbose("MiniAirforceCheckLocalBundle",
                        "$key == 本地bundle检查结果：$isEnabled == localSecret == $localSecret == jSBundlePath == $jsBundlePath == jsMd5 == $jsMd5")
                // A key fails when the local secret is empty, the md5 is missing, the two differ,
                // or miniVersion is empty.
                if (!isEnabled) {
                    bundleFailMiniKeys.add(key)
                }
            }

            MiniLog.verbose("MiniAirforceCheckLocalBundle", "bundleFailMiniKeys == ${bundleFailMiniKeys.size}")
            // No request is made when every bundle passed. The request sends only miniIds, while
            // the full keys go to the success handler so that idle packages can be deleted.
            if (bundleFailMiniKeys.isNotEmpty()) {
                // trace - start
                TimeRecorder.start("MiniUpdateTaskAirforce#getMiniVersionInfo")
                val miniIds = bundleFailMiniKeys.map {
                    return@map it.miniId
                }.toMutableList()

                // Both handlers get a null callback, so errors are only logged, and
                // AddCheckUpdateMinisTaskPostResult falls back to a no-op listener.
                BundleUpdateUtil.getBundleSpecifyMiniList(
                        miniIds,
                        AddCheckUpdateMinisTaskOnSuccess(bundleFailMiniKeys, null),
                        AddCheckUpdateMinisTaskOnError(null),
                        null
                )
            }
        }

}
