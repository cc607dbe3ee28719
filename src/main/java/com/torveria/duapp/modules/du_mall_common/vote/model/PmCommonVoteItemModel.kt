/*
 * A parcelable vote option model that works out its displayed count from its own fields. The total
 * adds self and other votes, a server string takes over above a local calculation ceiling, and a
 * default label covers counts at or below a limit. An optional format string wraps the number. It
 * also serialises itself as a one-entry JSON array for a caller-supplied position.
 */
package com.torveria.duapp.modules.du_mall_common.vote.model

import android.os.Parcelable
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel
import kotlinx.android.parcel.Parcelize

/**
 * Vote 投票
 */
@IsNotNetModel
@Parcelize
data class PmCommonVoteItemModel(
    val id: Long = 0L,
    val value: String,
    val desc: String,
    var selfVote: Int,
    var voteTotal: String,
    var voteTotalInt: Int,
    val otherVoteTotal: Int,
    var canVote: Boolean = true,
    var isTop: Boolean = false,
    val voteLimit: Int = 0,
    val voteShowDefault: String,
    val localCalculateMaxNum: Int,
    val icon: String? = null,
    val createTimeStr: String? = null,
    val voteIcon: String = "", // 未选中时的icon
    val voteIconSelect: String = "", // 选中时的icon
    val voteMotionUrl: String = "", // 点击投票的动效地址

    var solidFlag: Boolean = false,

    val totalPercent: Int = 0,
    val totalTextFormat: String? = null,

    var hasVoteOpt: Boolean = false,

    val remark: String? = null,

    val iconUrl: String? = null,
) : Parcelable {
    /**
     * Example: selfVote 1 and otherVoteTotal 9 give 10.
     */
    val sumVote: Int
        get() = this.selfVote + this.otherVoteTotal

    val voteAlready: Boolean
        get() = this.selfVote > 0

    /**
     * Branches are checked in order, so once voteTotalInt exceeds localCalculateMaxNum the
     * voteTotal string wins even if sumVote is at or below voteLimit; e.g. voteLimit 0 with
     * sumVote 0 otherwise shows voteShowDefault.
     */
    val showVoteStr: String
        get() {
            // 最终显示的
            return if (voteTotalInt > localCalculateMaxNum) {
                voteTotal
            } else if (sumVote <= this.voteLimit) {
                // 小于下线数量，显示为默认数量
                this.voteShowDefault
            } else {
                sumVote.toString()
            }
        }

    val showVoteStrWithFormat: String
        get() {
            // 最终显示的
            return if (totalTextFormat.isNullOrEmpty()) {
                showVoteStr
            } else {
                // A format that does not fit one string argument throws, and the catch falls back
                // to the unformatted showVoteStr.
                try {
                    if (voteTotalInt > localCalculateMaxNum) {
                        String.format(
                            totalTextFormat,
                            voteTotal
                        )
                    } else if (sumVote <= this.voteLimit) {
                        // 小于下线数量，显示为默认数量
                        this.voteShowDefault
                    } else {
                        String.format(
                            totalTextFormat,
                            sumVote.toString()
                        )
                    }
                } catch (e: Exception) {
                    val showVoteStr = showVoteStr
                    showVoteStr
                }
            }
        }

    /**
     * index is zero-based and is written as position index + 1; a null result from GsonHelper
     * becomes an empty string.
     */
    fun contentInfoList(index: Int): String {
        val infoList = arrayOf(
            mapOf(
                "position" to index + 1,
                "title" to value,
                "value" to sumVote,
            )
        )

        return GsonHelper.toJson(infoList) ?: ""
    }
}
