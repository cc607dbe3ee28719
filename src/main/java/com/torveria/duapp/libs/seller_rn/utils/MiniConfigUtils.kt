/*
 * Exposes one A/B-test switch, read on first access and cached; any value other than 1 means off.
 */
package com.torveria.duapp.libs.seller_rn.utils

import com.torveria.duapp.common.helper.AbTestManager

object MiniConfigUtils {

    // pag sdk 升级开关是否打开
    val v576PagSDKUpgradeEnabled: Boolean by lazy {
        AbTestManager.getIntValue(1, "v576_pag_sdk_upgrade_enabled") == 1
    }
}
