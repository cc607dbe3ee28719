/*
 * Builds the rows of a native question page from a detail model read from saved state under
 * QUESTION_DETAIL_ARGS. It also reports whether every visible required question has an answer.
 * Each question gets one wrapper in questionWraps, keyed by id and created when the list is first
 * built. Later rebuilds reuse the same wrapper, so entered answers persist. Every answer change
 * runs answerCallback. That callback rebuilds the row list when the answered question controls the
 * visibility of others, then recomputes validity. Visibility depends on answers stored in other
 * wrappers, so the wrappers must exist before validity is checked.
 */
package com.torveria.duapp.modules.qsn_common.ui

import android.app.Application
import android.util.LongSparseArray
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.torveria.duapp.common.component.module.ModuleDividerModel
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.du_mall_common.extension.setValueIfChanged
import com.torveria.duapp.modules.du_mall_common.utils.vm.AbsViewModel
import com.torveria.duapp.modules.qsn_common.model.QsnQuestionDetailWrapModel
import com.torveria.duapp.modules.qsn_common.model.QsnQuestionItemModel
import com.torveria.duapp.modules.qsn_common.model.QsnQuestionListModel
import com.torveria.duapp.modules.qsn_common.model.QsnQuestionUserAnswerModel
import com.torveria.duapp.modules.qsn_common.model.QsnQuestionWrapModel
import com.torveria.duapp.libs.seller_homes.qsn.views.QsnInstructionModel
import com.torveria.duapp.libs.seller_homes.qsn.views.QsnItemTitleModel
import com.torveria.duapp.libs.seller_homes.qsn.views.QsnTitleModel

class QsnDetailNormalViewModel(application: Application, savedStateHandle: SavedStateHandle)
    : AbsViewModel(application) {

    val detailWrapModel: QsnQuestionDetailWrapModel?
    private val questions: List<QsnQuestionItemModel>
    val questionWraps: LongSparseArray<QsnQuestionWrapModel> = LongSparseArray()

    private val mutableQuestionList = MutableLiveData<QsnQuestionListModel>()
    val questionListLiveData: MutableLiveData<QsnQuestionListModel> = mutableQuestionList

    private val validLiveData = MutableLiveData<Boolean>()
    val requiredValidLiveData: MutableLiveData<Boolean> = validLiveData

    /**
     * Questions with no showToQuestions rules cannot change which rows are shown, so for them only
     * validity is recomputed.
     */
    val answerCallback: (QsnQuestionItemModel) -> Unit = {
        var needUpdateList = false
        val visibleRules = it.showToQuestions
        if (!visibleRules.isNullOrEmpty()) {
            needUpdateList = true
        }
        if (needUpdateList) {
            updateQuestionList()
        }
        updateRequiredValidity()
    }

    /**
     * The questions field must be assigned before these calls. updateQuestionList runs first so
     * the wrappers exist when updateRequiredValidity reads them.
     */
    init {
        detailWrapModel = savedStateHandle.get<QsnQuestionDetailWrapModel>("QUESTION_DETAIL_ARGS")
        val pages = detailWrapModel?.detailModel?.pages
        // Null pages give an empty list, and a page with null questions adds nothing.
        questions = pages?.flatMapTo(ArrayList()) { it.questions ?: emptyList() } ?: emptyList()

        updateQuestionList()
        updateRequiredValidity()
    }

    private fun updateQuestionList() {
        // Without saved arguments no list is published at all.
        detailWrapModel ?: return
        val questionList = ArrayList<Any>()
        val detailModel = detailWrapModel.detailModel
        // The second argument is true for every pageId except 31.
        questionList.add(
            QsnTitleModel(
                detailModel.title.orEmpty(),
                31 != detailWrapModel.pageId

            )
        )
        val titleInstructions = detailModel.titleInstructions
        if (titleInstructions != null && titleInstructions.isNotBlank()) {
            questionList.add(
                QsnInstructionModel(
                    titleInstructions
                )
            )
        }
        val questions = detailModel.pages?.flatMapTo(ArrayList()) { it.questions ?: emptyList() } ?: emptyList()
        questions.forEach { question ->
            val questionId = question.id
            var questionWrapModel = questionWraps.get(questionId)
            // A new wrapper starts with an empty answer tied to the question's id and type, and
            // reports changes through answerCallback.
            if (questionWrapModel == null) {
                questionWrapModel = QsnQuestionWrapModel(
                    question, QsnQuestionUserAnswerModel(question.id, question.questionType),
                    answerCallback
                )
                questionWraps.put(questionId, questionWrapModel)
            }
            // Hidden questions still get a wrapper but add no rows. Type 3 rows get a divider
            // instead of a title, and other types get a title only when showTitle allows it.
            if (isQuestionVisible(question)) {
                if (question.questionType == 3) {
                    questionList.add(ModuleDividerModel(0, 0, 0, 15))
                } else if (question.showTitle()) {
                    questionList.add(
                        QsnItemTitleModel(
                            question.title.orEmpty(),
                        )
                    )
                }

                questionList.add(questionWrapModel)
            }
        }
        val listModel = QsnQuestionListModel(questionList)
        mutableQuestionList.value = listModel
    }

    /**
     * Only the first condition is checked. For example, with optionIds [5, 7] the question shows
     * when the dependency's optionId is 7 and hides when it is 6. Type 8 dependencies compare
     * their score instead. With no condition, or no wrapper for the dependency, the question
     * counts as visible.
     */
    fun isQuestionVisible(question: QsnQuestionItemModel): Boolean {
        return question.showFromQuestions
            ?.condition
            ?.firstOrNull()
            ?.let { condition ->
                val depWrapModel = questionWraps.get(condition.questionId)
                if (depWrapModel != null) {
                    val optionIds = condition.optionIds ?: emptyList()
                    if (depWrapModel.question.questionType == 8) {
                        optionIds.contains(depWrapModel.answer.score.toLong())
                    } else {
                        optionIds.contains(depWrapModel.answer.optionId)
                    }
                } else {
                    null
                }
            } ?: true
    }

    private fun updateRequiredValidity() {
        // An empty list yields true. Hidden or optional questions pass, as does a required one
        // without a wrapper; otherwise the formatted answer must be non-empty.
        val allRequiredCompleted: Boolean = questions.all { question ->
            if (isQuestionVisible(question)) {
                val required = question.customAttr?.rule?.required ?: false
                if (required) {
                    val wrapModel = questionWraps.get(question.id) ?: return@all true
                    val answer = formatAnswer(wrapModel)
                    answer.isNotEmpty()
                } else {
                    true
                }
            } else {
                true
            }
        }
        validLiveData.setValueIfChanged(allRequiredCompleted)
    }

    companion object {
        /**
         * Type 1 needs optionId of 0 or more, type 2 needs at least one option, type 3 content is
         * trimmed so whitespace alone counts as empty, and type 8 needs a score above 0. Any other
         * type always gives an empty string.
         */
        fun formatAnswer(model: QsnQuestionWrapModel): String {
            val answer = model.answer
            val answerValue: String = when (answer.questionType) {
                1 -> {
                    if (answer.optionId >= 0) {
                        GsonHelper.toJson(listOf(answer.optionId))
                    } else ""
                }

                2 -> {
                    if (answer.optionIds.isNotEmpty()) {
                        GsonHelper.toJson(answer.optionIds)
                    } else ""
                }
                3 -> answer.content.trim()
                8 -> {
                    if (answer.score > 0) {
                        answer.score.toString()
                    } else ""
                }
                else -> ""
            }
            return answerValue
        }
    }
}
