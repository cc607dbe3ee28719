/*
 * Runs the floating bottom-sheet version of the auto-bill installment page. When the view model
 * reports floating, initView inflates the sheet stub, attaches the two option grids and the submit
 * button, and registers views for exposure tracking. initData then observes the model LiveData to
 * fill the titles, option lists, execution-day text and agreement line. Each grid keeps a single
 * selection by clearing every option of its type and marking the tapped one. The submit button
 * sends the request through FinancialStageFacade only once both grids have a selected option with
 * a title.
 */
package com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.callback

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.applystatus.FinancialStageFacade
import app.span.SpannableTextBuilder
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.component.module.ItemSpace
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityAutoBillInstallmentBinding
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutAutoBillInstallmentSheetContentBinding
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.model.InstallmentPeriodsOption
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.model.ValidityOption
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.ui.AutoBillInstallmentActivity
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.view.InstallmentPeriodItemView
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.view.ValidityPeriodItemView
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.utils.exposure.FsMallViewsExposureHelper
import app.display.ScreenUtils

/**
 * 自动账单分期
 */
class AuBillInstallmentFloatingCallBack(
    activity: AutoBillInstallmentActivity,
    private val binding: ActivityAutoBillInstallmentBinding
) : BaseCallBack(activity) {

    /**
     * Created lazily on first use. It needs binding.root, and the views it tracks are only
     * registered in initView when the page opens floating.
     */
    private val exposureHelper by lazy {
        FsMallViewsExposureHelper(activity, binding.root, null)
    }

    /**
     * Validity grid with four cells per row, each a ValidityPeriodItemView. A tap reports a click
     * event and, if the option was not already selected, moves the single selection to it.
     */
    private val validityAdapter: NormalModuleAdapter = NormalModuleAdapter().apply {
        delegate.registerView(
            clazz = ValidityOption::class.java,
            gridSize = 4,
            itemSpace = ItemSpace(ScreenUtils.dpToPx(6f), 0, 0)
        ) {
            val validityPeriodItemView = ValidityPeriodItemView(it.context)
            // The click is tracked before the selection check, so tapping the option that is
            // already selected still sends an event but changes nothing.
            validityPeriodItemView.onClickListener = { optionItem, _ ->
                FinanceSensorPointMethod.trackAppClick_4223_9687(
                    blockContentTitle =
                    viewModel.modelLiveData.value?.validityPeriodFloor?.titleLabel?.text
                        ?: "",
                    buttonTitle = optionItem.title ?: "",
                    containerType = viewModel.getFloatingFlag(),
                    pageSource = viewModel.enterSource
                )

                if (!optionItem.selected) {
                    // Clears every ValidityOption in the adapter and then selects the tapped one.
                    // For example, with four options and the first selected, tapping the third
                    // leaves only the third selected, and notifying the whole range redraws all
                    // four cells.
                    val morePeriodsOption = items.filterIsInstance<ValidityOption>()
                    morePeriodsOption.forEach { it.selected = false }
                    optionItem.selected = true
                    notifyItemRangeChanged(0, items.size)

                    // The sub label follows the new selection; an option whose desc is null blanks
                    // it.
                    sheetBinding?.tvValiditySubLabel?.text = optionItem.desc ?: ""
                }
            }
            return@registerView validityPeriodItemView
        }
    }

    /**
     * Installment-period grid that works like the validity grid, but with three cells per row and
     * no sub label to refresh.
     */
    private val installmentAdapter: NormalModuleAdapter = NormalModuleAdapter().apply {
        delegate.registerView(
            clazz = InstallmentPeriodsOption::class.java,
            gridSize = 3,
            itemSpace = ItemSpace(ScreenUtils.dpToPx(6f), 0, 0)
        ) {
            val installmentPeriodItemView = InstallmentPeriodItemView(it.context)
            installmentPeriodItemView.onClickListener = { optionItem, _ ->
                FinanceSensorPointMethod.trackAppClick_4223_9687(
                    blockContentTitle =
                    viewModel.modelLiveData.value?.installmentPeriodsFloor?.titleLabel?.text
                        ?: "",
                    buttonTitle = optionItem.title ?: "",
                    containerType = viewModel.getFloatingFlag(),
                    pageSource = viewModel.enterSource
                )

                if (!optionItem.selected) {
                    // Only InstallmentPeriodsOption items are cleared, so the validity grid's
                    // selection is untouched.
                    val morePeriodsOption = items.filterIsInstance<InstallmentPeriodsOption>()
                    morePeriodsOption.forEach { it.selected = false }
                    optionItem.selected = true
                    notifyItemRangeChanged(0, items.size)
                }
            }
            return@registerView installmentPeriodItemView
        }
    }

    /**
     * Stays null until initView inflates the sheet stub, and only does so when the view model is
     * floating. Every use goes through a safe call, so when not floating the observer and click code
     * touch no views.
     */
    private var sheetBinding: LayoutAutoBillInstallmentSheetContentBinding? = null

    /**
     * Subscribes to the model only on the floating path; every sheet write below goes through
     * sheetBinding's safe calls.
     */
    override fun initData() {
        // When not floating, no observer is attached, so the sheet is never filled and exposure never
        // starts.
        if (viewModel.financeFloating) {
            // The observer is tied to the activity lifecycle. Each emission replaces both grids
            // and rewrites every sheet text. If an emission arrives while sheetBinding is still
            // null, its sheet writes are skipped.
            viewModel.modelLiveData.observe(activity) {
                it?.apply {
                    sheetBinding?.tvValidityTitle?.text = validityPeriodFloor?.titleLabel?.text ?: ""

                    // The starting sub label is the desc of the first option marked selected in
                    // the data, or empty when none is selected.
                    var currentDesc =  validityPeriodFloor?.validityOptions?.firstOrNull { it.selected }?.desc ?: ""
                    sheetBinding?.tvValiditySubLabel?.text = currentDesc


                    // A missing floor or option list empties the grid instead of keeping the
                    // previous options.
                    validityAdapter.replaceItems(
                        validityPeriodFloor?.validityOptions ?: emptyList()
                    )

                    sheetBinding?.tvInstallmentTitle?.text = installmentPeriodsFloor?.titleLabel?.text ?: ""

                    installmentAdapter.replaceItems(
                        installmentPeriodsFloor?.installmentPeriodsOptions ?: emptyList()
                    )

                    sheetBinding?.tvExecutionDayValue?.text = executionDayDesc ?: ""

                    sheetBinding?.tvAgreement?.let { tvAgreement ->
                        val items = agreementItems
                        val suffix = agreementSuffixText ?: ""
                        // The line shows when there is at least one item or a non-empty suffix. A
                        // list that holds only unnamed items still counts, and then only the
                        // prefix and suffix appear.
                        val hasItems = items != null && items.isNotEmpty()

                        tvAgreement.visibility = if (hasItems || suffix.isNotEmpty()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                        if (hasItems || suffix.isNotEmpty()) {
                            // Text is built as prefix, then the named agreements joined by 、 with
                            // a clickable span on each, then the suffix. For example, names A,
                            // empty, B with suffix X give prefix + A、B + X, and only A and B can
                            // be tapped.
                            SpannableTextBuilder(tvAgreement, true).apply {
                                val prefix = tvAgreement.context.getString(2131757112)
                                append(
                                    prefix,
                                    ForegroundColorSpan(
                                        ContextCompat.getColor(
                                            tvAgreement.context,
                                            2131100336
                                        )
                                    )
                                )
                                var anyNamed = false
                                items?.forEachIndexed { index, item ->
                                    val agreementName = item.agreementName ?: ""
                                    if (agreementName.isNotEmpty()) {
                                        // The "、" separator goes before every named item except
                                        // the first named one. Items with an empty name add
                                        // neither text nor separator.
                                        if (anyNamed) {
                                            append("、")
                                        }
                                        anyNamed = true
                                        append(
                                            agreementName,
                                            ForegroundColorSpan(
                                                ContextCompat.getColor(
                                                    tvAgreement.context,
                                                    2131100270
                                                )
                                            ),
                                            FloatingAgreementClickableSpan(
                                                this@AuBillInstallmentFloatingCallBack,
                                                tvAgreement,
                                                item,
                                                agreementName
                                            )
                                        )
                                    }
                                }
                                // The suffix is appended even when it is empty, in the same color
                                // as the prefix.
                                append(
                                    suffix,
                                    ForegroundColorSpan(
                                        ContextCompat.getColor(
                                            tvAgreement.context,
                                            2131100336
                                        )
                                    )
                                )
                                apply()
                                // LinkMovementMethod lets the clickable spans receive taps, and
                                // the transparent highlight hides the background a tapped span
                                // would otherwise show.
                                tvAgreement.movementMethod = LinkMovementMethod.getInstance()
                                tvAgreement.highlightColor = Color.TRANSPARENT
                            }
                        }
                    }

                    sheetBinding?.btnAgreeOpen?.text = submitButton?.text ?: ""


                }
                // This call sits outside the null check, so exposure is switched on after every
                // emission, including one whose value is null.
                exposureHelper.setActive(true)
            }
        }
    }

    /**
     * Builds the sheet only on the floating path: inflates the stub, wires both grids and the
     * submit button, and registers views for exposure tracking.
     */
    override fun initView(parcelableData: Bundle?) {
        if (viewModel.financeFloating) {
            // A ViewStub can be inflated only once, so this binding must be created a single time
            // per page.
            sheetBinding = LayoutAutoBillInstallmentSheetContentBinding.bind(binding.sheetContentStub.inflate())

            sheetBinding?.apply {
                // With no item animator, the full-range notify on each tap rebinds the cells
                // without a change animation.
                rvValidityOptions.itemAnimator = null
                rvValidityOptions.layoutManager = validityAdapter.createLayoutManager(activity)
                rvValidityOptions.adapter = validityAdapter


                rvInstallmentOptions.itemAnimator = null
                rvInstallmentOptions.layoutManager = installmentAdapter.createLayoutManager(activity)
                rvInstallmentOptions.adapter = installmentAdapter


                btnAgreeOpen.setDefaultClickListener {
                    // Submitting needs a selected option with a non-null title in both floors of
                    // the current model value. Otherwise the tap does nothing: no event is sent
                    // and no request is made.
                    if (viewModel.modelLiveData.value?.validityPeriodFloor?.validityOptions?.firstOrNull { it.selected }?.title != null
                        && viewModel.modelLiveData.value?.installmentPeriodsFloor?.installmentPeriodsOptions?.firstOrNull { it.selected }?.title != null
                    ) {
                        // tgtName is a JSON object holding the two selected titles, keyed by the
                        // validity label and the period-count label.
                        FinanceSensorPointMethod.trackAppClick_4223_9397(
                            buttonTitle =  viewModel.modelLiveData.value?.submitButton?.text ?: "",
                            tgtName = GsonHelper.toJson(mapOf("有效期" to viewModel.modelLiveData.value?.validityPeriodFloor?.validityOptions?.firstOrNull { it.selected }?.title!!, "分期期数" to viewModel.modelLiveData.value?.installmentPeriodsFloor?.installmentPeriodsOptions?.firstOrNull { it.selected }?.title!!)),
                            containerType = viewModel.getFloatingFlag(),
                            pageSource = viewModel.enterSource
                        )
                        // The request goes out through the facade, and FloatingSendMsgCallback,
                        // built with this callback and the activity, receives the result.
                        FinancialStageFacade.instance.autoBillInstallmentSendMsg(
                            FloatingSendMsgCallback(
                                false,
                                this@AuBillInstallmentFloatingCallBack,
                                activity
                            )
                        )
                    }
                }

                // Each registered view has its own tracking lambda. The lambdas read the view
                // model when they run, so they report whatever model value is current at exposure
                // time.
                exposureHelper.addItem(tvAgreement) {
                    FinanceSensorPointMethod.trackAppExposure_4223_6896(
                        pageSource = viewModel.enterSource,
                        containerType = viewModel.getFloatingFlag()
                    )
                }

                exposureHelper.addItem(btnAgreeOpen) {
                    FinanceSensorPointMethod.trackAppExposure_4223_9397(
                        buttonTitle =
                        viewModel.modelLiveData.value?.submitButton?.text ?: "",
                        pageSource = viewModel.enterSource,
                        tgtName = viewModel.getFloatingFlag()
                    )
                }

                // contentView comes from the activity binding rather than the sheet, but it is
                // registered for exposure only on the floating path.
                exposureHelper.addItem(binding.contentView) {
                    FinanceSensorPointMethod.trackAppExposure_4223_6437(
                        pageSource = viewModel.enterSource
                    )
                }

                // Sends one exposure event per validity option and flags an option as default when
                // it equals the view model's validityOption. An empty or missing list sends
                // nothing.
                exposureHelper.addItem(rvValidityOptions) {
                    val validityPeriodFloor = viewModel.modelLiveData.value
                    validityPeriodFloor?.validityPeriodFloor?.validityOptions?.forEach {
                        FinanceSensorPointMethod.trackAppExposure_4223_9687(
                            blockContentTitle =
                            validityPeriodFloor?.validityPeriodFloor?.titleLabel?.text ?: "",
                            buttonTitle = it.title ?: "",
                            isDefault = viewModel.validityOption == it,
                            containerType = viewModel.getFloatingFlag(),
                            pageSource = viewModel.enterSource
                        )
                    }
                }

                // Sends one event per installment option in the same way, comparing each option
                // with the view model's installmentPeriodsOption for the default flag.
                exposureHelper.addItem(rvInstallmentOptions) {
                    val installmentPeriodsFloor = viewModel.modelLiveData.value
                    installmentPeriodsFloor?.installmentPeriodsFloor?.installmentPeriodsOptions?.forEach {
                        FinanceSensorPointMethod.trackAppExposure_4223_9687(
                            blockContentTitle = installmentPeriodsFloor?.installmentPeriodsFloor?.titleLabel?.text
                                ?: "",
                            buttonTitle = it.title ?: "",
                            isDefault = viewModel.installmentPeriodsOption == it,
                            containerType = viewModel.getFloatingFlag(),
                            pageSource = viewModel.enterSource
                        )
                    }
                }

            }
        }
    }

}
