/*
 * Parcelable holder for a reply: the target content's id and type, the comment ids involved, and
 * the reply text.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CommunityAddReplyParamModel(
    /**
     * 回复主体id
     */
    var contentId: String? = "",
    /**
     * 回复主体类型
     */
    var contentType: Int = 0,
    /**
     * 评论id
     */
    var pid: Long = 0,
    /**
     * 回复的评论id
     */
    var replyId: Long = 0,

    /**
     * 回复内容
     */
    var content: String? = "",

    /**评论来源页面*/
    @JvmField var currentSourcePage: Int = 0

    ) : Parcelable
