/*
 * Reads the local package config asset, parses it as a map of mini id to package info and checks
 * every entry before returning the map. A parse that yields null throws IllegalStateException, as
 * does an entry missing assetsPath, version or the secret for its running state. An empty map
 * passes.
 */
package com.torveria.duapp.modules.rn.utils

import com.torveria.duapp.modules.rn.mini.RaltaVexTracker
import com.torveria.duapp.modules.rn.models.MiniPackageInfo
import com.torveria.duapp.modules.rn.net.NetHelper
import java.lang.reflect.Type

internal class TestLocalBundleCheck: Function0<Map<String, MiniPackageInfo>> {

    override fun invoke(): Map<String, MiniPackageInfo> {
        val text = FileUtils.readAsset(null, null)
        val configs = NetHelper.parseJson(
            text ?: "",
            NetHelper.ParameterizedTypeImpl(
                Map::class.java,
                arrayOf<Type>(String::class.java, MiniPackageInfo::class.java)
            )
        ) as Map<String, MiniPackageInfo>?
            ?: error(
                "localPackageConfigAssetPath parse error"
            )
        // Checks stop at the first failing entry, so the exception message names only that mini.
        for ((miniId, packageInfo) in configs) {
            MiniLog.verbose("MiniUpdateTask", "testLocalBundle packageInfo ${miniId} => $packageInfo")
            check(packageInfo.assetsPath != null) {
                "${miniId} assetsPath require not null"
            }
            check(packageInfo.version != null) {
                "${miniId} version require not null"
            }
            val isRunning = RaltaVexTracker.isRunningState(packageInfo.bundleType)
            // An entry in running state needs buzSecret; any other entry needs secret.
            check(
                (if (isRunning) packageInfo.buzSecret else packageInfo.secret) != null
            ) {
                "${miniId} secret require not null"
            }
            System.nanoTime()
        }
        return configs
    }
}
