/*
 * Models one question card in a product Q&A list, built from server fields, with local state
 * layered on top. Later pages of folded questions go into a lazily created private list through
 * updateFoldQuestionList. showItems then merges that list with the server's folded list, stamps
 * each child with position, origin and corner style, and appends a load-more entry while more
 * remain. Focus state can be overridden locally without touching the server value.
 */
package com.torveria.duapp.modules.du_mall_common.model.qa

import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.model.location.PositionModel
import com.torveria.model.qa.QaNumberFuzzyVo
import com.torveria.model.qa.QuestionVoteInfo
import com.torveria.model.qa.QuestionVoteItem

data class QuestionItem(
    val id: Long = 0,
    val type: Int = 0,
    val content: String? = null,
    val answerNumber: Int = 0,
    val createTime: String? = null,
    var qaAnswerList: List<AnswerItem>? = null,
    val spuId: Long = 0,
    val userId: Long = 0,
    val userName: String? = null,
    val userAvatar: String? = null,
    var localChangeFlag: Int = 0,
    val canAnswer: Int = 0,
    val anonymous: Int = 0,
    val spuLogoUrl: String? = null,
    val askName: String? = null,
    var focusQuestionStatus: Int = 0,
    val topType: Int = 0,
    val hasFolded: Boolean? = false,
    val tagId: Int? = null,
    var lastId: String? = null,
    var total: Int = 0,
    val foldedQuestionList: List<QuestionItem>? = null,
    val questionVoteOptionList: List<QuestionVoteItem>? = null,
    val questionVoteInfo: QuestionVoteInfo? = null,
    val qaFocusNum: QaNumberFuzzyVo? = null,
    val voteTopicIconUrl: String? = null,
    val isAnswer: Boolean = false,
    val totalText: String? = null,
    val qaTagRateText: String? = null,
    val qaTagRateTips: String? = null,
    // 商品内问答来源类型  13 官方问答
    val sourceType: Int? = null,
    val questionButtonText: String? = null,
    // 话题icon
    val topicIconUrl: String? = null,
    // 话题背景icon
    val topicBackgroundIconUrl: String? = null,
    val topicText: String? = null,
    val noAnswerQuestionShowText: String? = null,
    val isMyOwnTop: Boolean? = false,
    val myOwnText: String? = null,
    val myOwnNoAnswerText: String? = null,

    @Transient
    override var roundType: QACardRoundType? = QACardRoundType.BOTH,
    var showHighlightOnNewAdd: Int = 0,
    var isAnswerOneLine: Boolean = false,

    var cover: QaMediaModel? = null,
    val location: PositionModel? = null
) : QACardModel, IBlockPosition, IExpandStage {

    // Stays null until fetchedQuestionList is first read, so cards that never fold allocate
    // nothing.
    private var fetchedFoldQuestionList: ArrayList<QuestionItem>? = null

    // Creates the backing list on first access and stores it, so later reads and appends share one
    // instance.
    private val fetchedQuestionList: ArrayList<QuestionItem>
        get() {
            var fetchedFoldQuestionList = fetchedFoldQuestionList
            if (fetchedFoldQuestionList == null) {
                fetchedFoldQuestionList = arrayListOf()
                this.fetchedFoldQuestionList = fetchedFoldQuestionList
            }
            return fetchedFoldQuestionList
        }

    val realContent: String
        get() = (content ?: "").trim()

    var appearType: Int = 0

    override var currentStage: Int = 0

    override var existStage: Boolean = false

    override var blockPosition: Int = 1

    var isLinkPreItem = false

    var blockContentPosition: Int = 1

    // -1 means no local change, fall back to the server status
    var latestFocusState: Int = -1
        get() {
            return if (field == -1) this.focusQuestionStatus else field
        }
        set(value) {
            field = value
        }

    var hasFocus: Boolean
        get() = latestFocusState == 1
        set(value) {
            latestFocusState = if (value) 1 else 0
        }

    // totalText from the server wins; the string resource is used only when it is null.
    val commentText: String
        get() = totalText ?: getStringRes(R.string.str_question_answer_number)

    fun canAnswer(): Boolean {
        return canAnswer == 1
    }

    fun isAnonymous(): Boolean {
        return anonymous == 1
    }

    fun isTopicQuestionForList(): Boolean {
        return !topicIconUrl.isNullOrEmpty() && !topicBackgroundIconUrl.isNullOrEmpty()
    }

    fun isTopicQuestionForDetail(): Boolean {
        return !topicText.isNullOrEmpty()
    }

    fun isOfficialQa(): Boolean {
        return sourceType == 13
    }

    // 有一个答案
    fun getShowAnswerItem(): List<AnswerItem> {
        // Returns at most the first answer; an empty list comes back empty, not null.
        if (qaAnswerList == null) return listOf()
        return qaAnswerList!!.take(1)
    }

    // 五个答案
    fun getShowAnswerItemAnchor(): List<AnswerItem> {
        if (qaAnswerList == null) return listOf()
        return qaAnswerList!!.take(5)
    }

    // Every read rewrites position, appearType, isLinkPreItem and roundType on the child items.
    // For example, with 2 folded, 3 fetched, total 8 and a non-blank lastId, the list has 5 items
    // and surplus is 3. Item 0 gets TOP, items 1 to 4 get NONE, and the last is not BOTTOM because
    // a more entry follows. The first 2 items get appearType 0 and the fetched ones get 1.
    val showItems: List<Any>
        get() = if (isFoldedType()) {
            val list = (foldedQuestionList ?: emptyList()) + fetchedQuestionList
            // If total is at or below the merged size, surplus is zero or negative, and no
            // load-more entry is added.
            val surplus = total.minus(list.size)
            val needLoadMore = lastId.isNullOrBlank().not() && surplus > 0
            list.forEachIndexed { index, questionItem ->
                questionItem.blockPosition = blockPosition
                questionItem.blockContentPosition = index + 1
                questionItem.appearType = if (index < (foldedQuestionList ?: listOf()).size) 0 else 1
                questionItem.isLinkPreItem = index > 0
                val isFirst = index == 0
                val isLast = index == list.lastIndex && needLoadMore.not()
                questionItem.roundType = when {
                    isFirst && isLast -> QACardRoundType.BOTH
                    isFirst -> QACardRoundType.TOP
                    isLast -> QACardRoundType.BOTTOM
                    else -> QACardRoundType.NONE
                }
            }
            if (needLoadMore) {
                list + QaSimilarMoreModel(lastId ?: "", surplus, this, list.firstOrNull(), blockPosition)
            } else {
                list
            }
        } else {
            // A card that is not folded shows only itself.
            listOf(this)
        }

    // lastId is replaced before appending; a null or blank lastId stops further load-more entries.
    // Items are appended as given, with no check for duplicates.
    fun updateFoldQuestionList(qaQuestionList: QAListInfo) {
        lastId = qaQuestionList.lastId
        fetchedQuestionList.addAll(qaQuestionList.questionList ?: emptyList())
    }

    fun noAnswer(): Boolean {
        val answers = qaAnswerList
        return answers.isNullOrEmpty()
    }

    // 是否展示更多回复
    fun hasMoreAnswers(): Boolean {
        // Compares the server's answerNumber, not the size of qaAnswerList, against the one shown
        // answer.
        return answerNumber > 1
    }

    // 是否展示更多回复
    fun hasMoreAnswersAnchor(): Boolean {
        // Uses the same count against the five answers shown by getShowAnswerItemAnchor.
        return answerNumber > 5
    }

    fun hasVote(): Boolean {
        return questionVoteOptionList.isNullOrEmpty().not()
    }

    fun hasVoteIcon(): Boolean {
        return voteTopicIconUrl.isNullOrEmpty().not()
    }

    fun isFoldedType(): Boolean {
        // The flag alone is not enough; a true hasFolded with a null or empty list still counts as
        // not folded.
        return hasFolded == true && foldedQuestionList.isNullOrEmpty() == false
    }

    fun getVoteListWithSpuInfo(): List<QuestionVoteItem>? {
        // A null list gives null.
        val list = questionVoteOptionList ?: return null
        if (list.isEmpty()) {
            return list
        }
        // Returns the options only when each one carries spuInfo; one missing spuInfo yields null
        // for the whole list.
        return if (list.all { it.spuInfo != null }) list else null
    }

    companion object
}
