/*
 * Holds one answer in a product Q&A thread, storing yes/no states as 0/1 integers that helper
 * methods read and write as booleans. The body fields sit outside the constructor, so the
 * data-class equals and copy ignore them. The questionUserId field is set after construction and
 * is copied into each append item by supplementAppendInfoIds, so set it before that call.
 */
package com.torveria.duapp.modules.du_mall_common.model.qa

import com.torveria.duapp.common.bean.UsersModel
import com.torveria.model.location.PositionModel
import kotlin.jvm.Transient

data class AnswerItem(
    val id: Long,
    val content: String?,
    val anonymous: Int,
    val createTime: String?,
    val qaQuestionId: Long,
    val spuId: Long,
    var useful: Int,
    var usefulNumber: Int,
    val userId: Long,
    val userName: String?,
    val userAvatar: String?,
    val userBuyTag: String?,
    val userRoleTagUrl: String?,
    // 用户身份名称
    val userRoleName: String?,
    // 身份标签 高
    val userRoleTagHeight: Int,
    // 身份标签 宽
    val userRoleTagWidth: Int,
    val userTagList: List<QaUserTagItem>? = null,
    var canAppend: Int,
    var appendQaInfos: List<QaAppendItem>?,
    val appendMoreNum: Int,
    val totalReply: Int,
    val lastId: Long,
    val sizeRecommendModel: SizeRecommendModel? = null,
    val answerChannelType: Int = 0,
    val badgeUrl: String?,
    val showHighlight: Int = 0,
    var showHighlightWithNewReply: Int = 0,
    val imageList: List<String>? = null,
    val noAnswerQuestionShowText: String? = null,
    val media: List<MediaItem>? = null,
    val mediaCount: Int = 0,
    val atUserList: List<UsersModel>? = null,
    var diss: Int,
    val answerUserVoteId: Long? = null,

    /*
    POI信息
     */
    val location: PositionModel? = null,
    val vIcon: String? = null
) : IExpandStage {

    /**
     * Every new instance starts at stage 0, and copy does not carry the value over.
     */
    override var currentStage: Int = 0

    override var existStage: Boolean = false

    // 回答的问题发起人用户ID
    @Transient
    var questionUserId: Long = 0

    fun canAppend(): Boolean {
        // Only exactly 1 reads as true, so a value such as 2 reads false.
        return canAppend == 1
    }

    fun isAnonymous(): Boolean {
        return anonymous == 1
    }

    fun isDiss(): Boolean {
        return diss == 1
    }

    fun setDiss(value: Boolean) {
        // Writes back only 1 or 0, so the flag stays readable by isDiss.
        diss = if (value) 1 else 0
    }

    //是否为机器回复
    fun isRobot(): Boolean {
        return answerChannelType == 11
    }

    // 是否有用或者没用
    fun isUseful(): Boolean {
        return useful == 1
    }

    fun setUseful(value: Boolean) {
        useful = if (value) 1 else 0
    }

    /**
     * Null content becomes an empty string before surrounding whitespace is trimmed.
     */
    fun getRealContent() = (content ?: "").trim()

    fun getCompatMediaItemList(): List<MediaItem>? {
        return media
    }

    fun getRealImageList(): List<String>? {
        // Null media gives null rather than an empty list, and items with a null url are dropped.
        return if (media == null) null else media.mapNotNull { it.url }
    }

    fun supplementAppendInfoIds() {
        // Each existing item is changed in place, then the list is replaced by a mutable copy, and
        // a null list stays null.
        appendQaInfos = appendQaInfos?.map { append ->
            append.also {
                it.answerId = id
                it.answerUserId = userId
                // Copies the current value, which is 0 if it has not been set yet.
                it.questionUserId = questionUserId
                it.spuId = spuId
                it.questionId = qaQuestionId
            }
        }?.toMutableList()
    }

    fun getUserBuyTagEventData(): List<Any> {
        val result = mutableListOf<Any>()
        // A null or empty tag yields an empty list, otherwise a single map keyed tag_title.
        if (!userBuyTag.isNullOrEmpty()) {
            result.add(mapOf("tag_title" to userBuyTag))
        }
        return result
    }
}
