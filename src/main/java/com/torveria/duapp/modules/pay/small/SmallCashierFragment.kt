/*
 * Shows a compact cashier with one pay method, the amount, an optional quick-pay agreement row and
 * a confirm button, all driven by a `CcViewModel` shared with the host activity. `initView`
 * registers the item views, sets up the list and subscribes to the view model's LiveData, while
 * `initData` asks the view model to fetch cashier data. Load-status changes route to
 * `showDataView` or `showErrorView`. `showDataView` builds an `SCRecycleViewModel` and assigns it
 * to the view model, and the list observer fills the adapter and selects the current pay method.
 * `isSmallCashierShowing` is set true in `initView` and false in `onDestroy`.
 */
package com.torveria.duapp.modules.pay.small

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.inSpans
import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.extension.ColorClickableSpan
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.ui.BaseFragment
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view.CashierFragmentObserver
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view.CashierObserver
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely
import com.torveria.duapp.modules.du_mall_common.utils.exposure.MallModuleExposureHelper
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.CashierBottomAgreementTypeEnum
import com.torveria.duapp.modules.pay.ccv2.CcViewModel
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.event.CashierSubmitPayType
import com.torveria.duapp.modules.pay.ccv2.model.CashierLoadStatus
import com.torveria.duapp.modules.pay.ccv2.model.CcCurrentPayMethodModel
import com.torveria.duapp.modules.pay.ccv2.utils.CashierLayoutManager
import com.torveria.duapp.modules.pay.databinding.FragmentSmallCashierBinding
import com.torveria.duapp.modules.pay.dialog.CashierBrowserBottomDialog
import com.torveria.duapp.modules.pay.small.model.SCBankCardPayModel
import com.torveria.duapp.modules.pay.small.model.SCBasePayModel
import com.torveria.duapp.modules.pay.small.model.SCJWPayModel
import com.torveria.duapp.modules.pay.small.model.SCRecycleViewModel
import com.torveria.duapp.modules.pay.small.view.SCBankCardPayView
import com.torveria.duapp.modules.pay.small.view.SCJWPayView
import com.torveria.duapp.modules.pay.util.MoneyFormatter
import events.CashierBindEvent
import app.log2.AppLogger

/**
 * Host code can set `callback` to be told, when the close icon is tapped, whether the user
 * interacted with the sheet.
 */
class SmallCashierFragment : BaseFragment() {

    companion object {

        const val INITIAL_STATE = 0

    }

    lateinit var binding: FragmentSmallCashierBinding

    /**
     * Last amount rendered, kept so that repeated price emissions with the same amount skip
     * `showAmount`.
     */
    var amount: Long? = null;

    /**
     * Uses the activity's `ViewModelStore` and default factory, so this fragment and anything else
     * in the same activity share one `CcViewModel` instance.
     */
    val viewModelLazy =
        createViewModelLazy(CcViewModel::class, { requireActivity().viewModelStore },
            factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    /**
     * `initView` registers its item view types before it is attached to `rvContent`.
     */
    val adapter = NormalModuleAdapter(false, 0)

    /**
     * Created in `initView`. Its suspension is lifted only once the list observer has resolved the
     * small-cashier pay method.
     */
    var exposureHelper: MallModuleExposureHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Starts the load callback before `super.onCreate`, so it is already running when
        // base-class setup proceeds.
        getViewModel().cashierLoadCallback.start()
        super.onCreate(savedInstanceState)

    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // Always inflates unattached, whatever `attachToParent` says. Reading `binding` before
        // this has run throws, because it is `lateinit`.
        binding = inflater.inflate(R.layout.fragment_small_cashier, container, false).run {
            FragmentSmallCashierBinding.bind(this)
        }
        return binding
    }

    fun getViewModel() = viewModelLazy.value

    override fun showErrorView() {
        // The empty state shows the last load-status message, or an empty string when the status
        // or message is null.
        binding.placeholderLayout.showEmpty(
            content = getViewModel().cashierLoadStatusLiveData.value?.msg?.msg ?: "",
            btText = R.string.du_pay_auto_gen_199.getStringRes()
        ) {
            val methodCode =
                getViewModel().currentPayMethodLiveData.value?.currentPayMethod?.methodCode
            BM.mall().logEvent(
                "cashier_error_view",
                mapOf("String1" to (methodCode ?: ""), "Int1" to "2")
            )
            // Retry goes back through `initData`, which prepares the load callback and fetches
            // again. The lambda then returns true.
            initData(null)
            true
        }
    }

