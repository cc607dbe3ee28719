/*
 * Shows a bottom-sheet list of seller coupons for an order and lets the user pick one or none.
 * initView reads the model and the initial coupon id from fragment arguments, registers a row view
 * for coupon items, fills the list and wires the close, confirm and not-use clicks. Each row reads
 * the dialog's couponId and selectedCouponId to set its checked and enabled state, so
 * selectedCouponId is the shared selection. On confirm, handleClick sends a tracking event, hands
 * the selection and actualAmountShow to appointInfo's product view when it is set, then dismisses.
 */
package com.torveria.duapp.modules.seller_order.module.order_detail.dialog

import android.content.Context
import android.text.TextUtils
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.helper.update.dialog.DialogClickDispatcher
import com.torveria.duapp.common.helper.update.dialog.DialogClickListener
import com.torveria.duapp.libs.seller_homes.scan.view.ScanOrCouponClickListener
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.extension.FragmentArgumentLazyProperty
import com.torveria.duapp.modules.du_mall_common.extension.FragmentArgumentProperty
import com.torveria.duapp.modules.du_mall_common.model.order.SellerCouponItemModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.seller_order.module.databinding.AdapterSellerOrderDetailCouponV2Binding
import com.torveria.duapp.modules.seller_order.module.databinding.DialogSellerOrderDetailCouponBinding
import com.torveria.duapp.modules.seller_order.module.delivery.view.AppointProductInfo
import com.torveria.duapp.modules.seller_order.module.delivery.view.AppointProductView
import com.torveria.duapp.modules.seller_order.module.order_detail.model.SellerCouponInfo
import app.display.ScreenUtils

class SellOrderDetailCouponDialogV2 : MallBaseBottomDialog() {
    lateinit var binding: DialogSellerOrderDetailCouponBinding

    /**
     * When null, confirming only sends the tracking event and dismisses.
     */
    var appointInfo: AppointProductInfo? = null

    /**
     * initView fills this from the coupon whose id matches the argument couponId; confirm passes
     * it on, or an empty string if it is still null.
     */
    @JvmField
    var actualAmountShow: String? = null

    val model: SellerCouponInfo? by FragmentArgumentLazyProperty("key_model")

    /**
     * Id of the coupon already applied when the dialog opens; -1 when the argument is absent.
     */
    val couponId: Long by FragmentArgumentProperty("key_coupon_id", -1L)

    @JvmField
    val adapter = NormalModuleAdapter(false, 0)

    /**
     * Current selection, where -1 means no coupon; rows compare against it to decide which one is
     * checked.
     */
    @JvmField
    var selectedCouponId = -1L

