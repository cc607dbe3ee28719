/*
 * Holds mall-module remote config switches as lazily read Booleans.
 */
package com.torveria.duapp.modules.du_mall_common.constant

import com.torveria.duapp.common.helper.RemoteConfigHelper

object MallConfigHelper {

    /**
     * Read on first access and cached, so later config changes are not picked up.
     */
    val is581AtmosphereV4Opt by lazy {
        RemoteConfigHelper.getBoolean("mall_module", "key_mall_atmosphere_v4_opt", true)
    }

    val isBehaviorEasyHideOpt by lazy {
        RemoteConfigHelper.getBoolean("mall_module", "key_behavior_easy_hide_opt", true)
    }


}
