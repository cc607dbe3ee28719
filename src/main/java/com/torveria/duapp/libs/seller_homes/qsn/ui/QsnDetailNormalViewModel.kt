/*
 * Builds the display list and the all-required-answered flag for a non-scored questionnaire read
 * from saved state. refreshList creates one answer wrap per question id the first time it sees it,
 * keeps the wrap in wrapById, and emits a header, optional instructions and the visible questions
 * into listState. Each wrap is given answerCallback, which rebuilds the list when that question
 * controls others and always rechecks the required answers.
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
import com.torveria.duapp.libs.seller_homes.qsn.views.QsnItemTitleModel
import com.torveria.duapp.libs.seller_homes.qsn.views.QsnTitleModel

/**
 * 非评分型问卷
 */
public class QsnDetailNormalViewModel(
   app: Application,
   savedStateHandle: SavedStateHandle
) : AbsViewModel(app) {

   public val detailArgs: QsnQuestionDetailWrapModel? =  savedStateHandle.get("QUESTION_DETAIL_ARGS")

   /**
    * Flattened once at construction, while refreshList re-flattens detailArgs itself; empty when
    * args are missing.
    */
   private val allItems: List<QsnQuestionItemModel> = detailArgs?.detailModel?.pages?.flatMap {
      it.questions ?: emptyList()
   } ?: emptyList()

   /**
    * One wrap per question id, reused across rebuilds so entered answers persist.
    */
   val wrapById: LongSparseArray<QsnQuestionWrapModel> = LongSparseArray()

   private val listLiveData = MutableLiveData<QsnQuestionListModel>()
   public val listState: MutableLiveData<QsnQuestionListModel> = listLiveData

   private val requiredFilled = MutableLiveData<Boolean>()
   public val requiredFilledState: MutableLiveData<Boolean> = requiredFilled

   /**
    * Declared above init so it is already set when init's refreshList hands it to new wraps.
    */
   private val answerCallback: (QsnQuestionItemModel) -> Unit = { item ->
      // 刷新条件显示的问题
      if (item.showToQuestions?.isNotEmpty() == true) {
         refreshList()
      }
      refreshRequiredState()
   }

   init {
      refreshList()
      refreshRequiredState()
   }

   // 根据前置问题的答案判断该问题是否显示
   fun isShownByCondition(model: QsnQuestionItemModel): Boolean {
      // Only the first condition counts; a question with no condition, or whose source has no wrap
      // yet, is shown.
      val condition = model.showFromQuestions?.condition?.firstOrNull() ?: return true
      val source = wrapById[condition.questionId] ?: return true
      val options = condition.optionIds ?: emptyList()
      // Type 8 sources match their score against the ids, e.g. ids [3, 5] with score 5 shows the
      // question; other types match the single chosen optionId.
      return if (source.question.questionType == 8) {
         options.contains(source.answer.score.toLong())
      } else {
         options.contains(source.answer.optionId)
      }
   }

   // 刷新显示的问题列表
   public fun refreshList() {
      val detail = detailArgs ?: return
      val sources = detail.detailModel
      val entries = mutableListOf<Any>()
      // The title flag is false only when pageId equals 31.
      entries.add(QsnTitleModel(sources.title ?: "", 31 != detail.pageId))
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
            val title = item.title ?: ""
            // 类型 3 的问题前额外加一行作为空白间隔
            if (item.questionType == 3) {
               entries.add(ModuleDividerModel())
            } else if (item.showTitle()) {
               entries.add(QsnItemTitleModel(title))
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
            // A missing wrap counts as answered; the loop keeps running after isFilled turns
            // false.
            if (wrap != null && answerText(wrap).isEmpty()) {
               isFilled = false
               return@forEach
            }
         }
      }
      // Posts only on change, and the first call always posts because the value starts null.
      if (isFilled != requiredFilled.value) {
         requiredFilled.value = isFilled
      }
   }

   public companion object {

      @JvmStatic
      public fun answerText(model: QsnQuestionWrapModel): String {
         val answer = model.answer
         // An empty result means unanswered: type 1 needs optionId >= 0, type 2 a non-empty id
         // list, type 3 text that is not blank after trimming, and type 8 a score above 0; any
         // other type is always empty.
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
