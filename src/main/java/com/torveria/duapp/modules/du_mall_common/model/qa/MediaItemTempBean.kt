/*
 * Scratch holder for the extra-info model MediaItem parses from its JSON.
 */
package com.torveria.duapp.modules.du_mall_common.model.qa

data class MediaItemTempBean(
    var mediaExtraInfoModel: MediaExtraInfo? = null
)
