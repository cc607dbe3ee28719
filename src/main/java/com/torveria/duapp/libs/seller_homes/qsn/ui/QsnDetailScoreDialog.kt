/*
 * Shows a question detail dialog with score and label question views. A recycler view shows each
 * question from the view model's list state. The submit button is enabled from the view model's
 * required-filled state; on click it turns the answers into per-page answer models and sends them
 * through QsnFacade. The contentBinding and submitButtonBinding fields must be assigned by
 * onBindContent before initView runs, or the lateinit reads throw. Lifecycle overrides go through
 * QsnDetailScoreDialogBoostWeave, which calls back into the callSuper helpers for resume and view
 * creation.
 */
package com.torveria.duapp.libs.seller_homes.qsn.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.seller_homes.common.api.ApiResult.Error as ApiResultError
import com.torveria.duapp.libs.seller_homes.common.api.ApiResult.Success as ApiResultSuccess
import com.torveria.duapp.libs.seller_homes.common.extension.setThrottledClickListener
import com.torveria.duapp.libs.seller_homes.databinding.DialogQsnQuestionDetailScoreContentBinding
import com.torveria.duapp.libs.seller_homes.databinding.LayoutQsnQuestionSubmitButtonBinding
import com.torveria.duapp.modules.qsn_common.model.QsnAnswerItemModel
import com.torveria.duapp.modules.qsn_common.model.QsnAnswerPageModel
import com.torveria.duapp.modules.qsn_common.model.QsnQuestionWrapModel
import com.torveria.duapp.libs.seller_homes.qsn.net.QsnFacade
import com.torveria.duapp.libs.seller_homes.qsn.views.NpsLabelView
import com.torveria.duapp.libs.seller_homes.qsn.views.NpsScoreView
import app.debug.EnvFlags
import app.utils.QsnLogUtil
import kotlinx.coroutines.launch

class QsnDetailScoreDialog : QsnDetailBaseDialog() {

    /**
     * Set only in onBindContent; the submit binding is the layout included inside the content
     * binding.
     */
    lateinit var contentBinding: DialogQsnQuestionDetailScoreContentBinding
    lateinit var submitButtonBinding: LayoutQsnQuestionSubmitButtonBinding
    val adapter = NormalModuleAdapter(false, 0)
    /**
     * Scoped to this fragment; it supplies detailArgs, wrapById and the condition check that the
     * submit path reads.
     */
    val viewModel: QsnDetailScoreViewModel by viewModels()

    /**
     * Kotlin lets only the class itself call super, so these helpers let the weave class run the
     * superclass onResume and onViewCreated.
     */
    internal fun callSuperOnResume() {
        super.onResume()
    }

    internal fun callSuperOnViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initView(view: View?) {
        super.initView(view)
        // With no root view, all setup is skipped, including the observers and the submit
        // listener.
        if (view == null) {
            return
        }

        // The key getter gives the adapter each model's question type; the two registrations below
        // attach a score view and a label view to the same model class with different arguments.
        adapter.delegate.registerModelKeyGetter(QsnQuestionWrapModel::class.java) { it.question.questionType }
        adapter.delegate.registerView(QsnQuestionWrapModel::class.java, 1, null, -1, true, 8, null, null, null) {
            NpsScoreView(it.context, null) {}
        }
        adapter.delegate.registerView(QsnQuestionWrapModel::class.java, 1, null, -1, true, 2, null, null, null) {
            NpsLabelView(it.context, null)
        }

        contentBinding.recyclerView.itemAnimator = null
        contentBinding.recyclerView.adapter = adapter
        contentBinding.recyclerView.layoutManager = adapter.createLayoutManager(requireContext())

        // Each emission replaces the whole adapter list.
        viewModel.listState.observe(viewLifecycleOwner) {
            adapter.setItems(it.list)
        }
        // The right text acts as the submit button and stays disabled while the view model reports
        // required answers unfilled.
        viewModel.requiredFilledState.observe(viewLifecycleOwner) {
            submitButtonBinding.rightText.isEnabled = it
        }
        // The click lambda captures this flag and uses it to block a second submit while the first
        // coroutine is still running; both result branches clear it.
        var submitLocked = false
        submitButtonBinding.rightText.setThrottledClickListener {
            if (submitLocked) {
                QsnLogUtil.log(getString(2131756823))
                return@setThrottledClickListener
            }
            submitLocked = true
            lifecycleScope.launch {
                val scoreViewModel = viewModel
                val detailWrapModel = scoreViewModel.detailArgs
                // Without detail args, no request is made and a default-constructed error result
                // is checked instead.
                val result = if (detailWrapModel == null) {
                    ApiResultError()
                } else {
                    // Collect the answers of every question, page by page
                    val answerPages = detailWrapModel.detailModel.pages?.map { page ->
                        val answers = page.questions?.mapNotNull { question ->
                            val wrapModel = scoreViewModel.wrapById[question.id] ?: return@mapNotNull null
                            // Status by case: hidden by its condition gives an empty answer with
                            // 3, shown with empty answer text gives 2, and shown with text gives
                            // 1.
                            val (answer, status) = if (!scoreViewModel.isShownByCondition(wrapModel.question)) {
                                "" to 3
                            } else {
                                val text = QsnDetailScoreViewModel.answerText(wrapModel)
                                text to (if (text.isEmpty()) 2 else 1)
                            }
                            QsnAnswerItemModel(question.id, question.questionType, answer, status)
                        }
                        // A page with null questions is sent with an empty answer list, and a null
                        // page list becomes an empty list.
                        QsnAnswerPageModel(page.id, answers ?: emptyList())
                    }
                    QsnFacade.submitQuestionDetail(
                        answerPages ?: emptyList(),
                        detailWrapModel.passParams,
                        detailWrapModel.questionId,
                        detailWrapModel.detailModel.title,
                        detailWrapModel.detailModel.version
                    )
                }
                // && binds tighter than ||, so success means either an error result flagged empty
                // or a success result with non-null data.
                if (result is ApiResultError && result.isEmpty || result is ApiResultSuccess && result.data != null) {
                    ToastUtils.showToast(getString(2131756778))
                    // The dismiss callback runs before the hide animation starts.
                    dismissCallback?.invoke()
                    hideWithAnimation()
                    submitLocked = false
                } else {
                    // On failure the dialog stays open; it shows the server message if present,
                    // and otherwise a fixed message, but only in debug builds.
                    if (result is ApiResultError) {
                        val errorMsg = result.msg
                        if (errorMsg != null) {
                            ToastUtils.showToast(errorMsg)
                        } else if (EnvFlags.isDebug) {
                            ToastUtils.showToast(getString(2131756779))
                        }
                    }
                    submitLocked = false
                }
            }
        }
    }

    /**
     * attachToParent is true, so the inflated content is added to the container here.
     */
    override fun onBindContent(inflater: LayoutInflater, container: FrameLayout?) {
        val binding = DialogQsnQuestionDetailScoreContentBinding.inflate(inflater, container, true)
        contentBinding = binding
        submitButtonBinding = binding.layoutSubmitButton
    }

    override fun onCloseClicked() {

    }

    /**
     * Each lifecycle override hands off to the weave helper, which times the call and reports it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        QsnDetailScoreDialogBoostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return QsnDetailScoreDialogBoostWeave.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState)
    }

    override fun onResume() {
        QsnDetailScoreDialogBoostWeave.FragmentMethodWeaver_onResume(this)
    }

    override fun onStart() {
        QsnDetailScoreDialogBoostWeave.FragmentMethodWeaver_onStart(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        QsnDetailScoreDialogBoostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

}
