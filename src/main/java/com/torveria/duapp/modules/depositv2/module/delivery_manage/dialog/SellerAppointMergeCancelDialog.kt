/*
 * Shows a bottom sheet where the seller picks which orders to cancel delivery for, then hands the
 * picked orders back to the caller. The order list comes from the "orderList" argument, and each
 * entry is drawn by a BatchCancelAppointItemView row. Row taps and the select-all controls change
 * the same selected flag on each OrderListBean. The selectAll field, the checkbox and the "共N件"
 * count are kept in step with those flags. Confirm gathers the flagged beans and passes them to
 * onConfirmListener.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.DuModuleAdapter
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.deposit.databinding.DialogSellerAppointMergeCancelBinding
import com.torveria.duapp.modules.deposit.databinding.ItemAppointBatchCancelBinding
import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.OrderListBean
import com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.order.model.OrderProductExtraModel
import com.torveria.duapp.modules.du_mall_common.order.model.OrderProductModel
import com.torveria.duapp.modules.du_mall_common.widget.batch.AbsBatchView
import app.display.ScreenUtils

class SellerAppointMergeCancelDialog : AsBaseBottomDialog() {

    private lateinit var binding: DialogSellerAppointMergeCancelBinding
    /**
     * 460 dp is turned into pixels once and returned by getMinHeight as the sheet's minimum
     * height.
     */
    private val peekHeight = ScreenUtils.dpToPx(460)
    override fun getMinHeight(): Int = peekHeight
    /**
     * 是否全选
     */
    private var selectAll = false


    override fun createCustomContent(backingView: LayoutInflater, wrapView: ViewGroup?): ViewBinding {
        binding = DialogSellerAppointMergeCancelBinding.inflate(backingView, wrapView, true)
        return binding
    }


    override fun setupContent() {
        val bizType = arguments?.getInt("bizType")
        // A bizType of 4 uses the consignment-order title; any other value, or a missing argument,
        // falls back to the generic order title.
        if (bizType==4){
            setTitleText("选择要取消发货的寄售单")
        }else{
            setTitleText("选择要取消发货的订单")
        }
        setBottomActionVisible(false)

        // Starts unchecked to match selectAll's initial false and the cleared flags set below.
        binding.checkBox.applyCheckedState(false,true)

        // Each row gets a callback that, after a tap, recounts the selected beans and sets
        // selectAll only when every adapter item is selected. With 3 rows all tapped on, the count
        // is 3 of 3, so selectAll becomes true and the checkbox shows checked.
        adapter.delegate.registerView(OrderListBean::class.java,1){
            BatchCancelAppointItemView(it.context).apply {
                onChangeSelect={
                    adapter.notifyDataSetChanged()
                    val orderListBeans = adapter.items.filterIsInstance(OrderListBean::class.java)
                    val selectList = orderListBeans.filter { it.selected }
                    binding.tvTotalCount.text="共${selectList.size}件"
                    this@SellerAppointMergeCancelDialog.selectAll = selectList.size==adapter.items.size
                    binding.checkBox.applyCheckedState(this@SellerAppointMergeCancelDialog.selectAll,true)
                }
            }
        }
        binding.recycler.adapter=adapter

        val orderList = arguments?.getParcelableArrayList<OrderListBean>("orderList")
        // Clears any selected flags carried in with the beans, so the sheet opens with nothing
        // chosen and agrees with the unchecked box.
        orderList?.forEach { it.selected = false }
        adapter.setItems(orderList ?: emptyList())

        // The checkbox and its label share one handler, so either one flips the same selectAll
        // state.
        binding.checkBox.setDefaultClickListener {
            toggleSelectAll()
        }
        binding.tvCheckAll.setDefaultClickListener {
            toggleSelectAll()
        }

        binding.btnConfirm.setDefaultClickListener {
            val orderListBeans = adapter.items.filterIsInstance(OrderListBean::class.java)
            val selectList = orderListBeans.filter { it.selected }
            // If nothing is selected, a toast is shown and the sheet stays open; otherwise the
            // selection is delivered and the sheet closes.
            if (selectList.isEmpty()){
                ToastUtils.showToast("请选择需要取消的预约单")
            }else{
                onConfirmListener?.invoke(selectList)
                dismiss()
            }

        }

    }

    /**
     * Flips from the value stored here, which row clicks keep in step with the checkbox.
     */
    private fun toggleSelectAll() {
        selectAll = !selectAll
        binding.checkBox.applyCheckedState(selectAll,true)
        val orderListBeans = adapter.items.filterIsInstance(OrderListBean::class.java)
        orderListBeans.forEach {
            it.selected=selectAll
        }
        // The count uses the full item total when everything is selected, and 0 when nothing is,
        // so no recount is needed.
        if(selectAll){
            binding.tvTotalCount.text="共${adapter.items.size}件"
        }else{
            binding.tvTotalCount.text="共${0}件"
        }
        adapter.notifyDataSetChanged()

    }

    /**
     * The adapter is created lazily on first use in setupContent, even though it is declared after
     * that method.
     */
    private val adapter: DuModuleAdapter by lazy { DuModuleAdapter() }
    /**
     * Set this before the sheet is shown; if it is null, confirming only dismisses the sheet.
     */
    var onConfirmListener: ((List<OrderListBean>) -> Unit)? = null



    class BatchCancelAppointItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : AbsBatchView<OrderListBean>(context, attrs, defStyleAttr) {

        lateinit var itemAppointBatchCancelBinding: ItemAppointBatchCancelBinding
        var onChangeSelect:(()->Unit)?=null

        override fun setSelectedState(selected: Boolean) {
            itemAppointBatchCancelBinding.itemRadio.isSelected = selected
        }

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): ViewBinding {
            itemAppointBatchCancelBinding = ItemAppointBatchCancelBinding.inflate(inflater, parent, false)
            return itemAppointBatchCancelBinding
        }

        override fun update(item: OrderListBean) {
            super.update(item)
            itemAppointBatchCancelBinding.productView.bindData(
                OrderProductModel(
                    skuPic = item.imgUrl,
                    skuTitle = item.productTitle,
                    skuQuantity = item.num,
                    skuProp = item.size,
                    extraModel = OrderProductExtraModel(
                        productPicSize = ScreenUtils.dpToPx(80)
                    )
                )
            )
            setSelectedState(item.selected)
            // The listener is set again on every bind, so a recycled row always toggles the bean
            // it currently shows, not an earlier one.
            setDefaultClickListener {
                item.selected = !item.selected
                setSelectedState(item.selected)
                onChangeSelect?.invoke()
            }
        }
    }

    companion object{
        const val defaultIndex=0
    }

}
