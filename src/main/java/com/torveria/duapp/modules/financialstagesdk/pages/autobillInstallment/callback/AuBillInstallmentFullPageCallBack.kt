/*
 * Drives the full-page layout of the auto-bill installment screen. It inflates the content stub,
 * binds two single-choice option lists, the agreement text and the FAQ rows, and registers
 * exposure tracking. After that it re-renders everything from each model posted to the view
 * model's live data. The option click handlers change the `selected` flags on the option objects.
 * The submit button later reads those flags back from the model's own lists. Both setup steps do
 * nothing when the page opens in floating mode.
 */
package com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.callback

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.applystatus.FinancialStageFacade
import app.display.ScreenUtils
import app.span.SpannableTextBuilder
import com.torveria.duapp.common.component.module.ItemSpace
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityAutoBillInstallmentBinding
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutAutoBillInstallmentContentBinding
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutAutoBillInstallmentQuestionItemBinding
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.dialog.AutoBillInstallmentMoreActionDialog
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.model.InstallmentPeriodsOption
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.model.ValidityOption
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.ui.AutoBillInstallmentActivity
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.view.InstallmentPeriodItemView
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.view.ValidityPeriodItemView
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.utils.exposure.FsMallViewsExposureHelper

/**
 * Handles the non-floating mode of the activity; `viewModel` and `activity` used throughout come
 * from BaseCallBack.
 */
class AuBillInstallmentFullPageCallBack(activity: AutoBillInstallmentActivity, binding: ActivityAutoBillInstallmentBinding) : BaseCallBack(activity){
    private val binding: ActivityAutoBillInstallmentBinding = binding
    /**
     * Stays null until the stub is inflated in initView, which is why every later access goes
     * through `?.`.
     */
    private var contentBinding: LayoutAutoBillInstallmentContentBinding? = null
    /**
     * Lazy, so the exposure helper is built only on first `.value` access. In floating mode that
     * access never happens, because both initView and initData return early.
     */
    private val viewExposureHelper = lazy { FsMallViewsExposureHelper(activity, binding.root, null) }
    /**
     * Each created ValidityPeriodItemView routes its taps to onValidityPeriodClick, so selection
     * logic lives here rather than in the item view.
     */
    private val validityPeriodAdapter = NormalModuleAdapter().apply {
        delegate.registerView(
            ValidityOption::class.java,
            4,
            null,
            -1,
            true,
            null,
            null,
            null,
            ItemSpace(ScreenUtils.dpToPx(6f), 0, 0)
        ) { parent ->
            ValidityPeriodItemView(parent.context).apply {
                onClickListener = this@AuBillInstallmentFullPageCallBack::onValidityPeriodClick
            }
        }
    }


    /**
     * Same registration as the validity list, but for InstallmentPeriodsOption items, with taps
     * routed to onInstallmentPeriodClick.
     */
    private val installmentPeriodAdapter = NormalModuleAdapter().apply {
        delegate.registerView(
            InstallmentPeriodsOption::class.java,
            3,
            null,
            -1,
            true,
            null,
            null,
            null,
            ItemSpace(ScreenUtils.dpToPx(6f), 0, 0)
        ) { parent ->
            InstallmentPeriodItemView(parent.context).apply {
                onClickListener = this@AuBillInstallmentFullPageCallBack::onInstallmentPeriodClick
            }
        }
    }

    /**
     * Tracks the click first, so a tap on the already selected option is still reported. After
     * that it only changes state when the selection actually moves.
     */
    private fun onValidityPeriodClick(item: ValidityOption, position: Int) {
        FinanceSensorPointMethod.trackAppClick_4223_9687(
            viewModel.modelLiveData.value?.validityPeriodFloor?.titleLabel?.text  .orEmpty(),
            item.title .orEmpty(),
            viewModel.getFloatingFlag(),
            viewModel.enterSource
        )
        // Enforces single choice. Every option is cleared and then the tapped one is set. With A
        // selected and B tapped: A becomes false, B becomes true, and rows 0 to 2 are refreshed.
        if (!item.selected) {
            val adapter = validityPeriodAdapter
            adapter.items.filterIsInstance<ValidityOption>()
                .forEach { it.selected = false }
            item.selected = true
            // Refreshes the whole range because the previously selected position is not tracked.
            // The `position` argument is not used.
            adapter.notifyItemRangeChanged(0, adapter.items.size)
            // Keeps the sub label in step with the new choice, matching what initData shows for
            // the selected option.
            contentBinding?.tvValiditySubLabel?.text = item.desc .orEmpty()
        }
    }

