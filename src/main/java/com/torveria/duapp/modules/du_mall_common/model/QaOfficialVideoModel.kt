/*
 * Describes a product's official short video and derives per-type playback urls from its
 * transcoded variants.
 */
package com.torveria.duapp.modules.du_mall_common.model

/**
 * 商品官图短视频
 */
data class QaOfficialVideoModel (
    val videoUrl : String? = null,
    val coverUrl : String? = null,
    val width : Long? = null,
    val height : Long? = null,
    val transVideoInfos: List<QaOfficialTransVideoModel>? = null
) {
    /**
     * Takes the first type-1 variant; if none exists or its url is null, falls back to videoUrl.
     */
    val h264Url: String?
        get() {
            return transVideoInfos?.firstOrNull { it.type == 1 }?.url ?: videoUrl
        }

    /**
     * Same rule, with type 2.
     */
    val h265Url: String?
        get() {
            return transVideoInfos?.firstOrNull { it.type == 2 }?.url ?: videoUrl
        }
}
