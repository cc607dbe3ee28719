/*
 * Displays a pickup reservation identified by eaNo, lets the user change its sender address and
 * pickup time window, and submits the change. AppointPickUpViewModel holds the shared state: the
 * loaded model, senderAddressId, pickUpStartTime and pickUpEndTime. Each detail response
 * overwrites these fields, and every reload or submit sends them back. New addresses arrive
 * through onActivityResult and pickup time lists through mLogisticsTimeModel; each address change
 * triggers another getReservationDetail, whose result rebuilds the RecyclerView rows. A successful
 * submit posts ReservationChangedEvent and closes the page.
 */
package com.torveria.duapp.modules.seller_order.module.delivery_manage

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_seller_bid.modules.auto_follow.AutoFollowIndexedObserver
import com.torveria.duapp.modules.financialstagesdk.ui.activity.IndexedChangeObserver
import com.torveria.duapp.modules.financialstagesdk.ui.activity.ObserverDispatcher
import com.torveria.duapp.modules.seller_order.module.databinding.ActivityChangeReservationDetailBinding
import com.torveria.duapp.modules.seller_order.module.delivery.dialog.AppointTimeDialog
import com.torveria.duapp.modules.seller_order.module.delivery.model.AppointItemDividerModel
import com.torveria.duapp.modules.seller_order.module.delivery.model.AppointPickUpConfirmModel
import com.torveria.duapp.modules.seller_order.module.delivery.model.AppointProductListTitleModel
import com.torveria.duapp.modules.seller_order.module.delivery.model.LogisticsTimeModel
import com.torveria.duapp.modules.seller_order.module.delivery.viewmodel.AppointPickUpViewModel
import com.torveria.duapp.modules.seller_order.module.delivery_manage.adapter.ChangeReservationAdapterHelper
import com.torveria.duapp.modules.seller_order.module.delivery_manage.adapter.ReservationDetailHost
import com.torveria.model.UsersAddressModel
import events.ReservationChangedEvent
import events.EventDispatcher

@Route(path = "/order/ChangeReservationDetailActivity")
class ChangeReservationDetailActivity : BaseLeftBackActivity(), ReservationDetailHost {
    companion object {
        const val DEFAULT_INDEX = 0
    }


    /**
     * Assigned only inside createViewBinding, so that method must run before initData or the
     * observers touch the binding.
     */
    lateinit var binding: ActivityChangeReservationDetailBinding

    val viewModel by viewModels<AppointPickUpViewModel>()

    @JvmField
    @Autowired(name = "eaNo")
    var eaNo: String? = null

    /**
     * Lazy, so the helper is built when initData first reads its adapter.
     */
    private val adapterHelper: ChangeReservationAdapterHelper by lazy {
        ChangeReservationAdapterHelper(this)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) = ActivityChangeReservationDetailBinding.inflate(inflater, container, false)
        .also { binding = it }


