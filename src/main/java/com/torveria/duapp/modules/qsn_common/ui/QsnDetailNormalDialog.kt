/*
 * Renders a questionnaire inside the base dialog's content frame and submits the answers.
 * initContentView inflates the content and keeps its bindings, then initView wires a RecyclerView
 * adapter whose rows are chosen per question type, observes the view model's question list and
 * required-answer validity, and sets up the submit button. A submit builds one answer per known
 * question from the view model's state, sends it through QsnFacade, and then either closes the
 * dialog or shows an error toast. The lifecycle overrides route through
 * QsnDetailNormalDialogBoostWeave, which calls back into the superOn* bridges and, on resume, into
 * sendPageView for page-view tracking.
 */
package com.torveria.duapp.modules.qsn_common.ui

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.api.ApiResult
import com.torveria.duapp.modules.du_mall_common.api.isSuccess
import com.torveria.duapp.modules.du_mall_common.extension.ResourceUtils
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely
import com.torveria.duapp.modules.du_mall_common.extension.setDebouncedClickListener
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.qsn_common.databinding.DialogQsnQuestionDetailNormalContentBinding
import com.torveria.duapp.modules.qsn_common.databinding.LayoutQsnQuestionSubmitButtonBinding
import com.torveria.duapp.modules.qsn_common.model.QsnAnswerItemModel
import com.torveria.duapp.modules.qsn_common.model.QsnAnswerPageModel
import com.torveria.duapp.modules.qsn_common.model.QsnQuestionWrapModel
import com.torveria.duapp.modules.qsn_common.net.QsnFacade
import com.torveria.duapp.libs.seller_homes.qsn.views.QsnFileInBlankView
import com.torveria.duapp.libs.seller_homes.qsn.views.QsnInstructionModel
import com.torveria.duapp.libs.seller_homes.qsn.views.QsnInstructionView
import com.torveria.duapp.libs.seller_homes.qsn.views.QsnItemTitleModel
import com.torveria.duapp.libs.seller_homes.qsn.views.QsnItemTitleView
import com.torveria.duapp.libs.seller_homes.qsn.views.QsnLabelsView
import com.torveria.duapp.libs.seller_homes.qsn.views.QsnNotSupportQuestionView
import com.torveria.duapp.libs.seller_homes.qsn.views.QsnScoreStarView
import com.torveria.duapp.libs.seller_homes.qsn.views.QsnTitleModel
import com.torveria.duapp.libs.seller_homes.qsn.views.QsnTitleView

import app.debug.EnvFlags
import app.input.QsnLogUtil

import kotlinx.coroutines.launch

class QsnDetailNormalDialog : QsnDetailBaseDialog() {

    /**
     * Set in initContentView and read with !! in initView, so initContentView has to run first;
     * nothing in this class clears it.
     */
    private var contentBinding: DialogQsnQuestionDetailNormalContentBinding? = null
    /**
     * Points at the submit-button layout nested in contentBinding and follows the same ordering
     * rule.
     */
    private var submitButtonBinding: LayoutQsnQuestionSubmitButtonBinding? = null

    val viewModel: QsnDetailNormalViewModel by viewModels()

    /**
     * Shared by initView, which registers every row type on it, and by the question-list observer,
     * which replaces its items.
     */
    private val adapter = NormalModuleAdapter(false, 0)

    /**
     * Inflates with attachToRoot false and then adds the view to parent by hand; parent is
     * asserted non-null, so a null frame throws here.
     */
    override fun initContentView(inflater: LayoutInflater, parent: FrameLayout?) {
        val binding = DialogQsnQuestionDetailNormalContentBinding.bind(
            inflater.inflate(
                2131493306,
                parent,
                false
            ).also {
                parent!!.addView(it)
            })
        contentBinding = binding
        submitButtonBinding = binding.layoutSubmitButton
    }

