/*
 * Gathers arguments for an answer dialog into one Parcelable with read-only fields; each field has
 * a default, so callers pass only what they know.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable
import com.torveria.model.qa.QuestionVoteItem
import kotlinx.android.parcel.Parcelize

@Parcelize
data class QaAnswerDialogParam(
        val spuId: Long = 0,
        val answerChannelType: String? = null,
        val channelType: String? = null,
        val questionId: Long = 0,
        val pageSource: String? = null,
        val pushContentId: String? = null,
        val pushType: String? = null,
        val pushContentType: String? = null,
        val darkText: String? = null,
        val voteItem: QuestionVoteItem? = null,
        val toastOnSuccess: String = "",
        val inviteAnswerType: String? = null,
        val referrerPageId: String? = null
) : Parcelable {
    /**
     * Declared empty, yet it lets extension functions be called as QaAnswerDialogParam.name().
     */
    companion object
}
