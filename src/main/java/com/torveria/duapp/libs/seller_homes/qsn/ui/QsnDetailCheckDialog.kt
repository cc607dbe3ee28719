/*
 * Shows a survey dialog with one two-option question: the first option submits at once, and the
 * second opens a text box that is sent along with it. All content comes from the first page of
 * detailWrap. onBindContent must store the four sub-layout bindings before initView reads them,
 * because reading a lateinit field earlier throws. initView checks the page layout and wires the
 * click paths, and each path ends in submitQuestion, which posts both answers through QsnFacade
 * and then closes the dialog. The lifecycle overrides forward to QsnDetailCheckDialogWeaver, whose
 * onCreate fills detailWrap from the fragment arguments.
 */
package com.torveria.duapp.libs.seller_homes.qsn.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Space

import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings

import com.melnetec.seller.R
import com.torveria.duapp.common.extension.addOnTextChangedListener
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.seller_homes.common.api.ApiResult
import com.torveria.duapp.libs.seller_homes.common.extension.setThrottledClickListener
import com.torveria.duapp.libs.seller_homes.databinding.LayoutQsnQuestionSubmitButtonBinding
import com.torveria.duapp.libs.seller_homes.databinding.LayoutQsnViewCheckOneBinding
import com.torveria.duapp.libs.seller_homes.databinding.LayoutQsnViewDialogTitleBinding
import com.torveria.duapp.libs.seller_homes.databinding.LayoutQsnViewFillInBlankBinding
import com.torveria.duapp.modules.qsn_common.model.QsnAnswerItemModel
import com.torveria.duapp.modules.qsn_common.model.QsnAnswerPageModel
import com.torveria.duapp.modules.qsn_common.model.QsnQuestionDetailWrapModel
import com.torveria.duapp.modules.qsn_common.model.QsnQuestionItemModel
import com.torveria.duapp.libs.seller_homes.qsn.net.QsnFacade