    override fun showDataView() {
        super.showDataView()
        val cashierModel = getViewModel().cashierModelLiveData.value
        // A null or empty method list is treated as a failure and falls back to the error view.
        if (cashierModel?.supportPayMethods?.isNotEmpty() == true) {
            val viewModel = getViewModel()
            val payModels = ArrayList<SCBasePayModel>()
            // only the pay method chosen for the small cashier is listed
            getViewModel().cashierModelLiveData.value?.supportPayMethods?.forEach { method ->
                when (method.methodCode) {
                    PayMethodEnum.PAY_METHOD_ENUM_JWPAY.methodCode -> {
                        if (getViewModel().smallCashierMethodCode == PayMethodEnum.PAY_METHOD_ENUM_JWPAY.methodCode) {
                            payModels.add(SCJWPayModel(method))
                        }
                    }
                    // Both bank-card variants map to `SCBankCardPayModel`, so they render through
                    // the same `SCBankCardPayView`. Codes that match none of the three branches
                    // are ignored. If `smallCashierMethodCode` matches no entry, an empty list is
                    // still published.
                    PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD.methodCode -> {
                        if (getViewModel().smallCashierMethodCode == PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD.methodCode) {
                            payModels.add(SCBankCardPayModel(method))
                        }
                    }
                    PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD_SIGNPAY.methodCode -> {
                        if (getViewModel().smallCashierMethodCode == PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD_SIGNPAY.methodCode) {
                            payModels.add(SCBankCardPayModel(method))
                        }
                    }
                }
            }
            val recycleViewModel = SCRecycleViewModel(payModels)
            AppLogger.info(
                "CashierTrackLog: " + "CcViewModel, setSCRecycleViewModelLiveData, value = "
                    + GsonHelper.toJson(recycleViewModel)
            )
            // Assigning `value` must happen on the main thread. This method is reached from
            // LiveData observers and from the retry button, which both run there.
            viewModel.smRecycleViewModelMutableLiveData.value = recycleViewModel
        } else {
            showErrorView()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after `super.onDestroy` and pairs with the true set in `initView`.
        getViewModel().isSmallCashierShowing =false
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Runs on first setup and again on every retry from the error view. `prepare` is always
        // called before the fetch.
        getViewModel().cashierLoadCallback.prepare()
        getViewModel().fetchCashierData()
    }

    override fun initView() {
        // Reset each time the view is built. Agreement link taps and quick-pay checkbox taps set
        // it true, and the close button reports it through `callback`.
        getViewModel().isSmallCashierShowing = true
        getViewModel().userOperated = false
        exposureHelper = MallModuleExposureHelper(
            this, this.binding.rvContent, this.adapter, false
        )
        // Maps each pay model class to the view that renders it, so the adapter can create rows
        // for the models built in `showDataView`. Nothing is registered if the fragment has no
        // activity.
        activity?.let { act ->
            act.let { context ->
                adapter.delegate.registerView(
                    SCJWPayModel::class.java, 1, null, -1, true, null, null, null, null
                ) {
                    SCJWPayView(context)
                }
            }
            act.let { context ->
                adapter.delegate.registerView(
                    SCBankCardPayModel::class.java, 1, null, -1, true, null, null, null, null
                ) {
                    SCBankCardPayView(context)
                }
            }
        }

        activity?.let {
            val manager =
                CashierLayoutManager(it)
            binding.rvContent.layoutManager = manager
            // Turning item animations off means `replaceItems` swaps rows without change
            // animations.
            binding.rvContent.itemAnimator = null
            binding.rvContent.adapter = adapter
        }
        // SUCCESS renders the data, FAILED shows the error view, and loading or other states are
        // ignored.
        getViewModel().cashierLoadStatusLiveData.observeSafely(this) {
            when (it.status) {
                CashierLoadStatus.LoadStatus.SUCCESS -> {
                    showDataView()
                }
                CashierLoadStatus.LoadStatus.FAILED -> {
                    showErrorView()
                }
                else -> {

                }
            }
        }
        // The JW rate status drives the same two transitions. `showDataView` can therefore run
        // once for each source, rebuilding the list each time.
        getViewModel().jwRateStatusLiveData.observeSafely(this) {
            when (it.status) {
                CashierLoadStatus.LoadStatus.SUCCESS -> {
                    AppLogger.info("CashierTrackLog: observeJWGetRateData调用showDataView")
                    showDataView()
                }
                CashierLoadStatus.LoadStatus.FAILED -> {
                    showErrorView()
                }
                else -> {

                }
            }
        }
        activity?.let {
            PageEventBus.getInstanceFromOwner(it).of(CashierBindEvent::class.java).observe(this, CashierFragmentObserver(
                    this, 1
                ))
        }
        getViewModel().smRecycleViewModelLiveData.observeSafely(this) { recycleViewModel ->
            adapter.replaceItems(recycleViewModel.list.filterNotNull())
            // A null `smallCashierMethodCode` is looked up as "". When no enum matches, no method
            // is selected and the exposure helper is not resumed.
            getViewModel().findPayMethodEnumByCode(getViewModel().smallCashierMethodCode ?: "")?.let {
                getViewModel().setCurrentSelectedPayMethod(CcCurrentPayMethodModel(it))
                exposureHelper?.isSuspended = false
            }

        }
        val payMethodLiveData = getViewModel().priceLiveData
        // For example, a first emission of 1000 differs from null and is shown, a repeat of 1000
        // is skipped, and a later null is passed on to `showAmount`.
        amount = null

        activity?.let { act ->
            act.let {
                // This observer is bound to the fragment's view lifecycle.
                payMethodLiveData.observeSafely(viewLifecycleOwner) {
                    if (it.amount != amount) {
                        amount = it.amount
                        showAmount(it.amount)
                    }

                }
            }
            act.let {
                // `PayMethodHolder` events from the activity's page bus are handled by a
                // `CashierObserver` that holds this fragment.
                PageEventBus.getInstanceFromOwner(it).of(PayMethodHolder::class.java).observe(this, CashierObserver(
                        this, 2
                    ))
            }
        }

        // Every change of the selected method recomputes the pay button text.
        getViewModel().currentPayMethodLiveData.observeSafely(this) {
            updatePayButton(it)
        }
        getViewModel().currentBankCardLiveData.observeSafely(this) {
            getContext()?.let { act ->
                val isBankCardQuickPayOpen = getViewModel().isBankCardQuickPayOpen()
                // When bank-card quick pay is open, the agreement row is shown and its linked text
                // is rebuilt on every bank-card change. `LinkMovementMethod` is what makes the
                // clickable spans respond to taps.
                if (isBankCardQuickPayOpen) {
                    binding.llQuickPayAgreementRoot.visibility = View.VISIBLE
                    getViewModel().bottomAgreementType = CashierBottomAgreementTypeEnum.BANK_CARD_QUICK_PAY_OPEN
                    binding.tvQuickPayAgreement.movementMethod = LinkMovementMethod.getInstance()
                    // A zero highlight colour stops the `TextView` from tinting the tapped link.
                    binding.tvQuickPayAgreement.highlightColor = 0
                    val agreementText = binding.tvQuickPayAgreement
                    val spanBuilder = SpannableStringBuilder().apply {
                        append(R.string.du_pay_auto_gen_36.getStringRes())
                    }
                    val quickPayAgreementList =
                        getViewModel().cashierModelLiveData.value?.quickPayAgreementList.orEmpty()
                    // For agreements [A, B] the text becomes the prefix, then "《A》", "、", "《B》". A
                    // separator is added only when a non-null next element exists.
                    quickPayAgreementList
                        .forEachIndexed { index, agreementModel ->
                            // each agreement name opens its page in a bottom dialog
                            spanBuilder.inSpans(
                                ColorClickableSpan(
                                    {
                                        // Marks the sheet as operated before the agreement page is
                                        // opened in a bottom dialog.
                                        getViewModel().userOperated = true
                                        val dialog = CashierBrowserBottomDialog.Factory.newInstance(
                                            agreementModel.agreementName.orEmpty(),
                                            agreementModel.agreementUrl.orEmpty()
                                        )
                                        // The dialog is shown only while the fragment has an
                                        // activity.
                                        activity?.apply {
                                            dialog.show(supportFragmentManager, null)
                                        }
                                    },
                                    ContextCompat.getColor(
                                        act,
                                        R.color.black_14151A
                                    ),
                                )
                            ) {
                                append("《${agreementModel.agreementName.orEmpty()}》")
                            }

                            if (quickPayAgreementList.getOrNull(index + 1) != null) {
                                spanBuilder.inSpans(
                                    ForegroundColorSpan(
                                        ContextCompat.getColor(
                                            act,
                                            R.color.black_14151A,
                                        )
                                    )
                                ) {
                                    append("、")
                                }
                            }
                        }
                    agreementText.text = SpannedString(spanBuilder)
                    binding.cbQuickPay.setDefaultClickListener {
                        // Toggles the checkbox by hand, copies its state into the view model, and
                        // recomputes the button text. The `userOperated` flag is set only when a
                        // current pay method exists.
                        binding.cbQuickPay.setChecked(!(binding.cbQuickPay.isChecked()))
                        getViewModel().quickPayChecked = binding.cbQuickPay.isChecked()
                        getViewModel().currentPayMethodLiveData.value?.also {
                            updatePayButton(it)
                            getViewModel().userOperated = true
                        }
                    }
                } else {
                    // The row is hidden and no bottom agreement is recorded. `quickPayChecked` is
                    // still copied from the checkbox state just below.
                    binding.llQuickPayAgreementRoot.visibility = View.GONE
                    getViewModel().bottomAgreementType = CashierBottomAgreementTypeEnum.NONE
                }
                // Runs in both branches, so the view model mirrors whatever state the checkbox
                // holds, even while the row is hidden.
                getViewModel().quickPayChecked = binding.cbQuickPay.isChecked()
            }
        }
        binding.iftvClose.setDefaultClickListener {
            // Reports `userOperated` to the host, and nothing happens when no callback is set.
            // This listener does not dismiss the fragment itself.
            callback?.onQuickPayToggled(getViewModel().userOperated)
        }
        binding.tvPayConfirm.setDefaultClickListener {
            // The submit type tells the view model that payment was confirmed from the small
            // cashier.
            getViewModel()
                .payConfirmClick(requireActivity(), CashierSubmitPayType.SMALL_CASHIER_SUBMIT_BOTTON.value)
        }
    }

    /**
     * Picks the button text in this order: quick pay open and checked gives the quick-pay text.
     * Otherwise a sign-pay method gives its own text. Otherwise the matched method's
     * `buttonContent` is used, or "" when none is found. The result is stored in the view model as
     * well as displayed.
     */
    fun updatePayButton(it: CcCurrentPayMethodModel) {
        val isBankCardQuickPayOpen = getViewModel().isBankCardQuickPayOpen()

        val payButtonContent = if (isBankCardQuickPayOpen && binding.cbQuickPay.isChecked()) {
            R.string.du_pay_auto_gen_205.getStringRes()
        } else if (it.currentPayMethod.methodCode == PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD_SIGNPAY.methodCode) {
            R.string.du_pay_auto_gen_83.getStringRes()
        } else {
            getViewModel().findPayMethod(it.currentPayMethod)?.buttonContent ?: ""

        }
        getViewModel().payButtonText = payButtonContent
        binding.tvPayConfirm.text = payButtonContent
    }

    fun showAmount(amount: Long?) {
        // `payAmountText` holds the raw number as a string, or "" for null. The displayed text
        // uses `MoneyFormatter.format2` and is left unchanged when the amount or the formatted
        // result is null.
        getViewModel().payAmountText = "${amount ?: ""}"
        binding.amountBinding.amountText.run {
            amount?.let {
                MoneyFormatter.format2(it)?.also { c ->
                    text = c
                }
            }
        }
    }

    /**
     * Implemented by the host. `onQuickPayToggled` receives whether the user operated the sheet,
     * not the checkbox state.
     */
    interface CallbackListener {
        fun onQuickPayToggled(on: Boolean)
    }

    /**
     * Null until the host assigns it, in which case closing reports nothing.
     */
    var callback: CallbackListener? = null

}
