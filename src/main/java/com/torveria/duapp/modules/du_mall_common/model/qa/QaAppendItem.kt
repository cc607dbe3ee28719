/*
 * Describes one follow-up entry with its author, content, media, mentioned users and location, and
 * is parcelable so it can be passed in a Bundle or Intent. Yes/no flags are stored as Int, where 1
 * means true; the helper getters and setters convert them to and from Boolean, and the mutable
 * flags let the UI update like and dislike state in place. Tracking identifiers sit outside the
 * constructor and are filled by setEventParams, either from an AnswerItem or from another entry.
 */
package com.torveria.duapp.modules.du_mall_common.model.qa

import android.os.Parcelable
import com.torveria.duapp.common.bean.UsersModel
import com.torveria.model.location.PositionModel
import kotlinx.android.parcel.Parcelize

/**
 * @Description : 追问item
 */
@Parcelize
data class QaAppendItem(
    /**
     * 追问id
     */
    val id: Long = 0,
    /**
     * 是否是匿名回答，1-是
     */
    val anonymous: Int = 0,

    /**
     * 内容
     */
    val content: String? = null,

    /**
     * 追问人的userId
     */
    val userId: Long = 0,

    /**
     *追问人的昵称
     */
    val userName: String? = null,

    /**
     * 追问人的头像
     */
    val userAvatar: String? = null,

    /**
     * 追问时间
     */
    val createTime: String? = null,

    /**
     * 类型
     */
    val type: Int = 0,

    /**
     * 是否可以继续追问
     */
    var canAppend: Int = 0,

    /**
     * 剩余可追问的数量
     */
    val canAppendNum: Int = 0,

    /**
     * 追问的回答的用户昵称
     */
    val upperUserName: String? = null,

    /**
     * 追问的用户id
     */
    val upperUserId: String? = null,

    /**
     * 追问的回答的用户头像
     */
    val upperUserAvatar: String? = null,

    /**
     * 追问人身份标签地址
     */
    val userRoleTagUrl: String? = null,

    /**
     * 追问人身份名称
     */
    val userRoleName: String? = null,

    /**
     * 追问人身份标签的高度
     */
    val userRoleTagHeight: Int = 0,

    /**
     * 追问人身份标签的宽度
     */
    val userRoleTagWidth: Int = 0,

    /**
     * 是否有用
     */
    var useful: Int = 0,

    /**
     * 有用数量
     */
    var usefulNumber: Int = 0,

    /**
     * 是否展示高亮效果
     */
    val showHighlight: Int = 0,

    /**
     * 媒体信息
     */
    val media: List<MediaItem>? = null,

    /**
     * 艾特用户信息
     */
    val atUserList: List<UsersModel>? = null,

    /**
     * 是否不喜欢
     */
    var diss: Int = 0,
    /**
     * 是否默认选中出现高亮感效果
     */
    var showHighlightOnNewAdd: Int = 0,
    /**
     * 定位信息
     */
    val location: PositionModel? = null,
    /**
     * V头像
     */
    val vIcon: String? = null,

    ): Parcelable{

    /**
     * 事件埋点使用参数
     */
    var answerId = 0L
    /**
     * These tracking fields are declared in the class body, so they are left out of equals,
     * hashCode, copy and toString, and Parcelize does not write them to the Parcel; they read 0
     * after unparceling until setEventParams runs again.
     */
    var answerUserId = 0L
    var questionId = 0L
    var questionUserId = 0L
    var spuId = 0L

    /**
     * Only the value 1 counts as true, here and in the getters below; any other value reads as
     * false, so canAppend = 2 makes canAppend() return false.
     */
    fun canAppend() = canAppend == 1
    val isAnonymous get() = anonymous == 1
    val isDiss get() = diss == 1
    val isUseful get() = useful == 1

    /**
     * Writes 1 for true and 0 for false, so isDiss reads back the same Boolean.
     */
    fun setDiss(value: Boolean) {
        diss = if (value) 1 else 0
    }

    fun setUseful(value: Boolean) {
        useful = if (value) 1 else 0
    }

    /**
     * Copies the tracking identifiers from the answer this entry belongs to; the answer's
     * qaQuestionId goes into questionId.
     */
    fun setEventParams(answerItem: AnswerItem) {
        answerId = answerItem.id
        answerUserId = answerItem.userId
        questionId = answerItem.qaQuestionId
        questionUserId = answerItem.questionUserId
        spuId = answerItem.spuId
    }

    /**
     * Copies identifiers another entry already received, so an entry under the same answer can get
     * them without the AnswerItem.
     */
    fun setEventParams(appendItem: QaAppendItem) {
        answerId = appendItem.answerId
        answerUserId = appendItem.answerUserId
        questionId = appendItem.questionId
        questionUserId = appendItem.questionUserId
        spuId = appendItem.spuId
    }

}