import app.debug.EnvFlags
import app.utils.LengthLimitFilter

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class QsnDetailCheckDialog : QsnDetailBaseDialog() {

    /**
     * Assigned only in onBindContent; reading any of these four before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var checkOneBinding: LayoutQsnViewCheckOneBinding
    lateinit var fillInBinding: LayoutQsnViewFillInBlankBinding
    lateinit var titleBinding: LayoutQsnViewDialogTitleBinding
    lateinit var submitBinding: LayoutQsnQuestionSubmitButtonBinding

    /**
     * Id of the first page, sent as the answer page id; stays 0 when the detail has no pages.
     */
    var pageId: Long = 0
    /**
     * Both questions are set in initView only when the page has the expected shape; submitQuestion
     * throws from checkNotNull if either is still null.
     */
    var checkOneQuestion: QsnQuestionItemModel? = null
    var fillInQuestion: QsnQuestionItemModel? = null
    var detailWrap: QsnQuestionDetailWrapModel? = null

    /**
     * Sets the title and hides the text box and submit text. It then requires question 0 to be
     * type 1 with exactly two options and question 1 to be type 3; any other shape calls
     * showConfigError, which dismisses. Example: options [A, B] put A in subtitleText and B in
     * titleText, so tapping iconContainer submits option A (index 0), while contentContainer leads
     * to option B (index 1).
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initView(rootView: View?) {
        super.initView(rootView)

        titleBinding.titleText.text = detailWrap?.detailModel?.title ?: getString(R.string.qsn_common_qsn_default_title)

        // Default state before the question check: hidden, with a 200-character limit; the touch
        // listener set here stays when the filter is replaced below.
        fillInBinding.rootView.let { etContent ->
            etContent.visibility = View.GONE
            etContent.hint = getString(R.string.qsn_common_qsn_fill_in_hint)
            // 默认 200 字
            etContent.filters = arrayOf(LengthLimitFilter(200))
            etContent.setOnTouchListener(QsnCheckDialogTouchListener(this))
        }

        submitBinding.rightText.visibility = View.GONE

        val questions = detailWrap?.detailModel?.pages?.firstOrNull()?.questions

        pageId = detailWrap?.detailModel?.pages?.firstOrNull()?.id ?: 0

        val firstQuestion = questions?.getOrNull(0)

        // 第一题须为两个选项的单选题（类型 1），第二题须为填空题（类型 3）
        if (firstQuestion?.questionType == 1 && firstQuestion.options?.size == 2) {
            checkOneBinding.subtitleText.text = firstQuestion.options!![0].title
            checkOneBinding.titleText.text = firstQuestion.options!![1].title
            checkOneQuestion = firstQuestion
            val secondQuestion = questions.getOrNull(1)
            if (secondQuestion?.questionType == 3) {
                fillInBinding.rootView.let { etContent ->
                    etContent.hint = secondQuestion.title
                    // A non-positive answerMaxLen falls back to 200: 0 gives 200, 50 gives 50.
                    etContent.filters = arrayOf(LengthLimitFilter(if (secondQuestion.answerMaxLen > 0) secondQuestion.answerMaxLen else 200))
                }
                fillInQuestion = secondQuestion
            } else showConfigError()
        } else showConfigError()

        // First option: hides the other option and the spacer, marks the icon selected and submits
        // right away with no text input.
        checkOneBinding.iconContainer.setThrottledClickListener {
            checkOneBinding.contentContainer.visibility = View.GONE
            checkOneBinding.spacer.visibility = View.GONE
            checkOneBinding.iconContainer.isSelected = true
            lifecycleScope.launch {
                submitQuestion(true)
            }
        }

        // Second option: submits nothing yet; it swaps the choice row for the text box and shows
        // the submit text, whose tap submits with isPositive false.
        checkOneBinding.contentContainer.setThrottledClickListener {
            checkOneBinding.iconContainer.visibility = View.GONE
            checkOneBinding.spacer.visibility = View.GONE
            fillInBinding.rootView.visibility = View.VISIBLE
            submitBinding.rightText.visibility = View.VISIBLE
        }

        submitBinding.rightText.setThrottledClickListener {
            detailWrap?.isOrderSource()
            lifecycleScope.launch {
                submitQuestion(false)
            }
        }

        // When the fill-in rule is required, submit starts disabled and is enabled only while the
        // text has a non-blank character, so input made only of spaces keeps it off.
        fillInQuestion?.customAttr?.rule?.let { rule ->
            if (rule.required) {
                submitBinding.rightText.isEnabled = false
                fillInBinding.rootView.addOnTextChangedListener { s, _, _, _ ->
                    submitBinding.rightText.isEnabled = !s.isNullOrBlank()
                }
            }
        }

    }

    /**
     * Sends two answers for pageId in one request. The choice answer's content is a JSON list
     * holding one option id: index 0 when isPositive, else index 1, or 0L if that option is
     * missing. The text answer's mark is 3 on the positive path; otherwise it is 2 for blank text
     * and 1 for non-blank text. Throws IllegalStateException if either question or detailWrap is
     * null.
     */
    private suspend fun submitQuestion(isPositive: Boolean) {
        val questionDefault = checkNotNull(checkOneQuestion)
        val questionSupplement = checkNotNull(fillInQuestion)
        val answerDefault = QsnAnswerItemModel(
            questionId = questionDefault.id,
            questionType = questionDefault.questionType,
            content = GsonHelper.toJson(listOf(questionDefault.options?.get(if (isPositive) 0 else 1)?.id ?: 0L)),
            mark = 1
        )
        val answerSupplement = QsnAnswerItemModel(
            questionId = questionSupplement.id,
            questionType = questionSupplement.questionType,
            content = fillInBinding.rootView.text.toString(),
            mark = if (isPositive) 3 else {
                if (fillInBinding.rootView.text.isNullOrBlank()) 2 else 1
            }
        )
        val targetDetailWrapModel = checkNotNull(detailWrap)
        // Success with non-null data, and Error with isEmpty true, both fall through to closing.
        // Success with null data, a non-empty Error (after its toast) and any other result return
        // and leave the dialog open.
        when (val result = QsnFacade.submitQuestionDetail(
            listOf(
                QsnAnswerPageModel(
                    id = pageId,
                    answerList = listOf(
                        answerDefault,
                        answerSupplement
                    )
                )
            ),
            collectData = targetDetailWrapModel.passParams,
            id = targetDetailWrapModel.questionId,
            title = targetDetailWrapModel.detailModel.title ?: "",
            version = targetDetailWrapModel.detailModel.version
        )) {
            is ApiResult.Success -> {
                if (result.data == null) return
            }

            is ApiResult.Error -> {
                // A server message is shown as is; without one, a generic failure toast appears
                // only when EnvFlags.enabled.
                if (!result.isEmpty) {
                    val errorMsg = result.msg
                    if (errorMsg != null) {
                        ToastUtils.showToast(errorMsg)
                    } else if (EnvFlags.enabled) {
                        ToastUtils.showToast(getString(R.string.qsn_common_qsn_submit_fail))
                    }
                    return
                }
            }

            else -> return
        }
        // The positive path waits 3 s and then closes with no toast; the negative path thanks the
        // user and closes at once. The coroutine runs in lifecycleScope, so it is cancelled if
        // that lifecycle is destroyed during the delay.
        if (isPositive) {
            delay(3000)
        } else {
            ToastUtils.showToast(getString(R.string.qsn_thanks_for_surveying))
        }
        dismissCallback?.invoke()
        hideWithAnimation()
    }

    /**
     * Shows the layout error with the questionId only when EnvFlags.enabled, and dismisses in
     * every case.
     */
    private fun showConfigError() {
        if (EnvFlags.enabled) {
            ToastUtils.showToast("问卷配置错误，必须配置一道单选题和填空题！！！！！！！问卷Id: ${detailWrap?.questionId}")
        }
        dismiss()
    }

    /**
     * Inflates the dialog body into container, which must be non-null, then finds each required
     * include by id. A missing include throws a NullPointerException that names its resource.
     * keyboardSpace is only checked for presence; the other four are bound and stored in the
     * lateinit fields.
     */
    override fun onBindContent(inflater: LayoutInflater, container: FrameLayout?) {
        val contentView = inflater.inflate(R.layout.layout_qsn_detail_dialog, container, false)
        container!!.addView(contentView)

        fun missingView(root: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // keyboardSpace 只校验是否存在
        ViewBindings.findChildViewById<Space>(contentView, R.id.keyboardSpace)
            ?: missingView(contentView, R.id.keyboardSpace)
        val checkOneView = ViewBindings.findChildViewById<View>(contentView, R.id.layoutCheckOne)
            ?: missingView(contentView, R.id.layoutCheckOne)
        val checkOne = LayoutQsnViewCheckOneBinding.bind(checkOneView)
        val titleView = ViewBindings.findChildViewById<View>(contentView, R.id.layoutDialogTitle)
            ?: missingView(contentView, R.id.layoutDialogTitle)
        val title = LayoutQsnViewDialogTitleBinding.bind(titleView)
        val fillInView = ViewBindings.findChildViewById<View>(contentView, R.id.layoutFillInBlank)
            ?: missingView(contentView, R.id.layoutFillInBlank)
        val fillIn = LayoutQsnViewFillInBlankBinding.bind(fillInView)
        val submitView = ViewBindings.findChildViewById<View>(contentView, R.id.layoutSubmitButton)
            ?: missingView(contentView, R.id.layoutSubmitButton)
        val submit = LayoutQsnQuestionSubmitButtonBinding.bind(submitView)

        submitBinding = submit
        titleBinding = title
        fillInBinding = fillIn
        checkOneBinding = checkOne
    }

    /**
     * Closing submits no answers; it only queries detailWrap, as the submit text click and
     * onResumeInternal also do.
     */
    override fun onCloseClicked() {
        detailWrap?.isOrderSource()
    }

    /**
     * Each lifecycle override delegates to the matching QsnDetailCheckDialogWeaver function, which
     * does the real step and times it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        QsnDetailCheckDialogWeaver.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

    override fun onStart() {
        QsnDetailCheckDialogWeaver.FragmentMethodWeaver_onStart(this)
    }

    override fun onResume() {
        QsnDetailCheckDialogWeaver.FragmentMethodWeaver_onResume(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        QsnDetailCheckDialogWeaver.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return QsnDetailCheckDialogWeaver.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState)
    }

    /**
     * The weaver's onResume calls back here to run the superclass onResume, because a function
     * outside the class cannot call super on the dialog.
     */
    fun onResumeInternal() {
        super.onResume()
        detailWrap?.isOrderSource()
    }

    fun onViewCreatedInternal(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

}
