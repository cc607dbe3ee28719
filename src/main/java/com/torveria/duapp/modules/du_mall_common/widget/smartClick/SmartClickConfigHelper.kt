/*
 * Exposes remote-config values for the smart-click feature. Each value is read once through
 * RemoteConfigHelper on first access and then cached in a lazy property for the rest of the
 * process, so later config changes do not reach values already read.
 */
package com.torveria.duapp.modules.du_mall_common.widget.smartClick

import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.modules.du_mall_common.widget.smartClick.model.SmartClickConfigModel

object SmartClickConfigHelper {

    /**
     * The default synchronized lazy mode means concurrent first reads compute the value only once.
     */
    val configModel: SmartClickConfigModel by lazy {
        RemoteConfigHelper.getObject(
            "mall_module",
            "smartClickConfig",
            SmartClickConfigModel::class.java, SmartClickConfigModel.default()
        )
    }

    val _areaWidth: Int by lazy {
        RemoteConfigHelper.getInt(40, "mallHomePage", "area_width")
    }
    val _enablePreLoadConfig: Int by lazy {
        RemoteConfigHelper.getInt(6000, "mallHomePage", "preload_config_c")
    }
    val _reducePower: Float by lazy {
        RemoteConfigHelper.getDouble(0.999, "mallHomePage", "reduce_power").toFloat()
    }
    val enablePreLoadRoadKey: Float by lazy {
        RemoteConfigHelper.getDouble(0.99, "mallHomePage", "enable_preload_road_key")
            .toFloat()
    }
    val heatMapTrainingLimit: Int by lazy {
        RemoteConfigHelper.getInt(4000, "mallHomePage", "heat_map_training_limit")
    }
}
