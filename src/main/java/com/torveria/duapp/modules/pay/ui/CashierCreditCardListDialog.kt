/*
 * Shows a bottom-sheet dialog listing saved credit cards followed by installment banks, and
 * reports the tapped entry to selectListener before dismissing. Fragment arguments fill the order
 * and selection fields in onCreate. onViewCreated wires the recycler, then either builds the list
 * at once or, when the card model has no installment banks yet, fetches them through
 * CashierPayFacade and builds it afterwards. Each lifecycle override times its private body and
 * reports the timing to UIComponentDispatcher, while onStart and configuration changes size the
 * window through DialogSizeCalculator.
 */
package com.torveria.duapp.modules.pay.ui

import android.util.ArrayMap
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import boost.UIComponentDispatcher
import api.model.SimpleErrorMsg
import app.display.ScreenUtils
import app.payment.CreditCardSelectListener
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.dialog.BottomDialog
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.common.utils.FoldDisplayUtils
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.helper.DialogSizeHelper
import com.torveria.duapp.modules.du_mall_common.model.pay.CreditCardModel
import com.torveria.duapp.modules.financialstagesdk.utils.FsConfigUtils
import com.torveria.duapp.modules.pay.CashierPayFacade
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.CcViewModel
import com.torveria.duapp.modules.pay.databinding.DialogCashierCreditCardListBinding
import com.torveria.duapp.modules.pay.model.CashierCreditCardListModel
import com.torveria.duapp.modules.pay.model.CreditCardListItemModel
import com.torveria.duapp.modules.pay.util.DialogWindowHelper
import com.torveria.duapp.modules.pay.view.CreditCardListItemView
import kotlin.math.max

class CashierCreditCardListDialog : BottomDialog() {

    /** The list is a bottom sheet of the height the cashier gives, not a full-screen page. */
    var isFullScreen: Boolean = false