    override fun initView2() {
        // Resets state only before the first load: the view model from viewModels() outlives a
        // configuration change, so a recreated page keeps the chosen address and times.
        if (viewModel.model == null) {
            viewModel.clearState()
        }
        // Sends whatever selection the view model currently holds, so a recreated page requests
        // detail with the address and times it already had.
        viewModel.getReservationDetail(
            this,
            eaNo,
            viewModel.senderAddressId,
            viewModel.pickUpStartTime,
            viewModel.pickUpEndTime
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        binding.recyclerView.adapter = this.adapterHelper.adapter
        initObserver()
    }

    private fun initObserver() {
        viewModel.mChangeReservationDetail.observe(
            this,
            IndexedChangeObserver(1) { result: AppointPickUpConfirmModel ->
                //弹框提示
                if (!result.toast?.content.isNullOrEmpty()) {
                    ToastUtils.showToast(result.toast?.content ?: "")
                }
                // These assignments make the server's values the inputs for the next request. If
                // the response has no pickupFreight, both times become null and the commit button
                // is disabled.
                viewModel.model = result
                this.viewModel.senderAddressId = result.address?.senderAddress?.addressId
                viewModel.pickUpStartTime = result.pickupFreight?.pickUpStartTime
                viewModel.pickUpEndTime = result.pickupFreight?.pickUpEndTime

                // Build the list: address, pickup freight, tips, then each product with its matching coupon
                val items = mutableListOf<Any>()
                items.add(AppointItemDividerModel())
                result.address?.let {
                    items.add(it)
                    items.add(AppointItemDividerModel())
                }
                result.pickupFreight?.let {
                    // Changes the response object itself before it becomes a row.
                    it.pickupExpressEnable = true
                    items.add(it)
                    items.add(AppointItemDividerModel())
                }
                result.tipWrapper?.let {
                    items.add(it)
                    items.add(AppointItemDividerModel())
                }
                // The title row is added only when at least one product exists.
                if (!result.productList.isNullOrEmpty()) {
                    items.add(AppointProductListTitleModel())
                }
                result.productList?.forEach { product ->
                    val coupon = result.couponList.orEmpty().firstOrNull { product.orderNum == it.orderNum }
                    items.add(product.copy(couponInfo = coupon))
                    items.add(AppointItemDividerModel())
                }
                adapterHelper.adapter.setItems(items)

                // Checks without toasts, so a fresh load only greys out the button and does not
                // prompt the user.
                binding.btnCommit.isEnabled = checkRequiredInfo(false)
            })
        // Opens AppointTimeDialog with the current start and end times as the preselection
        // whenever a time list is emitted.
        viewModel.mLogisticsTimeModel.observe(
            this,
            ObserverDispatcher({ timeModel: LogisticsTimeModel ->
                AppointTimeDialog.show(
                    supportFragmentManager,
                    timeModel,
                    viewModel.pickUpStartTime,
                    viewModel.pickUpEndTime,
                    ChangeReservationAddressListener(
                        this
                    )
                )
            }, 1)
        )
        // Only a true result posts the event and finishes. On false the user stays on the page.
        viewModel.mChangeResult.observe(this, AutoFollowIndexedObserver(3) { success: Boolean ->
            if (success) {
                EventDispatcher.getDefault().post(ReservationChangedEvent())
                finish()
            }
        })

        binding.btnCommit.setDefaultClickListener {
            // The toasting check runs first, so the confirmation dialog appears only when an
            // address and both times are set.
            if (checkRequiredInfo(true)) {
                // Reads tips from the last loaded detail and falls back to the built-in title and
                // text when tips or their fields are null.
                val data = viewModel.mChangeReservationDetail.value
                val tips = data?.tips
                // The dialog cannot be dismissed by tapping outside. The positive callback reads
                // the view model at tap time, so it submits the selection current at that moment.
                MallDialogFactory.createDialog(
                    this,
                    MallDialogBasicModel(
                        tips?.title ?: "修改提示",
                        tips?.desc ?: "是否提交并预约上门取件？",
                        negativeContent = "取消修改",
                        positiveContent = "继续修改",
                        positiveCallback = { _, _ ->
                            viewModel.changeReservationDetail(
                                this,
                                eaNo,
                                viewModel.senderAddressId,
                                viewModel.pickUpStartTime,
                                viewModel.pickUpEndTime
                            )
                        },
                        cancelable = false
                    )
                ).show("CancelTipDialog")
            }
        }
    }

    /**
     * The address is checked before the times, so the user sees at most one toast per check, the
     * address one first. Returns true only when all three values are non-null.
     */
    private fun checkRequiredInfo(isToast: Boolean): Boolean {
        if (viewModel.senderAddressId == null) {
            if (isToast) {
                ToastUtils.showToast("请添加寄件人地址")
            }
            return false
        }
        if (viewModel.pickUpStartTime == null || viewModel.pickUpEndTime == null) {
            if (isToast) {
                ToastUtils.showToast("请选择上门取件时间")
            }
            return false
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            201 -> {
                val address =
                    data?.getParcelableExtra<UsersAddressModel>("addressModel")
                val ret =
                    data?.getBooleanExtra(
                        "addressHadModified",
                        false
                    ) ?: false
                // Reloads when an address comes back or the modified flag is set. Without a
                // returned address it re-requests with the current senderAddressId. Neither branch
                // looks at resultCode.
                if (address != null || ret) {
                    viewModel.getReservationDetail(
                        this,
                        eaNo,
                        address?.userAddressId ?: viewModel.senderAddressId,
                        viewModel.pickUpStartTime,
                        viewModel.pickUpEndTime
                    )
                }
            }
            1037 -> {
                val mSelectedAddress =
                    data?.getParcelableExtra<UsersAddressModel>("address")
                // For this request code only a non-null "address" extra triggers a reload, and its
                // userAddressId replaces the current one.
                if (mSelectedAddress != null) {
                    viewModel.getReservationDetail(
                        this,
                        eaNo,
                        mSelectedAddress.userAddressId,
                        viewModel.pickUpStartTime,
                        viewModel.pickUpEndTime
                    )
                }
            }
        }
    }

    /**
     * Only requests the pickup time list. The time dialog is opened by the mLogisticsTimeModel
     * observer.
     */
    override fun refreshPage() {
        viewModel.getPickupTimeList(this.eaNo, this)
    }

    /**
     * Uses a covariant return type so host callers get this concrete activity.
     */
    override fun getActivity(): ChangeReservationDetailActivity {
        return this
    }
}
