/*
 * Drives the cashier's payment-method RecyclerView from the view model. onCreate registers the
 * item views, attaches the layout manager, adapter and exposure helper, and then subscribes to two
 * view-model streams. Each list emission either renders the list for the first time or merges an
 * update into it. It then applies the default pay-method selection, which may auto-launch a pay
 * method. Each selected-pay emission flips the isSelected flags on the shared list models,
 * refreshes the affected rows, scrolls to the new row and posts a CashierSwitchPayMethodEvent on
 * the fragment's page bus. Selection changes are ignored until the first render has set
 * isCashierListRendered.
 */
package com.torveria.duapp.modules.pay.ccv2.callback

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely
import com.torveria.duapp.modules.du_mall_common.utils.exposure.MallModuleExposureHelper
import com.torveria.duapp.modules.pay.BaseCashierFragment
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.helper.CcSelectDefaultPayMethodHelper
import com.torveria.duapp.modules.pay.ccv2.helper.CcViewHelper
import com.torveria.duapp.modules.pay.ccv2.model.CcBaseModel
import com.torveria.duapp.modules.pay.ccv2.model.CcBasePayModel
import com.torveria.duapp.modules.pay.ccv2.utils.CashierLayoutManager
import events.CashierPageEvent
import events.CashierSwitchPayMethodEvent
import app.log2.AppLogger

class CashierListViewCallback(val cashierFragment: BaseCashierFragment) : CashierFragmentBaseViewCallback(cashierFragment) {

    /**
     * A single adapter instance is given to CcViewHelper, the RecyclerView and the exposure
     * helper, so all three work on the same items.
     */
    val adapter: NormalModuleAdapter = NormalModuleAdapter(false, 0)
    var layoutManager: CashierLayoutManager? = null
    var exposureHelper: MallModuleExposureHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // View types are registered on the adapter before it is attached to the RecyclerView or
        // given any items.
        CcViewHelper.registerViews(cashierFragment, fragment.requireActivity(), adapter)

        layoutManager = CashierLayoutManager(fragment.requireActivity())
        cashierFragment.recyclerView.layoutManager = layoutManager
        // With no item animator, notifyItemChanged redraws selection changes without the default
        // change animation.
        cashierFragment.recyclerView.itemAnimator = null
        cashierFragment.recyclerView.adapter = adapter
        exposureHelper = MallModuleExposureHelper(fragment.viewLifecycleOwner, cashierFragment.recyclerView, adapter, false)

