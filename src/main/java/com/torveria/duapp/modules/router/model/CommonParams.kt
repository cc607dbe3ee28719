package com.torveria.duapp.modules.router.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @Description :公共参数
 */
@Parcelize
data class CommonParams(
    /**
     * 标题
     */
    var title: String = "",
    /**
     * 页面来源
     */
    var sourcePage: Int = -1,
    /**
     * 是否悬浮窗
     */
    var isFloating: Boolean = false,
    /**
     * 请求内容 id
     */
    var contentId: String = "",

    /**
     * 请求内容类型
     */
    var contentType: Int = 0,
    /**
     * 格式
     */
    var contentFormat: Int = -1,

    /**
     * 内容位置
     */
    var contentPosition: Int = 0,
    /**
     * 归属页
     */
    var pageMap: Int? = null,

    //激励模型点赞
    var isEvaluationReward: Boolean = false,

    // 是否抽屉模式
    var isDrawer: Boolean = false
) : Parcelable