    override fun initView(view: View?) {
        super.initView(view)
        // With a null view nothing below is set up, so the list stays empty and the submit button
        // gets no listener.
        view ?: return

        // Question types with a dedicated renderer; any other type falls back to "notSupport"
        val supportTypes = arrayListOf(3, 8, 2, 1)
        // A QsnQuestionWrapModel row is keyed by its questionType when that is one of the four
        // supported values, otherwise by "notSupport"; e.g. questionType 5 gets "notSupport" and a
        // QsnNotSupportQuestionView, while 8 gets key 8 and a QsnScoreStarView.
        adapter.delegate.registerModelKeyGetter(QsnQuestionWrapModel::class.java) { model: QsnQuestionWrapModel ->
            if (supportTypes.contains(model.question.questionType)) {
                model.question.questionType
            } else {
                "notSupport"
            }
        }
        // The three header models pass null where the question rows pass their key, so each of
        // these classes maps to a single view.
        adapter.delegate.registerView(QsnTitleModel::class.java, 1, null, -1, true, null, null, null, null) { parent: ViewGroup ->
            QsnTitleView(parent.context, null)
        }
        adapter.delegate.registerView(QsnInstructionModel::class.java, 1, null, -1, true, null, null, null, null) { parent: ViewGroup ->
            QsnInstructionView(parent.context, null)
        }
        adapter.delegate.registerView(QsnItemTitleModel::class.java, 1, null, -1, true, null, null, null, null) { parent: ViewGroup ->
            QsnItemTitleView(parent.context, null)
        }
        // The sixth argument must equal a value returned by the key getter above, so supportTypes
        // and these five registrations have to be kept in step.
        adapter.delegate.registerView(QsnQuestionWrapModel::class.java, 1, null, -1, true, "notSupport", null, null, null) { parent: ViewGroup ->
            QsnNotSupportQuestionView(parent.context, null)
        }
        adapter.delegate.registerView(QsnQuestionWrapModel::class.java, 1, null, -1, true, 3, null, null, null) { parent: ViewGroup ->
            QsnFileInBlankView(parent.context, null)
        }
        adapter.delegate.registerView(QsnQuestionWrapModel::class.java, 1, null, -1, true, 8, null, null, null) { parent: ViewGroup ->
            QsnScoreStarView(parent.context, null)
        }
        // Types 2 and 1 share QsnLabelsView and differ only in the boolean passed to its
        // constructor.
        adapter.delegate.registerView(QsnQuestionWrapModel::class.java, 1, null, -1, true, 2, null, null, null) { parent: ViewGroup ->
            QsnLabelsView(parent.context, true)
        }
        adapter.delegate.registerView(QsnQuestionWrapModel::class.java, 1, null, -1, true, 1, null, null, null) { parent: ViewGroup ->
            QsnLabelsView(parent.context, false)
        }

        // With no item animator, each setItems call from the observer below redraws rows without
        // RecyclerView change animations.
        contentBinding!!.recyclerView.itemAnimator = null
        contentBinding!!.recyclerView.adapter = adapter
        contentBinding!!.recyclerView.layoutManager = adapter.createLayoutManager(requireContext())


        // Each emission replaces the adapter's whole item list rather than patching single rows.
        viewModel.questionListLiveData.observeSafely(viewLifecycleOwner) { model ->
            adapter.setItems(model.list)
        }
        // The submit button is enabled only while the view model reports the required answers as
        // valid.
        viewModel.requiredValidLiveData.observeSafely(viewLifecycleOwner) { valid ->
            submitButtonBinding!!.submitButton.isEnabled = valid
        }


        // Holds true while a submission is in flight: the click sets it before launching the
        // request and the coroutine clears it at the end, so taps in between only log a message.
        var canSubmit = false
        submitButtonBinding!!.submitButton.setDebouncedClickListener {
            if(canSubmit){
                QsnLogUtil.logMessage(
                    ResourceUtils.getStringRes(2131756823)
                )
                return@setDebouncedClickListener
            }
            canSubmit = true
            val clickWrapModel = viewModel.detailWrapModel
            // Click tracking runs only when the wrap model asks for it, and a missing order number
            // is sent as an empty string.
            if (clickWrapModel != null && clickWrapModel.isNeedSensor()) {
                val orderNo = clickWrapModel.extraTrack.orderNo ?: ""
                val map = ArrayMap<String, Any?>(8)
                map["order_id"] = orderNo
                map["page_content_id"] = clickWrapModel.questionId
                map["source_name"] = clickWrapModel.sensorSourceName
                SensorTracker.track("trade_common_click", "1317", "265", map)
            }
            // The coroutine re-reads detailWrapModel instead of reusing clickWrapModel, so it
            // works on whatever the view model holds when it starts.
            lifecycleScope.launch {
                val wrapModel = viewModel.detailWrapModel
                // Without a wrap model no request is made, and the bare ErrorResult goes through
                // the same result checks as a failed request.
                val response = if (wrapModel == null) {
                    ApiResult.ErrorResult()
                } else {
                    // Null pages or null question lists become empty lists, and a question whose
                    // id has no entry in questionWraps is dropped by mapNotNull instead of being
                    // sent.
                    val pages = wrapModel.detailModel.pages?.map { page ->
                        val answers = page.questions?.mapNotNull { item ->
                            val wrap = viewModel.questionWraps[item.id] ?: return@mapNotNull null
                            // A hidden question sends an empty answer with status 3. A visible one
                            // whose formatted answer is empty sends status 2, and any other sends
                            // its text with status 1; e.g. formatAnswer returning "abc" yields
                            // ("abc", 1).
                            val (answer, status) = if (!viewModel.isQuestionVisible(wrap.question)) {
                                "" to 3
                            } else {
                                val content = QsnDetailNormalViewModel.formatAnswer(wrap)
                                content to if (content.isEmpty()) 2 else 1
                            }
                            QsnAnswerItemModel(item.id, item.questionType, answer, status)
                        } ?: emptyList()
                        QsnAnswerPageModel(page.id, answers)
                    }
                    QsnFacade.submitQuestionDetail(
                        pages ?: emptyList(),
                        wrapModel.passParams,
                        wrapModel.questionId,
                        wrapModel.detailModel.title,
                        wrapModel.detailModel.version
                    )
                }
                // This parses as (error && isSilent) || isSuccess(). Either condition shows a
                // toast and closes the dialog.
                if (response is ApiResult.ErrorResult && response.isSilent || response.isSuccess()) {
                    ToastUtils.showToast(ResourceUtils.getStringRes(2131756778))
                    onCloseCallback?.invoke()
                    dismissWithAnimation()
                } else if (response is ApiResult.ErrorResult) {
                    // A server message is shown as-is. With no message, a generic toast appears
                    // only when EnvFlags.ENV_FLAG is set, and otherwise the failure shows nothing.
                    if (response.msg != null) {
                        ToastUtils.showToast(response.msg!!)
                    }else if(EnvFlags.ENV_FLAG){
                        ToastUtils.showToast(ResourceUtils.getStringRes(2131756779))
                    }
                }
                // Cleared on every path that reaches this line, including after the dialog starts
                // dismissing, so the button accepts a new tap once the request has finished.
                canSubmit = false

            }
        }
    }