    override fun initView(view: View?) {
        // The argument is copied only while nothing is selected, so a value assigned before
        // initView runs is kept.
        if (selectedCouponId == -1L) selectedCouponId = couponId
        adapter.delegate.registerView(
            SellerCouponItemModel::class.java, 1, null, -1, true, null, null, null, null
        ) { parent: ViewGroup ->
            SellerOrderDetailCouponView(parent.context, this@SellOrderDetailCouponDialogV2)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // Without a model argument the list stays empty and no click listeners are set, including
        // close and confirm.
        val model = model ?: return
        val couponList = model.couponList ?: emptyList()
        // at least one coupon is unused or is the one already applied
        val couponEnable = couponList.any { !it.isUsed || it.couponId == couponId }

        // The tip is hidden when there is no maximum amount or no usable coupon; for example, if
        // every coupon is used and none matches couponId, couponEnable is false and both the tip
        // and the not-use option are hidden.
        if (TextUtils.isEmpty(model.maxActualAmountShow) || !couponEnable) {
            binding.tvNumTip.visibility = View.GONE
        } else {
            binding.tvNumTip.visibility = View.VISIBLE
            binding.tvNumTip.text = "最多可抵手续费总额 " + model.maxActualAmountShow
        }
        binding.llNoCoupon.visibility = if (couponEnable) View.VISIBLE else View.GONE
        // The not-use option is checked only when the selection is -1.
        binding.itemNotUseCoupon.isChecked = selectedCouponId == -1L
        val couponItem = model.couponList?.firstOrNull {
            it.couponId == couponId
        }
        if (couponItem != null) {
            actualAmountShow = couponItem.actualAmountShow
            val actualAmount = couponItem.actualAmount
        }
        binding.clUnuseCoupon.setOnClickListener(ScanOrCouponClickListener(1, this, model))
        adapter.setItems(model.couponList ?: emptyList())
        binding.ivCloseDialog.setOnClickListener(DialogClickDispatcher(this, 1))
        binding.tvSure.setOnClickListener(DialogClickListener(this, 3))
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        mInView: Boolean
    ): ViewBinding? {
        binding = DialogSellerOrderDetailCouponBinding.inflate(inflater, container, mInView)
        return binding
    }

    override fun hasFixedHeight(): Boolean = true

    /**
     * The height is fixed because hasFixedHeight returns true: 532 dp is converted to pixels for
     * the current screen.
     */
    override fun getContentHeight(): Int = ScreenUtils.dpToPx(532)

    override fun isIncomeDialog(): Boolean = true

    /**
     * Row view for one coupon item, which reads its selection state from the owning dialog.
     */
    class SellerOrderDetailCouponView
        (context: Context, @JvmField val dialog: SellOrderDetailCouponDialogV2) :
        AbsModuleView<SellerCouponItemModel>(context, null, 0) {

        lateinit var binding: AdapterSellerOrderDetailCouponV2Binding

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): ViewBinding? {
            binding = AdapterSellerOrderDetailCouponV2Binding.inflate(inflater, parent, false)
            return binding
        }

        override fun update(model: SellerCouponItemModel) {
            super.update(model)
            // This is the same rule as couponEnable: a used coupon is disabled unless it is the
            // one already applied, so a used coupon whose id equals dialog.couponId stays
            // clickable.
            val clickable = !model.isUsed || model.couponId == dialog.couponId
            binding.itemCouponSelectStatus.isChecked = model.couponId == dialog.selectedCouponId
            binding.itemCouponSelectStatus.isEnabled = clickable
            AbsModuleView.recursionSetClickable(this, clickable)
            // The amount is divided by 100 before display; for example, 1500 shows as 15.
            binding.ftCouponPrice.text = "${model.amount / 100}"
            binding.tvCouponTitle.text = if (TextUtils.isEmpty(model.title)) "" else model.title
            val validStartTime = model.validStartTime
            val validEndTime = model.validEndTime
            // The date text is set only when both bounds are present; otherwise the text is
            // cleared.
            if (validStartTime != null && validEndTime != null)
                binding.tvCouponDate.text = validStartTime + " - " + validEndTime
            else binding.tvCouponDate.text = ""
            binding.tvLimitTips.text = if (!TextUtils.isEmpty(model.subTitle)) model.subTitle else ""
            // A new listener is attached on every update, so it always refers to the row's current
            // model.
            setOnClickListener(SellerCouponSelectListener(this, model))
        }
    }

    /**
     * Handles clicks from the dialog's close and confirm buttons, matched by view id.
     */
    fun handleClick(view: View) {
        when (view.id) {
            R.id.iv_close_dialog -> {
                dismiss()
                val model = model
                if (model != null) {
                    val map = ArrayMap<String, Any>(8)
                    map["order_id"] = model.orderNum.orEmpty()
                    // Closing always reports an empty coupon id, whatever is selected.
                    map["coupon_id"] = ""
                    map["button_title"] = "关闭"
                    SensorTracker.track(
                        "activity_common_block_click",
                        "1224",
                        "7963",
                        map
                    )
                }
            }

            R.id.tv_sure -> {
                val model = model
                if (model != null) {
                    val map = ArrayMap<String, Any>(8)
                    map["order_id"] = model.orderNum.orEmpty()
                    // A selection of -1 is reported as an empty string rather than as the number.
                    map["coupon_id"] = if (selectedCouponId != -1L) selectedCouponId else ""
                    map["button_title"] = "确认"
                    SensorTracker.track(
                        "activity_common_block_click",
                        "1224",
                        "7963",
                        map
                    )
                }

                // The field is copied into a local value so the null check can smart-cast it.
                val appointInfo = appointInfo
                if (appointInfo != null) {
                    appointInfo.productView.updateCouponSelection(
                        appointInfo.text,
                        selectedCouponId,
                        actualAmountShow.orEmpty(),
                    )
                }
                // Here the dialog is dismissed after the selection has been handed on, whereas
                // close dismisses before tracking.
                dismiss()
            }
        }
    }

    companion object
}