        observeCashierRVData()
        observeCurrentSelectedPay()

    }

    private fun observeCashierRVData() {
        // 数据刷新后，更新 recyclerView
        viewModel.cashierRVData.observeSafely(this) {
            // The suspend flag is consumed here: it applies to this emission only and is reset to
            // false for later ones.
            exposureHelper?.isSuspended = viewModel.suspendExposure
            viewModel.suspendExposure = false
            if (!viewModel.isCashierListRendered) {
                // If cashierData is still null on the first emission, nothing is rendered and
                // isCashierListRendered stays false. The next emission then retries the full
                // render, and the selection observer keeps ignoring changes until that happens.
                val cashierDataSourceModel = viewModel.cashierData.value ?: return@observeSafely
                adapter.setItems(it.list)
                viewModel.isCashierListRendered = true
                val remindToast = cashierDataSourceModel.remindToast
                if (!remindToast.isNullOrEmpty()) {
                    ToastUtils.showToast(remindToast)
                }
                AppLogger.info("CashierTrackLog: CashierListViewCallback.observeCashierRVData 收银台列表渲染完毕")
            } else {
                // After the first render, later emissions use updateItems instead of replacing the
                // list with setItems.
                adapter.updateItems(it.list, null, null)
                AppLogger.info("CashierTrackLog: CashierListViewCallback.observeCashierRVData 收银台列表更新完毕")
            }


            // 默认选中支付方式
            val cashierDataSourceModel = viewModel.cashierData.value
            // Default selection runs on every list emission, not only after the first render.
            if (cashierDataSourceModel != null) {
                val missingHelper = DefaultPayMethodMissingListener(this)
                CcSelectDefaultPayMethodHelper.selectDefaultPayMethod(cashierDataSourceModel, viewModel, missingHelper)
                AppLogger.info("CashierTrackLog: CashierListViewCallback 默认选中支付方式 ${viewModel.currentSelectedPay.value?.currentPayMethod?.methodCode}")
                // When the page came from the cancel-pay dialog, auto-launch is skipped only if
                // the dialog's alternative method is JWPAY. A null dialog model compares unequal,
                // so the method still launches.
                if (viewModel.isFromCancelPayDialog()) {
                    val cancelPayDialogModel = viewModel.cancelPayDialogModel
                    if (cancelPayDialogModel?.alternativePayMethodCode != PayMethodEnum.PAY_METHOD_ENUM_JWPAY.methodCode) {
                        viewModel.autoLaunchPayMethod(fragment.requireActivity())
                    }
                } else {
                    viewModel.autoLaunchPayMethod(fragment.requireActivity())
                }
                // Runs after the auto-launch decision in both branches.
                viewModel.onDefaultPayMethodSelected(fragment.requireActivity())
            }
        }
    }

    private fun observeCurrentSelectedPay() {
        // 切换支付方式
        viewModel.currentSelectedPay.observeSafely(this) { switchPayMethodModel ->
            if (viewModel.isPayMethodSwitchBlocked || !viewModel.isCashierListRendered) {
                return@observeSafely
            }

            AppLogger.info("CashierTrackLog: CashierListViewCallback 切换支付方式，${switchPayMethodModel.currentPayMethod.methodCode}")
            // If findPayMethod returns null, the handler ends before any row flag changes and
            // before any event is posted.
            val selectedPayMethod = viewModel.findPayMethod(switchPayMethodModel.currentPayMethod)
            if (selectedPayMethod == null) {
                AppLogger.info("CashierTrackLog: CashierListViewCallback 找不到对应的payMethod return")
                return@observeSafely
            }

            var unselectedPosition = -1
            var selectedPosition = -1
            val list = viewModel.cashierRVData.value?.list ?: emptyList()
            // The scan changes the view model's list models in place: it clears the selected model
            // and sets the model whose methodCode matches. Example: for rows [header, A selected,
            // B], switching to B clears A at 1 and sets B at 2; with both indices found, the loop
            // breaks. Reselecting A clears and sets the same row, so both indices are 1.
            for ((index, item) in list.withIndex()) {
                if (item is CcBasePayModel) {
                    if (item.isSelected) {
                        item.isSelected = false
                        unselectedPosition = index
                    }
                    if (item.payMethod.methodCode == switchPayMethodModel.currentPayMethod.methodCode) {
                        item.isSelected = true
                        selectedPosition = index
                    }
                }
                if (unselectedPosition != -1 && selectedPosition != -1) {
                    break
                }
            }

            // 取消旧item选中效果
            if (unselectedPosition != -1) {
                // Both notifications are posted to the RecyclerView's queue, so they run after
                // this observer returns rather than inside it.
                cashierFragment.recyclerView.post {
                    adapter.notifyItemChanged(unselectedPosition)
                }
            }

            // 选中新item
            if (selectedPosition != -1) {
                cashierFragment.recyclerView.post {
                    adapter.notifyItemChanged(selectedPosition)
                }
            }

            // 滚动到选中位置
            if (adapter.items.size >= 2) {
                val modelList = viewModel.cashierRVData.value?.list ?: emptyList<CcBaseModel>()
                val targetIndex = modelList.indexOfFirst { model ->
                    model is CcBasePayModel && model.payMethod.methodCode == switchPayMethodModel.currentPayMethod.methodCode
                }
                if (targetIndex >= 0) {
                    // A new, empty RecyclerView.State is passed rather than the RecyclerView's own
                    // state.
                    layoutManager?.smoothScrollToPosition(cashierFragment.recyclerView, RecyclerView.State(), targetIndex)
                }
            }


            cashierFragment.let {
                // The event carries the model returned by findPayMethod and is posted even when no
                // row in the list matched.
                PageEventBus.getInstanceFromOwner(it).of(CashierPageEvent::class.java).post(CashierSwitchPayMethodEvent(selectedPayMethod))
            }
        }
    }
}
