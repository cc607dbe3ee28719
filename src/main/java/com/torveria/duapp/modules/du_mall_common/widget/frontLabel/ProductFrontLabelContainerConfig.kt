/*
 * Holds a remote switch for posting front label updates. It is read once on first access and
 * defaults to true.
 */
package com.torveria.duapp.modules.du_mall_common.widget.frontLabel

import com.torveria.duapp.common.helper.RemoteConfigHelper

object ProductFrontLabelContainerConfig {

    /**
     * 是否开启前置标签更新时的 post 优化
     */
    val postSafelyOptimize = lazy {
        RemoteConfigHelper.getBoolean(
            "mall_module", "front_label_update_post_optimize", true)
    }
}
