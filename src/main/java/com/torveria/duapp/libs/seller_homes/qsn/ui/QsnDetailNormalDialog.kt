/*
 * Shows a questionnaire detail as a bottom dialog body: a list of title, instruction and question
 * items plus a submit button, then sends the collected answers to the server. onBindContent
 * inflates the content into the base dialog's frame and keeps the bindings, which initView then
 * uses. initView maps each question type to an item view, feeds the list from the view model's
 * list state and enables submit from its required-filled state. On submit it rebuilds answers page
 * by page from the view model's wrapById and condition check, calls QsnFacade and either closes
 * the dialog or shows an error toast.
 */
package com.torveria.duapp.libs.seller_homes.qsn.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.seller_homes.R
import com.torveria.duapp.libs.seller_homes.common.api.ApiResult
import com.torveria.duapp.libs.seller_homes.common.extension.LambdaObserver
import com.torveria.duapp.libs.seller_homes.common.extension.setThrottledClickListener
import com.torveria.duapp.libs.seller_homes.databinding.DialogQsnQuestionDetailNormalContentBinding
import com.torveria.duapp.libs.seller_homes.databinding.LayoutQsnQuestionSubmitButtonBinding
import com.torveria.duapp.modules.qsn_common.model.QsnAnswerItemModel
import com.torveria.duapp.modules.qsn_common.model.QsnAnswerPageModel
import com.torveria.duapp.modules.qsn_common.model.QsnQuestionWrapModel
import com.torveria.duapp.libs.seller_homes.qsn.net.QsnFacade
import com.torveria.duapp.libs.seller_homes.qsn.views.QsnInstructionModel
import com.torveria.duapp.libs.seller_homes.qsn.views.QsnItemTitleModel
import com.torveria.duapp.libs.seller_homes.qsn.views.QsnFileInBlankView
import com.torveria.duapp.libs.seller_homes.qsn.views.QsnInstructionView
import com.torveria.duapp.libs.seller_homes.qsn.views.QsnItemTitleView
import com.torveria.duapp.libs.seller_homes.qsn.views.QsnLabelsView
import com.torveria.duapp.libs.seller_homes.qsn.views.QsnNotSupportQuestionView
import com.torveria.duapp.libs.seller_homes.qsn.views.QsnScoreStarView
import com.torveria.duapp.libs.seller_homes.qsn.views.QsnTitleView
import com.torveria.duapp.libs.seller_homes.qsn.views.QsnTitleModel
import app.debug.EnvFlags
import app.utils.QsnLogUtil
import kotlinx.coroutines.launch

class QsnDetailNormalDialog : QsnDetailBaseDialog() {

    private lateinit var contentBinding: DialogQsnQuestionDetailNormalContentBinding
    private lateinit var submitButtonBinding: LayoutQsnQuestionSubmitButtonBinding

    override fun onBindContent(layoutInflater: LayoutInflater, contentFrame: FrameLayout?) {
        // Inflated with attachToRoot false and added by hand; contentFrame must be non-null or the
        // !! throws.
        val rootView = layoutInflater.inflate(R.layout.dialog_qsn_question_detail_normal_content, contentFrame, false)
        contentFrame!!.addView(rootView)

        val binding = DialogQsnQuestionDetailNormalContentBinding.bind(rootView)
        // contentBinding and submitButtonBinding are lateinit, so this must run before initView
        // reads them.
        contentBinding = binding

        submitButtonBinding = binding.layoutSubmitButton
    }

    private val adapter = NormalModuleAdapter(false, 0)
    private val viewModel by viewModels<QsnDetailNormalViewModel>()

