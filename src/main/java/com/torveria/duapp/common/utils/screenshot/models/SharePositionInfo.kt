/*
 * Describes one share position; only name and topicTag are var and can change after construction.
 */
package com.torveria.duapp.common.utils.screenshot.models

data class SharePositionInfo(
    var name: String? = null,
    val jumpUrl: String? = null,
    var topicTag: String? = null,
    val imageUrl: String? = null,
    val type: Int? = null,
    val reqType: Int? = null
)
