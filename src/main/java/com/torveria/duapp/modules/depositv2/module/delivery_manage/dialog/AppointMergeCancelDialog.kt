/*
 * Bottom dialog that cancels appointments for a group of merged orders read from the
 * "extra_merge_data" arguments list, shown as selectable BatchCancelItemView rows.
 * createCustomContent must run before setupContent, because it assigns binding2, which
 * setupContent reads. On confirm, an empty selection only shows a toast. Selecting every row calls
 * onFullCancel, and selecting some calls onPartialCancel and then dismisses.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.display.ScreenUtils
import com.melnetec.seller.R
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView
import com.torveria.duapp.modules.deposit.databinding.DialogAppointMergeCancelViewBinding
import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.OrderListBean
import com.torveria.duapp.modules.depositv2.module.delivery_manage.view.BatchCancelItemView
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.widget.batch.BatchAdapter

class AppointMergeCancelDialog : AsBaseBottomDialog() {
    /**
     * Null when there are no arguments or the key is absent; setupContent then shows no rows.
     */
    private val orderList: List<OrderListBean>? by lazy {
        arguments?.getParcelableArrayList<OrderListBean>("extra_merge_data")
    }

    /**
     * Set by the caller; if left null, a partial confirm just dismisses.
     */
    var onPartialCancel: ((List<OrderListBean>) -> Unit)? = null

    var onFullCancel: ((List<OrderListBean>) -> Unit)? = null

    override fun getAutoFit(): MallBaseBottomDialog.AutoFit = MallBaseBottomDialog.AutoFit.Disable
    /**
     * The content height is fixed at 500dp, and auto-fit is disabled.
     */
    override fun getContentHeight(): Int = ScreenUtils.dpToPx(500)

    override fun createCustomContent(inflater: LayoutInflater, group: ViewGroup?): ViewBinding {
        val view = inflater.inflate(2131493164, group, false)
        // The view is added to group by hand, and group!! throws if no parent is given.
        group!!.addView(view)
        // missingId tracks the lookup in progress, so the exception names the first view not
        // found. For example, if the RecyclerView exists but tvCancelTips does not, the message
        // names tvCancelTips.
        var missingId = R.id.rvMergeProduct
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvMergeProduct)
        if (recyclerView != null) {
            missingId = R.id.tvCancelTips
            // the tip view is only checked for presence
            if (ViewBindings.findChildViewById<ShapeTextView>(view, R.id.tvCancelTips) != null) {
                binding2 = DialogAppointMergeCancelViewBinding(view as LinearLayout, recyclerView)
                return binding2
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Reading this before createCustomContent has assigned it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding2: DialogAppointMergeCancelViewBinding

    override fun setupContent() {
        setTitleText("取消预约")
        setNegativeButtonText("暂不取消")
        setPositiveButtonText("取消预约")

        // Each OrderListBean item is drawn as a BatchCancelItemView, created from the parent's
        // context.
        adapter.delegate.registerView(OrderListBean::class.java) { BatchCancelItemView(it.context) }
        binding2.recyclerView.setAdapter(adapter)
        adapter.setItems(orderList.orEmpty())
    }

    private val adapter = BatchAdapter<OrderListBean>()

    override fun onConfirmClick() {
        // A copy is taken so the callbacks get a list that no longer tracks the adapter's
        // selection.
        val select = adapter.selectedItems.value.toMutableList()
        if (select.isEmpty()) {
            ToastUtils.showToast("请选择取消预约的商品")
        } else if (select.size == orderList?.size) {
            onFullCancel?.invoke(select)
        } else {
            onPartialCancel?.invoke(select)
            dismissAllowingStateLoss()
        }
    }
}
