/*
 * Holds optional search guide content, all defaulting to null: an id, text, an image with its
 * ratio, a router url and guide text.
 */
package com.torveria.duapp.modules.du_mall_common.model.filter

data class ContentGuideInfo(
    val searchId: String? = null,
    val searchContent: String? = null,
    val searchContentImg: String? = null,
    val searchContentImgRatio: Float? = null,
    val routerUrl: String? = null,
    val guideInfo: String? = null
) {

}