    /**
     * Assigned in onCreateViewBinding, so it must not be read before the view is inflated; the
     * fetch callbacks also use it to drive placeholderLayout.
     */
    lateinit var binding: DialogCashierCreditCardListBinding
    /**
     * typeId, orderNum and orderNumList are only passed on to creditSupportBankList when banks
     * have to be fetched.
     */
    var typeId: Int = 0
    var orderNum: String = ""
    var orderNumList: ArrayList<String>? = null
    var bankCode: String? = null
    var creditCardModel: CreditCardModel? = null
    var viewModel: CcViewModel? = null
    /**
     * Stays -1 only when there are no arguments; with arguments but no card id key, getLong yields
     * 0, which buildList also treats as no card selected.
     */
    var selectedCardId: Long = -1
    var selectListener: CreditCardSelectListener? = null
    /**
     * Items are supplied by buildList from cardItems; rows are created by the view factory
     * registered in onViewCreatedBody.
     */
    val adapter = NormalModuleAdapter(false, 0)
    /**
     * Shared buffer that buildList appends to; it is emptied only in onViewCreatedBody, before the
     * first build.
     */
    val cardItems = arrayListOf<Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        val startTime = System.currentTimeMillis()
        onCreateBody(savedInstanceState)
        val endTime = System.currentTimeMillis()
        // The timing is reported only when the runtime class is exactly this dialog, so a subclass
        // would not report under this name.
        if (javaClass.canonicalName == "com.torveria.duapp.modules.pay.ui.CashierCreditCardListDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(this, startTime, endTime)
        }
    }

    private fun onCreateBody(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Receives the saved bundle, which may hold the KEY_FLAG_DISMISS_ON_RESTORE value written
        // in onSaveInstanceState.
        DialogWindowHelper.handleDialogRestore(activity, savedInstanceState, this)
        // super.onCreate runs first, and the style is set before the dialog window is created.
        setStyle(STYLE_NO_TITLE, R.style.PaySizeBottomDialog)
        arguments?.let {
            typeId = it.getInt("extra_name_type_id")
            orderNum = it.getString("extra_name_order_num") ?: ""
            selectedCardId = it.getLong("EXTRA_NAME_CURRENT_SELECTED_CARD_ID")
            it.getParcelable<CreditCardModel>("EXTRA_NAME_CARD_INFO")?.let { card -> creditCardModel = card }
            it.getString("EXTRA_NAME_CURRENT_SELECTED_BANK_CODE")?.let { code -> bankCode = code }
            it.getStringArrayList("extra_name_order_num_list")?.let { list -> orderNumList = list }
        }
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): ViewBinding {
        val inflate = DialogCashierCreditCardListBinding.inflate(inflater, container, false)
        binding = inflate
        return inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val startTime = System.currentTimeMillis()
        onViewCreatedBody(view, savedInstanceState)
        val endTime = System.currentTimeMillis()
        if (javaClass.canonicalName == "com.torveria.duapp.modules.pay.ui.CashierCreditCardListDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentViewCreated(this, startTime, endTime)
        }
    }

    private fun onViewCreatedBody(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgClose.setDefaultClickListener {
            dismissAllowingStateLoss()
        }
        // Each tapped row first notifies selectListener with its card model and only then
        // dismisses, so the listener runs while the dialog is still attached.
        adapter.delegate.registerView(CreditCardListItemModel::class.java, 1, null, -1, true, null, null, null, null) {
            CreditCardListItemView(it.context) { cardModel ->
                selectListener?.onCreditCardSelected(cardModel)
                dismissAllowingStateLoss()
            }
        }
        binding.rvSelectBankCard.layoutManager = LinearLayoutManager(context)
        binding.rvSelectBankCard.adapter = adapter
        cardItems.clear()
        // Also true when creditCardModel itself is null; the fetch then runs, but its result has
        // nowhere to be stored and the list stays empty.
        if (creditCardModel?.installmentBanks == null) {
            fetchBankList()
        } else {
            buildList()
        }
    }

    /**
     * Saved cards always come before installment banks. A card row is selected when its cardId
     * equals selectedCardId.
     */
    fun buildList() {
        creditCardModel?.cards?.forEach {
            cardItems.add(CreditCardListItemModel(it, it.cardId == selectedCardId, true))
        }
        creditCardModel?.installmentBanks?.forEach {
            // A bank row can be selected only when no card is selected. For example, with
            // selectedCardId 0 and bankCode "X", the bank whose code is "X" is marked, and with
            // selectedCardId 42 no bank is marked.
            val selected = selectedCardId <= 0 && it.bankCode == bankCode
            cardItems.add(CreditCardListItemModel(it, selected))
        }
        // The whole accumulated cardItems list is handed to the adapter, so a second call without
        // clearing would show duplicate rows.
        adapter.setItems(cardItems)
    }

    private fun fetchBankList() {
        CashierPayFacade.creditSupportBankList(
            typeId,
            orderNum,
            orderNumList,
            object : ToastErrorCallback<CashierCreditCardListModel?>(this) {
                override fun onSuccess(data: CashierCreditCardListModel?) {
                    super.onSuccess(data)
                    // Writes the fetched banks into the shared card model and publishes that model
                    // to the view model, so a later open can skip the fetch.
                    creditCardModel?.installmentBanks = data?.creditSupportBankLists?.toMutableList()
                    viewModel?.creditCardModel = creditCardModel
                    buildList()
                }

                override fun onStart() {
                    super.onStart()
                    // The loading state covers the list until onFinish shows the target view
                    // again.
                    binding.placeholderLayout.showLoading(null)
                }

                override fun onFinish() {
                    super.onFinish()
                    binding.placeholderLayout.showTargetView()
                }

                override fun onBzError(bzError: SimpleErrorMsg<CashierCreditCardListModel?>?) {
                    super.onBzError(bzError)
                    ToastUtils.showToast(bzError?.msg ?: "")
                    // The retry handler calls fetchBankList again. Nothing was added to cardItems
                    // on the failed attempt, so a later success builds the list only once.
                    binding.placeholderLayout.showNetworkError {
                        fetchBankList()
                        true
                    }
                }
            })
    }

    override fun onResume() {
        val startTime = System.currentTimeMillis()
        onResumeBody()
        val endTime = System.currentTimeMillis()
        if (javaClass.canonicalName == "com.torveria.duapp.modules.pay.ui.CashierCreditCardListDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(this, startTime, endTime)
        }
    }

    private fun onResumeBody() {
        super.onResume()
        SensorTracker.track("finance_app_exposure", "400002", "2283", ArrayMap<String, Any?>(8))
    }

    override fun onStart() {
        val startTime = System.currentTimeMillis()
        onStartBody()
        val endTime = System.currentTimeMillis()
        if (javaClass.canonicalName == "com.torveria.duapp.modules.pay.ui.CashierCreditCardListDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentStarted(this, startTime, endTime)
        }
    }

    private fun onStartBody() {
        super.onStart()
        val activity = requireActivity()
        val dimAmount = this.dimAmount
        val currentDialog = dialog
        // The dialog's height property decides the branch, and the result is applied to the window
        // by DialogWindowHelper together with the current dim amount.
        val sizeResult = DialogSizeCalculator.calculate(requireActivity(), height)
        DialogWindowHelper.resizeDialog(activity, dimAmount, currentDialog, sizeResult)
    }

    /**
     * Repeats the onStart sizing so that a rotation or display change resizes the window with the
     * same rule.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val activity = requireActivity()
        val dimAmount = this.dimAmount
        val currentDialog = dialog
        val sizeResult = DialogSizeCalculator.calculate(requireActivity(), height)
        DialogWindowHelper.resizeDialog(activity, dimAmount, currentDialog, sizeResult)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val activity = activity ?: return
        // The flag is written only when the pay-float config value is "1"; its value comes from
        // DialogSizeHelper.isDialogSizeValid for the current activity.
        if (FsConfigUtils.getPayFloat() == "1") {
            outState.putBoolean("KEY_FLAG_DISMISS_ON_RESTORE", DialogSizeHelper.isDialogSizeValid(activity))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val startTime = System.currentTimeMillis()
        val view = onCreateViewBody(inflater, container, savedInstanceState)
        val endTime = System.currentTimeMillis()
        if (javaClass.canonicalName == "com.torveria.duapp.modules.pay.ui.CashierCreditCardListDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentCreateView(this, startTime, endTime)
        }
        return view
    }

    private fun onCreateViewBody(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Computes the dialog height: at least 60% of the display height when a height is set,
     * otherwise 95% of the screen height.
     */
    companion object {
        /** The height of the list for a cashier of [cashierHeight] px (0: no height given). */
        fun calculateHeight(activity: FragmentActivity, cashierHeight: Int): Int =
            DialogSizeCalculator.calculate(activity, cashierHeight)
    }

    object DialogSizeCalculator {
        fun calculate(activity: FragmentActivity, mHeight: Int): Int {
            // For example, a 1000 px cashier on a 2000 px display gives max(1000, 1200) = 1200,
            // and a 1500 px cashier keeps 1500. A height of 0 or less on a 2400 px screen gives
            // 2280.
            return if (mHeight > 0) {
                val targetHeight = (FoldDisplayUtils.getDisplayHeight(activity) * 0.6).toInt() // 0.6 display height
                max(mHeight, targetHeight)
            } else {
                (ScreenUtils.getScreenHeight(activity) * 0.95).toInt()
            }
        }
    }
}
