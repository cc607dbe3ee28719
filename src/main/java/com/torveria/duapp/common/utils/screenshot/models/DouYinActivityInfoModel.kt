/*
 * Holds nullable campaign data: begin and end time strings, name, jump URL, topic tag, and lists
 * of display and share positions.
 */
package com.torveria.duapp.common.utils.screenshot.models

data class DouYinActivityInfoModel(
    val beginTime: String? = null,
    val endTime: String? = null,
    val name: String? = null,
    val jumpUrl: String? = null,
    val topicTag: String? = null,
    val positionInfos: List<PositionInfo>? = null,
    val shareInfoPositions: List<SharePositionInfo>? = null
)