    /**
     * Same single-choice flow as onValidityPeriodClick, but the installment list has no
     * description label to update.
     */
    private fun onInstallmentPeriodClick(item: InstallmentPeriodsOption, position: Int) {
        FinanceSensorPointMethod.trackAppClick_4223_9687(
            viewModel.modelLiveData.value?.installmentPeriodsFloor?.titleLabel?.text.orEmpty(),
            item.title .orEmpty(),
            viewModel.getFloatingFlag(),
            viewModel.enterSource
        )

        if (!item.selected) {
            val adapter = installmentPeriodAdapter
            adapter.items.filterIsInstance<InstallmentPeriodsOption>()
                .forEach { it.selected = false }
            item.selected = true
            adapter.notifyItemRangeChanged(0, adapter.items.size)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Both init steps return early when the page opens as a floating sheet, which
        // AuBillInstallmentFloatingCallBack fills instead: the full-page stub stays uninflated.
        if (viewModel.financeFloating) return
        // A ViewStub can only be inflated once, so initView must run a single time per activity.
        val view = binding.contentStub.inflate()
        val content = LayoutAutoBillInstallmentContentBinding.bind(view)
        contentBinding = content
        content.rvValidityOptions.apply {
            // Removing the animator lets every full-range refresh after a selection redraw at
            // once, without the default change animation.
            itemAnimator = null
            layoutManager = validityPeriodAdapter.createLayoutManager(activity)
            adapter = validityPeriodAdapter
        }
        content.rvInstallmentOptions.apply {
            itemAnimator = null
            layoutManager = installmentPeriodAdapter.createLayoutManager(activity)
            adapter = installmentPeriodAdapter
        }
        content.btnSubmit.setDefaultClickListener {
            // Submit needs a selected option in both lists. If either is missing, the listener
            // returns without tracking or sending anything.
            val validityTitle = viewModel.modelLiveData.value?.validityPeriodFloor?.validityOptions?.find { it.selected }?.title ?: return@setDefaultClickListener
            val installmentTitle = viewModel.modelLiveData.value?.installmentPeriodsFloor?.installmentPeriodsOptions?.find { it.selected }?.title  ?: return@setDefaultClickListener
            // Reports the two selected titles as a JSON object keyed by two fixed labels.
            FinanceSensorPointMethod.trackAppClick_4223_9397(
                viewModel.modelLiveData.value?.submitButton?.text .orEmpty(),
                GsonHelper.toJson(mapOf("有效期" to validityTitle, "分期期数" to installmentTitle)),
                viewModel.getFloatingFlag(),
                viewModel.enterSource
            )
             // Sends the request through the facade, passing a FullPageSendMsgCallback built with
             // false, this callback and the activity.
             FinancialStageFacade.instance.autoBillInstallmentSendMsg(
                 FullPageSendMsgCallback(
                     false,
                     this,
                     activity
                 )
             )
        }
        // Exposure callbacks are registered here. The helper is switched on later by setActive in
        // initData's observer.
        viewExposureHelper.value.addItem(content.tvAgreement){
            FinanceSensorPointMethod.trackAppExposure_4223_6896(viewModel.enterSource,viewModel.getFloatingFlag())
        }
        viewExposureHelper.value.addItem(content.btnSubmit){
            FinanceSensorPointMethod.trackAppExposure_4223_9397(
                    viewModel.enterSource,
                    viewModel.modelLiveData.value?.submitButton?.text .orEmpty(),
                    viewModel.getFloatingFlag()
            )
        }
        // Reports one exposure per validity option. The flag compares each option with
        // `viewModel.validityOption`, not with the option's own `selected` field.
        viewExposureHelper.value.addItem(content.rvValidityOptions){
            viewModel.modelLiveData.value?.validityPeriodFloor?.apply {
                validityOptions.orEmpty().forEach { item ->
                    FinanceSensorPointMethod.trackAppExposure_4223_9687(
                        titleLabel?.text.orEmpty(),
                        item.title .orEmpty(),
                        viewModel.getFloatingFlag(),
                        viewModel.enterSource,
                        viewModel.validityOption == item
                    )
                }
            }
        }
        // Same per-option exposure reporting for the installment list, compared against
        // `viewModel.installmentPeriodsOption`.
        viewExposureHelper.value.addItem(content.rvInstallmentOptions){
            viewModel.modelLiveData.value?.installmentPeriodsFloor?.apply {
                installmentPeriodsOptions.orEmpty().forEach { item ->
                    FinanceSensorPointMethod.trackAppExposure_4223_9687(
                        titleLabel?.text.orEmpty(),
                        item.title .orEmpty(),
                        viewModel.getFloatingFlag(),
                        viewModel.enterSource,
                        viewModel.installmentPeriodsOption == item
                    )
                }
            }
        }
    }

    override fun initData() {
        if (viewModel.financeFloating) return
        // Runs on every model emission and rebinds the whole page, so each step below must
        // tolerate being repeated.
        viewModel.modelLiveData.observe(activity, Observer { model ->
            if(model != null){
                // The more-action entry appears only when a record is opened and there is at least
                // one more-question item.
                binding.moreAction.isVisible =
                    model.isOpenedRecord && !model.moreQuestionItems.isNullOrEmpty()
                contentBinding?.tvTitle?.text = model.headerTitle?.text .orEmpty()
                contentBinding?.tvSubtitle?.text = model.headerTitleDescription?.text .orEmpty()
                contentBinding?.tvValidityTitle?.text = model.validityPeriodFloor?.titleLabel?.text .orEmpty()
                // Shows the description of the option flagged as selected. It becomes empty when
                // none is flagged.
                contentBinding?.tvValiditySubLabel?.text = model.validityPeriodFloor?.validityOptions?.find { it.selected }?.desc .orEmpty()
                validityPeriodAdapter.replaceItems(model.validityPeriodFloor?.validityOptions .orEmpty())
                contentBinding?.tvInstallmentTitle?.text = model.installmentPeriodsFloor?.titleLabel?.text .orEmpty()
                installmentPeriodAdapter.replaceItems(model.installmentPeriodsFloor?.installmentPeriodsOptions .orEmpty())
                contentBinding?.tvAgreement?.apply {
                    val agreementItems = model.agreementItems
                    val suffixText = model.agreementSuffixText .orEmpty()
                    // The agreement line is hidden only when there are no agreement items and the
                    // suffix is empty. A suffix alone still shows it.
                    val isVisible = !agreementItems.isNullOrEmpty() || suffixText.isNotEmpty()
                    visibility = if (isVisible) View.VISIBLE else View.GONE
                    if (!isVisible) return@apply
                    val textView = this
                    SpannableTextBuilder(textView,true).apply {
                        // Builds the agreement line as a prefix string resource, then the
                        // agreement names, then the suffix, each with its own colour.
                        append(textView.context.getString(2131757112), ForegroundColorSpan(ContextCompat.getColor(textView.context, 2131100336)))
                        // Places the separator only between written names. Names ["A", "", "B"]
                        // give "A、B", because the empty name is skipped and never sets the flag.
                        var anyNamed = false
                        agreementItems?.forEachIndexed { index, item ->
                            val name = item.agreementName .orEmpty()
                            if (name.isEmpty()) return@forEachIndexed
                            if (anyNamed) {
                                append("、")
                            }
                            anyNamed = true
                            // Each name carries a colour span and a FullPageAgreementClickableSpan
                            // holding its agreement item, so a tap resolves to that specific
                            // entry.
                            append(
                                name,
                                ForegroundColorSpan(ContextCompat.getColor(textView.context, 2131100270)),
                                FullPageAgreementClickableSpan(
                                    this@AuBillInstallmentFullPageCallBack,
                                    textView,
                                    item,
                                    name
                                )
                            )
                        }
                        append(suffixText, ForegroundColorSpan(ContextCompat.getColor(textView.context, 2131100336)))
                        apply()
                    }
                    // ClickableSpan receives taps only when a LinkMovementMethod is set. The
                    // transparent highlight removes the pressed background on the tapped name.
                    movementMethod = LinkMovementMethod.getInstance()
                    highlightColor = Color.TRANSPARENT
                }
                contentBinding?.btnSubmit?.text = model.submitButton?.text .orEmpty()
                contentBinding?.questionContainer?.apply {
                    // Clearing first stops repeated emissions from stacking duplicate FAQ rows.
                    removeAllViews()
                    model.faqItems.orEmpty().forEach { item ->
                        val itemBinding = LayoutAutoBillInstallmentQuestionItemBinding.inflate(
                            activity.layoutInflater,
                            this,
                            false
                        )
                        itemBinding.questionText.text = item.question?.text .orEmpty()
                        itemBinding.answerText.text = item.content?.text .orEmpty()
                        addView(itemBinding.root)
                    }
                }
                // Reassigned on every emission. The list is read from the live data at click time,
                // so the dialog gets the latest items as JSON under its argument key.
                binding.moreAction.setDefaultClickListener {
                    val list = viewModel.modelLiveData.value?.moreQuestionItems
                    AutoBillInstallmentMoreActionDialog().apply {
                        arguments = Bundle().apply {
                            putString("arg_action_items_json",  GsonHelper.toJson(list))
                        }
                    }.show(activity.supportFragmentManager, "AutoBillInstallmentMoreActionDialog")
                }

                // The top layout and its divider are hidden while the account is reserving.
                contentBinding?.topLayout?.isVisible = !model.isAccountReserving
                contentBinding?.topLine?.isVisible = !model.isAccountReserving
            }
            // Activates exposure tracking on every emission, including a null model, since this
            // call sits outside the null check.
            viewExposureHelper.value.setActive(true)
        })
    }

}
