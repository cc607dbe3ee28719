/*
 * Shows a bottom-sheet cashier for repaying a finance loan. It parses JSON arguments into the view
 * model, loads cashier info and lists Alipay and bank card options in a RecyclerView. On confirm
 * it sends a repay apply request with the chosen method and card. The view model's LiveData then
 * drives the placeholder, the blocking loader, the list and the selection flags, and starts the
 * Alipay SDK once an apply result arrives. The dialog joins the event bus in initView and leaves
 * it in onDestroyView, and a bind-card success event reloads the cashier info.
 */
package com.torveria.duapp.modules.pay.repay

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.alipay.sdk.app.PayTask
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.dialog.BaseViewControlDialog
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.extension.dismissDialogByTag
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely
import com.torveria.duapp.modules.du_mall_common.extension.showLoadingDialogWithDefaults
import com.torveria.duapp.modules.du_mall_common.model.pay.PayResultV2
import com.torveria.duapp.modules.financialstagesdk.eventbus.FqgBindCardSuccessEvent
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.model.CashierLoadStatus
import com.torveria.duapp.modules.pay.databinding.DialogCashierFinanceLoanRepayBinding
import com.torveria.duapp.modules.pay.repay.model.FLAliPayModel
import com.torveria.duapp.modules.pay.repay.model.FLBankCardPayModel
import com.torveria.duapp.modules.pay.repay.model.FLBasePayModel
import com.torveria.duapp.modules.pay.repay.model.FinanceLoanRepayH5Model
import com.torveria.duapp.modules.pay.repay.view.FLAlipayView
import com.torveria.duapp.modules.pay.repay.view.FLBankCardView
import com.torveria.duapp.modules.pay.util.formatToPlainString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import events.EventDispatcher as EventBusHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.finance.repay.RepayRequests
import app.display.ScreenUtils

/**
 * Both request callbacks get this dialog and its view model, so their results return through the
 * view model's LiveData observed in initView.
 */
class FinanceLoanRepayCashierDialog : BaseViewControlDialog() {

    /**
     * Fragment-scoped view model, passed to every item view and callback so they all read and
     * write the same selection state.
     */
    private val viewModel: FinanceLoanRepayViewModel by viewModels()

    private var binding: DialogCashierFinanceLoanRepayBinding? = null

    /**
     * Holds FLBasePayModel items, and every selection change replaces its whole list with fresh
     * copies.
     */
    private val moduleAdapter: NormalModuleAdapter = NormalModuleAdapter(false, 0)

    override fun getThemeStyle(): Int {
        return R.style.PaySizeBottomDialog
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // Kept non-null until the view is destroyed, because the !! uses in initView depend on it.
        binding = DialogCashierFinanceLoanRepayBinding.inflate(inflater, container, false)
        return binding!!
    }

