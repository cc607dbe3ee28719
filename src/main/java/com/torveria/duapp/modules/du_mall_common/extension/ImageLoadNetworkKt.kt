/*
 * Attaches an image-load cost callback to draw options and flags slow networks for it. The
 * slow-network check runs only when the A/B flag is on, and uses the NQE manager's measured
 * connection type.
 */
package com.torveria.duapp.modules.du_mall_common.extension

import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.libs.duimageloaderview.options.DuDrawableOptions
import com.torveria.duapp.libs.networkdiagnose.NQEManager
import com.torveria.duapp.libs.networkdiagnose.nqe.rtt.EffectiveConnectionType

fun DuDrawableOptions.applyLoadCostOptions(): DuDrawableOptions {
    // If the flag is missing, the "0" default applies, so any value other than "1" gives false
    // without consulting NQEManager.
    val isSlowNet = if (AbTestManager.getStringValue("540_mall_network_judge", "0") == "1") {
        // This when has no else, so it must list every EffectiveConnectionType. Only TYPE_2G
        // counts as slow; unknown and offline both count as not slow.
        when (NQEManager.getQualityResult().connectionType) {
            EffectiveConnectionType.TYPE_UNKNOWN -> false
            EffectiveConnectionType.TYPE_OFFLINE -> false
            EffectiveConnectionType.TYPE_2G -> true
            EffectiveConnectionType.TYPE_3G -> false
            EffectiveConnectionType.TYPE_4G -> false
        }
    } else {
        false
    }
    // The options are changed in place and the same instance is returned, so the call can be
    // chained inside a builder expression.
    apmCallback = DuImageLoadCostCallback(null, null, null, emptyMap<String, String>(), isSlowNet)
    return this
}
