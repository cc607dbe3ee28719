/*
 * Parcelable vote option that maps between slider progress and vote counts. Scale points, when
 * present, give explicit progress-to-score pairs; otherwise score is progress plus one, and
 * getScalePointText labels a progress.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.graphics.Color
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import kotlinx.android.parcel.Parcelize

/**
 * 投票选项
 */
@Parcelize
data class NormalVoteProgressItemModel(
    val voteItemId: Long = 0L,
    val voteItem: String? = null,
    // 平均投票数
    val avgVoteNum: Int = 0,
    // 当前用户的投票数 为0是未投票
    var currentUserNum: Int = 0,
    val maxProgress: Int = 99,
    val scalePointList: List<ScalePointModel>? = null
): Parcelable {
    /**
     * 获得进度对应的投票数
     * */
    fun getVoteNum(progress: Int): Int {
        // The first point whose progress matches wins; for example, getVoteNum(4) with no point at
        // 4 returns 5.
        scalePointList?.forEach { if (it.progress == progress) {
                return it.score
            }
        }
        return progress + 1 // 没找到的时候 以progress为准
    }

    /**
     * 计算当前要展示的progress
     */
    public fun showProgress(): Int {
        // The user's own vote comes first, then the average, then 1; for example, 0 and 0 give
        // voteNum 1, then progress 0 if no point scores 1.
        val voteNum = if (currentUserNum == 0) avgVoteNum.takeIf { it != 0 } ?: 1 else currentUserNum
        scalePointList?.forEach { if (it.score == voteNum) {
                return it.progress
            }
        }
        return voteNum - 1 // 没找到的时候 以投票数-1为准（投票数从1开始）
    }

    /**
     * 返回投票是否完成投票 当前投票数0表示没投票
     */
    public fun isUserVoted(): Boolean = currentUserNum > 0


    /**
     * 获取投票对应的文字
     * 如果当前投票对应投票对应的问题选项不存在 返回空文字
     */
    public fun getScalePointText(progress: Int): SpannedString {
        val spanned = SpannableStringBuilder()
        // With no list or no match the result is empty text.
        scalePointList?.find { it.progress == progress }?.apply {
            val span = ForegroundColorSpan(Color.parseColor("#01C2C3"))
            val start = spanned.length
            spanned.append(score.toString())
            // The color span covers only the score digits; a null desc leaves the score followed
            // by one space.
            spanned.setSpan(span, start, spanned.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spanned.append(" ${desc ?: ""}")
        }
        return SpannedString(spanned)
    }

}