    override fun initView(view: View?) {
        // The registration check means a second initView on the same instance does not register it
        // twice.
        if (!EventBusHelper.getDefault().isRegistered(this)) {
            EventBusHelper.getDefault().register(this)
        }
        val arguments = arguments
        val jsonString = arguments?.getString(KEY_PARAMS)
        // With missing or empty params the dialog shows its empty state and returns early, so no
        // observers are attached and no request is sent.
        if (jsonString.isNullOrEmpty()) {
            showEmpty()
            return
        }
        // h5Model must be set before loadRepayCashRegisterInfo, which quietly does nothing when
        // reqParams is absent.
        viewModel.h5Model = GsonHelper.fromJson(jsonString, FinanceLoanRepayH5Model::class.java, "GsonHelper_fromJson")
        // The item views need an activity context, so without one no view types are registered.
        activity?.let {
            moduleAdapter.delegate.registerView(FLAliPayModel::class.java, 1, null, -1, true, null, null, null, null) { _ ->
                FLAlipayView(
                    it,
                    viewModel
                )
            }
            moduleAdapter.delegate.registerView(FLBankCardPayModel::class.java, 1, null, -1, true, null, null, null, null) { _ ->
                FLBankCardView(
                    it,
                    viewModel,
                    childFragmentManager
                )
            }
        }
        binding!!.recycleView.layoutManager = LinearLayoutManager(activity)
        binding!!.recycleView.adapter = moduleAdapter
        // The amount is shown as a plain (non-scientific) string, and a missing payAmount passes
        // null.
        binding!!.tvAmount.setPriceWithSizes(
            22,
            32,
            viewModel.h5Model?.paramsExt?.payAmount?.formatToPlainString()
        )
        binding!!.titleBinding.closeIcon.setDefaultClickListener {
            dismiss()
        }
        binding!!.tvConfirm.setDefaultClickListener {
            // The request gets a copy, so h5Model's stored reqParams are left as they are, and
            // with no reqParams the click does nothing.
            val reqParams = viewModel.h5Model?.reqParams?.copy() ?: return@setDefaultClickListener
            // With no method selected an empty code is sent and cardId stays null.
            val methodCode = viewModel.selectedPayMethod.value?.methodCode ?: ""
            var cardId: String? = null
            // only a bank card payment carries the selected card
            if (methodCode == PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD.methodCode) {
                cardId = viewModel.selectedBankCard.value?.cardId
            }
            RepayRequests.apply(reqParams, methodCode, cardId, com.torveria.duapp.modules.pay.repay.RepayApplyCallback(this@FinanceLoanRepayCashierDialog, viewModel))
        }
        // Statuses other than these three are ignored.
        viewModel.cashierLoadStatus.observeSafely(this) { status ->
            when (status.status) {
                CashierLoadStatus.LoadStatus.SUCCESS -> {
                    hidePlaceholder()
                }

                CashierLoadStatus.LoadStatus.LOADING -> {
                    showLoading()
                }

                CashierLoadStatus.LoadStatus.FAILED -> {
                    showEmpty()
                }

                else -> {
                }
            }
        }
        viewModel.enabled.observeSafely(this) { enabled ->
            if (enabled) {
                // A true enabled value shows a loading dialog, and a false one closes the dialog
                // tagged "custom:loading".
                activity?.showLoadingDialogWithDefaults(false, 3)
            } else {
                activity?.dismissDialogByTag("custom:loading")
            }
        }
        viewModel.listDataLiveData.observeSafely(this) {
            moduleAdapter.replaceItems(it.list)
        }
        // The selected method at the time the apply result arrives picks the follow-up: nothing
        // for a bank card, the Alipay SDK for Alipay, and nothing when no method is selected.
        viewModel.applyModel.observeSafely(this) {
            val payMethodCode = viewModel.selectedPayMethod.value?.let {
                payMethod -> payMethod.methodCode
            }
            when (payMethodCode) {
                PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD.methodCode -> {
                }
                PayMethodEnum.PAY_METHOD_ENUM_ALIPAY.methodCode -> {
                    val aliPayAuthParams = viewModel.applyModel.value?.alipayAuthParams
                    // An apply result without Alipay auth params shows a toast instead of starting
                    // payment.
                    if (aliPayAuthParams.isNullOrEmpty()) {
                        ToastUtils.showToast(R.string.du_pay_auto_gen_424.getStringRes())
                    } else {
                        viewModel.viewModelScope.launch {
                            // payV2 blocks while the Alipay flow runs, so it is called on the IO
                            // dispatcher, and a null result becomes an empty string before it is
                            // wrapped in PayResultV2.
                            val result = withContext(Dispatchers.IO) {
                                val alipay = PayTask(activity)
                                alipay.payV2(aliPayAuthParams, true)
                            }.orEmpty()
                            val rawResult = PayResultV2(result)
                            rawResult.resultStatus == "9000"
                        }
                    }

                }
            }
        }

        // Rebuilds the list with isSelected set by method code, so choosing Alipay marks the
        // FLAliPayModel item true and the bank card item false. Items that are neither type are
        // left out of the new list.
        viewModel.selectedPayMethod.observeSafely(this) { payMethod ->
            val listData = viewModel.listDataLiveData.value?.list ?: return@observeSafely
            val newDataList = mutableListOf<FLBasePayModel>()
            listData.forEach {
                when (it) {
                    is FLAliPayModel -> {
                        newDataList.add(
                            it.copy(
                                isSelected = payMethod.methodCode == it.payMethod.methodCode
                            )
                        )
                    }

                    is FLBankCardPayModel -> {
                        newDataList.add(
                            it.copy(
                                isSelected = payMethod.methodCode == it.payMethod.methodCode,
                                currentBankCardModel = viewModel.selectedBankCard.value ?: it.currentBankCardModel,
                            )
                        )
                    }
                }
            }
            moduleAdapter.replaceItems(newDataList)
        }

        // Swaps the chosen card into every bank card item; every item keeps the current method selection.
        viewModel.selectedBankCard.observeSafely(this) { bankCardModel ->
            val listData = viewModel.listDataLiveData.value?.list ?: return@observeSafely
            // When no method is selected, each item keeps its current isSelected value.
            val selectedMethodCode = viewModel.selectedPayMethod.value?.methodCode
            val newDataList = mutableListOf<FLBasePayModel>()
            listData.forEach {
                when (it) {
                    is FLAliPayModel -> {
                        newDataList.add(
                            it.copy(
                                isSelected = selectedMethodCode?.let { code -> code == it.payMethod.methodCode } ?: it.isSelected
                            )
                        )
                    }

                    is FLBankCardPayModel -> {
                        newDataList.add(
                            it.copy(
                                isSelected = selectedMethodCode?.let { code -> code == it.payMethod.methodCode } ?: it.isSelected,
                                currentBankCardModel = bankCardModel
                            )
                        )
                    }
                }
            }
            moduleAdapter.replaceItems(newDataList)
        }

        // The first load runs after every observer is attached, so its result reaches the list and
        // the placeholder.
        loadRepayCashRegisterInfo()
    }

    /**
     * Places the dialog at the bottom at full width with a fixed height of 500 dp converted to
     * pixels.
     */
    override fun setupWindow() {
        dialog?.window?.let {
            val attributes = it.attributes
            attributes.gravity = Gravity.BOTTOM
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ScreenUtils.dpToPx(500)
            it.attributes = attributes
        }
    }

    /**
     * A retry from the placeholder sends the same cashier-info request again.
     */
    override fun onPlaceholderReady() {
        loadRepayCashRegisterInfo()
    }

    private fun loadRepayCashRegisterInfo() {
        // A copy is passed so the request cannot change the stored reqParams.
        val reqParams = viewModel.h5Model?.reqParams?.copy() ?: return
        RepayRequests.repayCashRegisterInfo(reqParams, com.torveria.duapp.modules.pay.repay.RepayCashierCallback(this, viewModel))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here stops bind-card events from reloading after the view is gone.
        if (EventBusHelper.getDefault().isRegistered(this)) {
            EventBusHelper.getDefault().unregister(this)
        }
    }

    /**
     * Handled on the main thread, and the event's contents are not read, so every bind-card
     * success triggers a reload that refreshes the card list through the view model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onH5BindCardEvent(event: FqgBindCardSuccessEvent?) {
        // 重新获取收银台信息
        loadRepayCashRegisterInfo()
    }

    companion object {
        /**
         * Callers must put the JSON form of FinanceLoanRepayH5Model in the arguments under this
         * key.
         */
        private const val KEY_PARAMS = "key_params"
    }
}
