/*
 * Parcelable record of one trend action event. It holds the scene and event types, the query and
 * realQuery, and optional ids that stay null unless the caller sets them.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class DuTrendActionEventForFeedRefreshRecordModel(
    val sceneType: DuTrendSceneType,
    val eventType: DuTrendActionEventType,
    val query: String?,
    val realQuery: String?,
    val cspuId: String? = null,
    val contentId: String? = null, //点击/埋点的contentId
    val intentSceneMatched: Boolean? = null, //整体的intentScene是否匹配, 这字段重要
    val spuId: String? = null,
    val propertyValueId: String? = null,
) : Parcelable
