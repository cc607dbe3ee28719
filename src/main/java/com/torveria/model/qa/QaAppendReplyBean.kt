/*
 * Groups the ids, user details, content and channel strings for an appended reply into one
 * Parcelable value; @Parcelize generates the parcel writing and reading for every constructor
 * property, including the nested model.
 */
package com.torveria.model.qa

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every property has a default, so QaAppendReplyBean() builds an empty instance with zero ids,
 * empty strings and a null init model.
 */
@Parcelize
data class QaAppendReplyBean(
    var mainQuestionId: Long = 0,// 问题ID
    var mainAnswerId: Long = 0,// 主回答ID
    var qaAppendPid: Long = 0,// 追评父评论Id
    var userId: Long = 0,// 被追评用户Id
    var userName: String = "",// 被追评用户名称
    var userAvatar: String = "",// 被追评用户头像
    var content: String = "",// 追评内容
    var type: Long = 0,
    var abTests: String = "",
    var appendChannelType: String = "",
    var spuId: Long = 0,
    var pageSource: String = "",
    var qaAppendReplyInitModel: QaAppendReplyInitModel? = null
):Parcelable {
    companion object
}
