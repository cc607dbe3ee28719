/*
 * Shows a dialog built from the first page of a parcelled detail model, and expects a two-option
 * choice question followed by a fill-in-blank question. Tapping the positive option hides the
 * other option and submits at once. Tapping the negative option reveals a text field and a submit
 * button, so the user submits by hand. Both routes go through submitQuestion, which sends one
 * answer page for the two questions and closes the dialog on success or on a silent error. For
 * order-sourced details, page views, submit taps and closes are tracked with the question id.
 */
package com.torveria.duapp.modules.qsn_common.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.lifecycleScope

import com.torveria.duapp.common.extension.addOnTextChangedListener
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.api.ApiResult
import com.torveria.duapp.modules.du_mall_common.api.isSuccess
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.setSafeClickListener
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.BidParamMapBuilder
import com.torveria.duapp.modules.qsn_common.R
import com.torveria.duapp.modules.qsn_common.databinding.LayoutQsnDialogViewCheckOneBinding
import com.torveria.duapp.modules.qsn_common.databinding.LayoutQsnQuestionSubmitButtonBinding
import com.torveria.duapp.modules.qsn_common.databinding.LayoutQsnViewCheckOneBinding
import com.torveria.duapp.modules.qsn_common.databinding.LayoutQsnViewDialogTitleBinding
import com.torveria.duapp.modules.qsn_common.databinding.LayoutQsnViewFillInBlankBinding
import com.torveria.duapp.modules.qsn_common.model.QsnAnswerItemModel
import com.torveria.duapp.modules.qsn_common.model.QsnAnswerPageModel
import com.torveria.duapp.modules.qsn_common.model.QsnQuestionDetailWrapModel
import com.torveria.duapp.modules.qsn_common.model.QsnQuestionItemModel
import com.torveria.duapp.modules.qsn_common.net.QsnFacade