    override fun initView(view: View?) {
        super.initView(view)
        view ?: return
        // question types that have a dedicated item view; all others fall back to "notSupport"
        val supportTypes = arrayListOf(3, 8, 2, 1)
        adapter.delegate.registerModelKeyGetter(QsnQuestionWrapModel::class.java) {
            it as QsnQuestionWrapModel
            if (supportTypes.contains(it.question.questionType)) {
                it.question.questionType
            } else {
                "notSupport"
            }
        }
        adapter.delegate.registerView(QsnTitleModel::class.java, 1, null, -1, true, null, null, null, null) {
            QsnTitleView(it.context, null)
        }

        adapter.delegate.registerView(QsnInstructionModel::class.java, 1, null, -1, true, null, null, null, null) {
            QsnInstructionView(it.context, null)
        }

        adapter.delegate.registerView(QsnItemTitleModel::class.java, 1, null, -1, true, null, null, null, null) {
            QsnItemTitleView(it.context, null)
        }

        // The sixth argument pairs with a key returned by the key getter above, so each
        // QsnQuestionWrapModel factory here serves one question type.
        adapter.delegate.registerView(
            QsnQuestionWrapModel::class.java, 1, null, -1, true,
            "notSupport", null, null, null
        ) {
            QsnNotSupportQuestionView(it.context, null)
        }

        adapter.delegate.registerView(
            QsnQuestionWrapModel::class.java, 1, null, -1, true,
            3, null, null, null
        ) {
            QsnFileInBlankView(it.context, null)
        }

        adapter.delegate.registerView(
            QsnQuestionWrapModel::class.java, 1, null, -1, true,
            8, null, null, null
        ) {
            QsnScoreStarView(it.context, null)
        }

        // Types 2 and 1 share QsnLabelsView and differ only in its boolean flag (true for 2, false
        // for 1).
        adapter.delegate.registerView(
            QsnQuestionWrapModel::class.java, 1, null, -1, true,
            2, null, null, null
        ) {
            QsnLabelsView(it.context, true)
        }

        adapter.delegate.registerView(
            QsnQuestionWrapModel::class.java, 1, null, -1, true,
            1, null, null, null
        ) {
            QsnLabelsView(it.context, false)
        }

        // Without an item animator, replacing the list through updateItems runs no item
        // animations.
        contentBinding.recyclerView.itemAnimator = null
        contentBinding.recyclerView.adapter = adapter
        contentBinding.recyclerView.layoutManager = adapter.createLayoutManager(requireContext())

        viewModel.listState.observe(viewLifecycleOwner, LambdaObserver {
            adapter.updateItems(it.list, null, null)
        })

        // The submit button is enabled only while the view model reports true.
        viewModel.requiredFilledState.observe(viewLifecycleOwner, LambdaObserver {
            submitButtonBinding.rightText.isEnabled = it
        })

        // Local flag that blocks a second submit while a request is still running, on top of the
        // click throttling; it is reset only once the coroutine reaches its end.
        var isSubmitting = false
        submitButtonBinding.rightText.setThrottledClickListener {
            if (isSubmitting) {
                QsnLogUtil.log(getString(R.string.qsn_submitting))
                return@setThrottledClickListener
            }
            isSubmitting = true
            val isNeedSensor = viewModel.detailArgs?.isNeedSensor() ?: false
            if (isNeedSensor) {
            }
            lifecycleScope.launch {
                val detail = viewModel.detailArgs
                // Without detailArgs no request is sent, and the result is handled like any other
                // Error.
                val resp = if (detail == null) {
                    ApiResult.Error()
                } else {
                    // Null pages submit an empty list, null questions give an empty answer list,
                    // and questions missing from wrapById are dropped by mapNotNull. For example,
                    // one hidden question, one with empty text and one answered "A" become items
                    // with answers "", "" and "A" and statuses 3, 2 and 1.
                    val answerPages = detail.detailModel.pages?.map { page ->
                        val answers = page.questions?.mapNotNull { question ->
                            viewModel.wrapById[question.id]?.let { wrap ->
                                val (answer, status) = if (!viewModel.isShownByCondition(wrap.question)) {
                                    "" to 3
                                } else {
                                    // A shown question gets status 2 when answerText is empty and
                                    // 1 otherwise.
                                    val text = QsnDetailNormalViewModel.answerText(wrap)
                                    text to (if (text.isEmpty()) 2 else 1)
                                }
                                QsnAnswerItemModel(question.id, question.questionType, answer, status)
                            }
                        } ?: emptyList()
                        QsnAnswerPageModel(page.id, answers)
                    }
                    QsnFacade.submitQuestionDetail(
                        answerPages ?: emptyList(),
                        detail.passParams,
                        detail.questionId,
                        detail.detailModel.title,
                        detail.detailModel.version
                    )
                }
                // Counts as success either a Success carrying non-null data or an Error whose
                // isEmpty is true; both show the success toast.
                if ((resp is ApiResult.Error && resp.isEmpty) || (resp is ApiResult.Success && resp.data != null)) {
                    ToastUtils.showToast(getString(R.string.qsn_common_qsn_submit_success))
                    // dismissCallback is invoked before the hide animation starts.
                    dismissCallback?.invoke()
                    hideWithAnimation()
                } else if (resp is ApiResult.Error) {
                    // A server message is shown as is; with no message the generic failure toast
                    // appears only when EnvFlags.enabled is true.
                    resp.msg?.let { errorMsg ->
                        ToastUtils.showToast(errorMsg)
                    } ?: kotlin.run {
                        if (EnvFlags.enabled) {
                            ToastUtils.showToast(getString(R.string.qsn_common_qsn_submit_fail))
                        }
                    }
                }
                isSubmitting = false
            }
        }
    }

    override fun onCloseClicked() {
        viewModel.detailArgs?.isNeedSensor()?.let { isNeedSensor ->
            if (isNeedSensor) {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A null detailArgs is treated as not needing sensor.
        val isNeedSensor = viewModel.detailArgs?.isNeedSensor() ?: false
        if (isNeedSensor) {
        }
    }
}
