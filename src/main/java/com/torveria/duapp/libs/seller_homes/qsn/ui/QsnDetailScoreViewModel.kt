/*
 * Builds the display list and the all-required-answered flag for a scored questionnaire read from
 * saved state. refreshList creates or reuses one answer wrap per question id in wrapById and emits
 * the optional instructions and the visible questions into listState, with no header row. Wraps
 * carry answerCallback, so answering a question that controls others rebuilds the list, and every
 * answer rechecks the required questions.
 */
package com.torveria.duapp.libs.seller_homes.qsn.ui

import android.app.Application
import android.util.LongSparseArray
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.torveria.duapp.common.component.module.ModuleDividerModel
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.libs.seller_homes.common.vm.AbsViewModel
import com.torveria.duapp.modules.qsn_common.model.QsnQuestionDetailWrapModel
import com.torveria.duapp.modules.qsn_common.model.QsnQuestionItemModel
import com.torveria.duapp.modules.qsn_common.model.QsnQuestionListModel
import com.torveria.duapp.modules.qsn_common.model.QsnQuestionUserAnswerModel
import com.torveria.duapp.modules.qsn_common.model.QsnQuestionWrapModel
import com.torveria.duapp.libs.seller_homes.qsn.views.QsnInstructionModel

/**
 * 评分型问卷
 */
public class QsnDetailScoreViewModel(
   app: Application,
   savedStateHandle: SavedStateHandle
) : AbsViewModel(app) {

   public val detailArgs: QsnQuestionDetailWrapModel? =  savedStateHandle.get("QUESTION_DETAIL_ARGS")

   /**
    * Snapshot taken once for the required check, while refreshList re-flattens detailArgs on each
    * call; empty when args are missing.
    */
   private val allItems: List<QsnQuestionItemModel> = detailArgs?.detailModel?.pages?.flatMap {
      it.questions ?: emptyList()
   } ?: emptyList()

   /**
    * Wraps live here across rebuilds, so answers are kept when questions are hidden and shown
    * again.
    */
   val wrapById: LongSparseArray<QsnQuestionWrapModel> = LongSparseArray()

   private val listLiveData = MutableLiveData<QsnQuestionListModel>()
   public val listState: MutableLiveData<QsnQuestionListModel> = listLiveData

   private val requiredFilled = MutableLiveData<Boolean>()
   public val requiredFilledState: MutableLiveData<Boolean> = requiredFilled

   /**
    * Must be initialized before init runs, because init's refreshList passes it into each new
    * wrap.
    */
   private val answerCallback: (QsnQuestionItemModel) -> Unit = { item ->
      // 刷新条件显示的问题
      if (item.showToQuestions?.isNotEmpty() == true) {
         refreshList()
      }
      refreshRequiredState()
   }

   init {
      // Runs before refreshRequiredState so that wrapById is filled when visibility and answers
      // are checked.
      refreshList()
      refreshRequiredState()
   }

   // 根据前置问题的答案判断该问题是否显示
   fun isShownByCondition(model: QsnQuestionItemModel): Boolean {
      // Only the first condition is read; a question with no condition, or an unknown source id,
      // stays visible.
      val condition = model.showFromQuestions?.condition?.firstOrNull() ?: return true
      val source = wrapById[condition.questionId] ?: return true
      val options = condition.optionIds ?: emptyList()
      // For a type 8 source the score is the key, e.g. ids [4] shows the question only at score 4;
      // otherwise the chosen optionId must be listed.
      return if (source.question.questionType == 8) {
         options.contains(source.answer.score.toLong())
      } else {
         options.contains(source.answer.optionId)
      }
   }

   // 刷新显示的问题列表
   public fun refreshList() {
      // Without saved args the list is never emitted.
      val detail = detailArgs ?: return
      val sources = detail.detailModel
      val entries = mutableListOf<Any>()

      val desc = sources.titleInstructions
      if (desc?.isNotBlank() == true) {
         entries.add(QsnInstructionModel(desc))
      }

      val itemList = sources.pages?.flatMap { page ->
         page.questions ?: emptyList()
      } ?: emptyList()
      itemList.forEach { item ->
          val wrap = wrapById[item.id] ?: QsnQuestionWrapModel(
              item,
              QsnQuestionUserAnswerModel(item.id, item.questionType),
              answerCallback
          ).apply { wrapById.put(item.id, this) }

         val isShow = isShownByCondition(item)
         if (isShow) {
            // 类型 3 的问题前额外加一行作为空白间隔
            if (item.questionType == 3) {
               entries.add(ModuleDividerModel())
            } else {
               item.showTitle()
            }
            entries.add(wrap)
         }
      }
      listLiveData.value = QsnQuestionListModel(entries)
   }

   // 根据显示中的必填问题的填写状况，刷新是否已全部填写的状态
   public fun refreshRequiredState() {
      var isFilled = true
      allItems.forEach { item ->
         val isShow = isShownByCondition(item)
         if (isShow && item.customAttr?.rule?.required == true) {
            val wrap = wrapById[item.id]
            // A question without a wrap is treated as answered; once isFilled is false it stays
            // false for the rest of the loop.
            if (wrap != null && answerText(wrap).isEmpty()) {
               isFilled = false
               return@forEach
            }
         }
      }
      // Skips posting when the flag is unchanged, so observers fire only on real changes.
      if (isFilled != requiredFilled.value) {
         requiredFilled.value = isFilled
      }
   }

   public companion object {

      @JvmStatic
      public fun answerText(model: QsnQuestionWrapModel): String {
         val answer = model.answer
         // Returns an empty string for an unanswered question: type 1 needs optionId >= 0, type 2
         // at least one id, type 3 text that is not blank after trimming, and type 8 a score above
         // 0; other types are always empty, so a required one never counts as filled.
         return when (answer.questionType) {
            1 -> if (answer.optionId >= 0) {
               GsonHelper.toJson(listOf(answer.optionId))
            } else {
               ""
            }
            2 -> if (answer.optionIds.isNotEmpty()) {
               GsonHelper.toJson(answer.optionIds)
            } else {
               ""
            }
            3 -> answer.content.trim()
            8 -> if (answer.score > 0) {
               answer.score.toString()
            } else {
               ""
            }
            else -> ""
         }
      }

   }

}