import app.debug.EnvFlags
import app.input.LengthLimitFilter
import tracking.SensorParamsBuilder

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class QsnDetailCheckDialog : QsnDetailBaseDialog() {

    /**
     * Read from the arguments in onCreate, and the dialog dismisses itself when it is absent;
     * later steps read it through safe calls or checkNotNull.
     */
    private var detailWrap: QsnQuestionDetailWrapModel? = null
    /**
     * Id of the first page, sent back with the answers; stays 0 when there is no page.
     */
    private var pageId: Long = 0
    /**
     * Set only when the first question passes the shape check in initView; submitQuestion requires
     * both this and fillQuestion to be non-null.
     */
    private var checkQuestion: QsnQuestionItemModel? = null
    private var fillQuestion: QsnQuestionItemModel? = null
    private lateinit var submitBinding: LayoutQsnQuestionSubmitButtonBinding
    private lateinit var titleBinding: LayoutQsnViewDialogTitleBinding
    lateinit var fillInBinding: LayoutQsnViewFillInBlankBinding
    private lateinit var checkOneBinding: LayoutQsnViewCheckOneBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        detailWrap = arguments?.getParcelable("QUESTION_DETAIL_ARGS")
        if (detailWrap == null) {
            dismiss()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(contentView: View?) {
        // The bindings used below are lateinit fields assigned in initContentView, so that method
        // must have run before this point.
        super.initView(contentView)

        titleBinding.titleText.text = detailWrap?.detailModel?.title ?: getStringRes(R.string.qsn_common_qsn_default_title)

        // The text field and the submit button start hidden and appear only after the negative
        // option is chosen.
        fillInBinding.inputEditText.visibility = View.GONE
        fillInBinding.inputEditText.hint = getStringRes(R.string.qsn_common_qsn_fill_in_hint)
        // Default limit of 200 characters, replaced below when a valid fill-in question supplies
        // its own maximum.
        fillInBinding.inputEditText.filters = arrayOf(LengthLimitFilter(200))
        fillInBinding.inputEditText.setOnTouchListener(CheckDialogTouchListener(this))

        submitBinding.submitButton.visibility = View.GONE

        val questions = this.detailWrap?.detailModel?.pages?.firstOrNull()?.questions
        // Both the questions and the page id come from the first page only; any later pages are
        // ignored.
        this.pageId = this.detailWrap?.detailModel?.pages?.firstOrNull()?.id ?: 0L
        val first = questions?.getOrNull(0)
        val second = questions?.getOrNull(1)

        // The first question must be a single choice with two options, the second a fill-in-blank one
        if (first != null && first.questionType == 1 && !first.options.isNullOrEmpty() && first.options!!.size == 2) {
            checkOneBinding.btnPositiveText.text = first.options!![0].title
            checkOneBinding.btnNegativeText.text = first.options!![1].title
            this.checkQuestion = first

            if (second != null && second.questionType == 3) {
                fillInBinding.inputEditText.hint = second.title
                // A non-positive answerMaxLen falls back to 200, so 0 gives a 200-character limit
                // and 50 gives 50.
                fillInBinding.inputEditText.filters = arrayOf(LengthLimitFilter(if (second.answerMaxLen > 0) second.answerMaxLen else 200))
                this.fillQuestion = second
            } else {
                // Either failed shape check leaves checkQuestion or fillQuestion null and closes
                // the dialog.
                showConfigErrorAndDismiss()
            }
        } else {
            showConfigErrorAndDismiss()
        }

        // Positive choice: the other option and the spacer are hidden, this option is marked
        // selected, and the answer is sent at once with no text input.
        checkOneBinding.btnPositive.setSafeClickListener {
            checkOneBinding.btnNegative.visibility = View.GONE
            checkOneBinding.checkItemSpace.visibility = View.GONE
            checkOneBinding.btnPositive.isSelected = true

            lifecycleScope.launch {
                submitQuestion(autoSubmit = true)
            }
        }
        // Negative choice: this only reveals the text field and the submit button; nothing is sent
        // until submit is tapped.
        checkOneBinding.btnNegative.setSafeClickListener {
            checkOneBinding.btnPositive.visibility = View.GONE
            checkOneBinding.checkItemSpace.visibility = View.GONE

            fillInBinding.inputEditText.visibility = View.VISIBLE
            submitBinding.submitButton.visibility = View.VISIBLE
        }

        submitBinding.submitButton.setSafeClickListener {
            detailWrap?.also {
                // Tracking fires only for order-sourced details, before the submit request is
                // launched.
                if (it.isOrderSource()) {
                    SensorTracker.track(
                        "trade_common_click",
                        "1317",
                        "265",
                        BidParamMapBuilder.createArrayMap(
                            8,
                            it.questionId, "order_id", it.extraTrack.requireOrderNo(), "page_content_id"
                        ).apply {
                            put("source_name", "订单详情页")
                        }
                    )
                }
            }
            lifecycleScope.launch {
                submitQuestion(autoSubmit = false)
            }
        }

        // When the fill-in rule is marked required, submit stays disabled until the field holds
        // non-blank text, checked again on every text change.
        if (fillQuestion?.customAttr?.rule?.required == true) {
            this.submitBinding.submitButton.setEnabled(false)
            this.fillInBinding.inputEditText.addOnTextChangedListener { text, _, _, _ ->
                this.submitBinding.submitButton.setEnabled(!text.isNullOrBlank())
            }
        }
    }

    /**
     * Inflates the combined layout into the base dialog's container and keeps its four
     * sub-bindings; a null contentView makes the !! throw.
     */
    override fun initContentView(inflater: LayoutInflater, contentView: FrameLayout?) {
        val binding = LayoutQsnDialogViewCheckOneBinding.inflate(inflater, contentView, false)
        contentView!!.addView(binding.root)

        submitBinding = binding.layoutSubmitButton
        titleBinding = binding.layoutDialogTitle
        fillInBinding = binding.layoutFillInBlank
        checkOneBinding = binding.layoutCheckOne
    }

    /**
     * Tracks the close for order-sourced details only; no answers are sent.
     */
    override fun onDialogClose() {
        detailWrap?.also {
            if (it.isOrderSource()) {
                SensorTracker.track(
                    "trade_common_click",
                    "1317",
                    "799",
                    SensorParamsBuilder.createArrayMap(
                        8,
                        it.questionId, "page_content_id", "source_name", "订单详情页"
                    )
                )
            }
        }
    }

    /**
     * Tracks a page view on every resume, so returning to the dialog records another view.
     */
    override fun onResume() {
        super.onResume()
        detailWrap?.also {
            if (it.isOrderSource()) {
                SensorTracker.track(
                    "trade_common_pageview",
                    "1317",
                    "",
                    BidParamMapBuilder.createArrayMap(
                        8,
                        it.questionId, "order_id", it.extraTrack.requireOrderNo(), "page_content_id"
                    ).apply {
                        put("source_name", "订单详情页")
                    }
                )
            }
        }
    }

    /**
     * Builds one answer page from both questions and sends it; autoSubmit is true on the
     * positive-button path and false on the manual submit path. Throws if either question or
     * detailWrap is still null.
     */
    private suspend fun submitQuestion(autoSubmit: Boolean) {
        val checkItem = checkNotNull(checkQuestion)
        val fillItem = checkNotNull(fillQuestion)
        // The choice answer is a JSON list holding one option id, with 0 when that option is
        // missing.
        val answers = listOf(
            QsnAnswerItemModel(
                checkItem.id,
                checkItem.questionType,
                // Option 0 belongs to the positive button, option 1 to the negative one
                GsonHelper.toJson(listOf(checkItem.options?.get(if (autoSubmit) 0 else 1)?.id ?: 0L)),
                1
            ),
            QsnAnswerItemModel(
                fillItem.id,
                fillItem.questionType,
                fillInBinding.inputEditText.text.toString(),
                when {
                    // Status of the text answer: 3 on the auto-submitted path whatever the text, 2
                    // for a manual submit with blank text, otherwise 1.
                    autoSubmit -> 3
                    fillInBinding.inputEditText.text.isBlank() -> {
                        2
                    }
                    else -> 1
                }
            )
        )
        val wrap = checkNotNull(detailWrap)
        // Sends the page together with passParams, the question id, the title (empty when null)
        // and the version.
        val result = QsnFacade.submitQuestionDetail(
            listOf(
                QsnAnswerPageModel(pageId, answers)
            ),
            wrap.passParams,
            wrap.questionId,
            wrap.detailModel!!.title ?: "",
            wrap.detailModel!!.version
        )
        // A silent error is handled like success, so the dialog still closes and no error is
        // shown.
        if ((result is ApiResult.ErrorResult && result.isSilent) || result.isSuccess) {
            if (autoSubmit) {
                // The positive path shows no toast and waits 3000 ms before closing; the manual
                // path shows a success toast and closes at once.
                delay(3000)
            } else {
                ToastUtils.showToast(getStringRes(R.string.qsn_common_qsn_submit_success))
            }
            // The close callback runs before the dismiss animation starts.
            onCloseCallback?.invoke()
            dismissWithAnimation()
        } else {
            // On a failed, non-silent result the dialog stays open; the server message is shown
            // when present, otherwise a generic failure text appears only when EnvFlags is
            // enabled.
            if (result is ApiResult.ErrorResult) {
                val message = result.msg
                if (message != null) {
                    ToastUtils.showToast(message)
                } else if (EnvFlags.enabled) {
                    ToastUtils.showToast(getStringRes(R.string.qsn_common_qsn_submit_fail))
                }
            }
        }
    }

    /**
     * Used when the first page lacks the expected pair of questions; the diagnostic toast with the
     * question id appears only when EnvFlags is enabled, but the dismiss always happens.
     */
    private fun showConfigErrorAndDismiss() {
        if (EnvFlags.enabled) {
            ToastUtils.showToast("问卷配置错误，必须配置一道单选题和填空题！！！！！！！问卷Id: ${detailWrap?.questionId}")
        }
        dismiss()
    }
}
