/*
 * Parcelable state for showing one Q&A comment, optionally with an appended reply.
 */
package com.torveria.model.qa

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * As a data class, its equality and copy cover all seven properties.
 */
@Parcelize
data class QaCommentBean(
    var userName: String = "",
    //关联的种草内容类型
    var associatedContentType: String = "",
    var containerViewId: Int = 0,
    //延迟展开时间
    var delayedOpenTime: Long = 0,
    var isQaAppendReply: Boolean = false,
    var qaAppendReplyBean: QaAppendReplyBean? = null,
    var contentId: String = ""
) : Parcelable {

    /**
     * Returns zero because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
