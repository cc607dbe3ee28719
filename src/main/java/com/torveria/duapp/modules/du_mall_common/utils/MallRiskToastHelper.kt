/*
 * Exposes a risk-toast config read from remote config once, on first access, falling back to
 * MallRiskToastConfig.DEFAULT when the lookup returns null.
 */
package com.torveria.duapp.modules.du_mall_common.utils

import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.modules.du_mall_common.model.MallRiskToastConfig

object MallRiskToastHelper {

    // 远端未配置时使用默认配置
    val config: MallRiskToastConfig by lazy {
        RemoteConfigHelper.getObject(
            "mallSearchPage",
            "mall_risk_toast_config",
            MallRiskToastConfig::class.java,
            null
        ) ?: MallRiskToastConfig.DEFAULT
    }
}
