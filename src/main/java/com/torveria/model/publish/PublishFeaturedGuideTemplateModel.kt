package com.torveria.model.publish

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @Description :爆款图文模板类
 */
@Parcelize
data class PublishFeaturedGuideTemplateModel(
        // 是否参与官方发布 1 是 0 不是
        val isAward: Int = 0,
        // 爆款图文引导信息列表
        val featuredGuide: MutableList<PublishFeaturedGuide>?,
        // 爆款图文标题规则列表
        val rules: MutableList<PublishFeaturedRule>?,
        val templates: Templates?
) : Parcelable