    /**
     * Reports a close click with the same page id and source name as the other events, but without
     * order_id.
     */
    override fun onDialogClose() {
        val wrapModel = viewModel.detailWrapModel
        if (wrapModel != null && wrapModel.isNeedSensor()) {
            val map = ArrayMap<String, Any?>(8)
            map["page_content_id"] = wrapModel.questionId
            map["source_name"] = wrapModel.sensorSourceName
            SensorTracker.track("trade_common_click", "1317", "799", map)
        }
    }

    /**
     * Each lifecycle override hands off to QsnDetailNormalDialogBoostWeave, which times the step
     * and calls back into the matching superOn* bridge, so no override here calls super directly.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        QsnDetailNormalDialogBoostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return QsnDetailNormalDialogBoostWeave.FragmentMethodWeaver_onCreateView(
            this,
            inflater,
            container,
            savedInstanceState
        )
    }

    /**
     * Resume goes through sendPageView, so the page-view event is sent on every resume, not only
     * the first one.
     */
    override fun onResume() {
        QsnDetailNormalDialogBoostWeave.FragmentMethodWeaver_onResume(this)
    }

    override fun onStart() {
        QsnDetailNormalDialogBoostWeave.FragmentMethodWeaver_onStart(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        QsnDetailNormalDialogBoostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

    /**
     * These bridges expose the Fragment super implementations to the weave object; the private
     * ones are reached only through the companion functions below.
     */
    private fun superOnResume() {
        super.onResume()
    }

    private fun superOnViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    internal fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    internal fun superOnCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The weave passes a nullable inflater, which is asserted non-null here before the super
        // call.
        return super.onCreateView(inflater!!, container, savedInstanceState)
    }

    internal fun superOnStart() {
        super.onStart()
    }

    companion object {
        /** Runs the original onResume and reports the page view. */
        @JvmStatic
        fun sendPageView(dialog: QsnDetailNormalDialog) {
            // super.onResume() runs before tracking; the page-view event passes an empty third
            // argument where the click events pass "265" or "799".
            dialog.superOnResume()
            val wrapModel = dialog.viewModel.detailWrapModel
            if (wrapModel != null && wrapModel.isNeedSensor()) {
                val orderNo = wrapModel.extraTrack.orderNo ?: ""
                val map = ArrayMap<String, Any?>(8)
                map["order_id"] = orderNo
                map["page_content_id"] = wrapModel.questionId
                map["source_name"] = wrapModel.sensorSourceName
                SensorTracker.track("trade_common_pageview", "1317", "", map)
            }
        }

        @JvmStatic
        fun dispatchViewCreated(dialog: QsnDetailNormalDialog, view: View, savedInstanceState: Bundle?) {
            // Exists so the weave object can reach the private superOnViewCreated.
            dialog.superOnViewCreated(view, savedInstanceState)
        }
    }
}
