package com.torveria.duapp.modules.du_mall_common.vote.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @Description 投票类选项数据模型.
 */
@Parcelize
data class ProductVoteItemModel(
    val voteItemId: Long = 0, //投票选项ID
    val totalVoteNum: Int = 0, //所有人投票数
    val totalPercent: Int = 0, //所有人投票百分比
    val currentUserNum: Int = 0, //当前用户的投票数
    val voteItem: String? = null, //投票选项文案
    val voteItemDesc: String? = null, //投票选项描述
    val totalVoteNumShowLimit: Int = 0, //所有人投票数显示限制
    val lessThenLimitShowDefault: String? = null, // 小于限制数的默认显示
    val localCalculateMaxNum: Int = 1000, //端内本地计算投票数的上限
    val totalVoteNumFuzzyText: String? = null, //投票数模糊文本
    val icon: String? = null, //图标
    val solidFlag: Boolean = false, //是否实心展示
    val totalTextFormat: String? = null, //投票数文本格式
    val createTimeStr: String? = null, //创建时间

    val iconUrl: String? = null,//图标地址
    val remark:String? = null,//备注

) : Parcelable {

    /**
     * @Description 将 [ProductVoteItemModel] 转换为 [PmCommonVoteItemModel]
     * @param voteIcon 转换后的选项icon
     * @param voteIconSelect 转换后的选项选中icon
     * @param voteMotionUrl 选中动效资源Url
     */
    fun transCommonVote(
        voteIcon: String = "",
        voteIconSelect: String = "",
        voteMotionUrl: String = ""
    ): PmCommonVoteItemModel {
        // Null texts become empty strings, while icon, createTimeStr, totalTextFormat, iconUrl
        // and remark keep null. voteTotalInt carries the full server count and otherVoteTotal
        // excludes the current user's own votes, e.g. totalVoteNum 120 with currentUserNum 2
        // gives 118. canVote is always true here, and the three icon arguments default to empty
        // strings.
        return PmCommonVoteItemModel(
            id = this.voteItemId,
            value = this.voteItem ?: "",
            desc = this.voteItemDesc ?: "",
            selfVote = this.currentUserNum,
            voteTotal = this.totalVoteNumFuzzyText ?: "",
            voteTotalInt = this.totalVoteNum,
            otherVoteTotal = this.totalVoteNum - this.currentUserNum,
            canVote = true,
            voteLimit = this.totalVoteNumShowLimit,
            voteShowDefault = this.lessThenLimitShowDefault ?: "",
            localCalculateMaxNum = this.localCalculateMaxNum,
            icon = this.icon,
            createTimeStr = this.createTimeStr,
            voteIcon = voteIcon,
            voteIconSelect = voteIconSelect,
            voteMotionUrl = voteMotionUrl,
            solidFlag = this.solidFlag,
            totalPercent = this.totalPercent,
            totalTextFormat = this.totalTextFormat,
            iconUrl = this.iconUrl,
            remark = this.remark
        )
    }


}
