/*
 * Holds questionnaire and rating-screen settings as one immutable value that can be passed between
 * Android components through a Parcel.
 */
package com.torveria.duapp.modules.du_mall_common.model.mall

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field has a default, so any can be omitted: numbers fall back to zero and texts to null.
 */
@Parcelize
data class QueInfoResponse(
    //问卷控制
    val displayIndex: Int = 0,
    /**
     * 提交反馈按钮网址
     */
    val h5Href: String? = null,
    val h5HrefPad: String? = null,
    //评分界面高分说明
    val highestScoreRemark: String? = null,
    val id: Long = 0,
    //评分界面低分说明
    val lowestScoreRemark: String? = null,
    //问卷图标
    val queIcon: String? = null,
    //问卷界面标题
    val queTitle: String? = null,
    //评分界面标题
    val subTitle: String? = null,
    // 感想标题
    val feedbackTitle: String? = null,
    // 感想提交成功标题
    val successTitle: String? = null,
    val pageId: String? = null
): Parcelable
