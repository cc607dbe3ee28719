/*
 * Parses the local package config asset and throws IllegalStateException unless the result is a
 * map holding an entry under the null key with a non-blank assetsPath. On success it returns
 * nothing.
 */
package com.torveria.duapp.modules.rn.utils

import com.torveria.duapp.modules.rn.models.MiniPackageInfo
import com.torveria.duapp.modules.rn.net.NetHelper
import java.lang.reflect.Type

internal class TryLoadLocalPackageCheck: Function0<Unit> {

    override fun invoke() {
        val text = FileUtils.readAsset(null, null)
        val configs = NetHelper.parseJson(
            text ?: "",
            NetHelper.ParameterizedTypeImpl(
                Map::class.java,
                arrayOf<Type>(String::class.java, MiniPackageInfo::class.java)
            )
        ) as Map<String?, MiniPackageInfo>?
            ?: error("localPackageConfigAssetPath can not found mini info null")
        val info = configs[null] ?: error(
            "localPackageConfigAssetPath can not found target mini info null, " +
                    configs
        )
        // Blank counts the same as null, so a whitespace-only path also fails.
        if (info.assetsPath.isNullOrBlank()) {
            error("localPackageConfigAssetPath assetsPath not found null, $info")
        }
    }
}
