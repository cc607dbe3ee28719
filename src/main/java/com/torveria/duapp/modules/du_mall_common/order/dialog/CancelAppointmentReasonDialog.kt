/*
 * Shows a bottom sheet where the user picks one cancellation reason and returns that reason's id
 * through onReasonSelected when they confirm. Reasons come lazily from the fragment arguments.
 * Each one is stamped with eaNo and the order id list, then bound to a DuModuleAdapter whose row
 * views report taps. A tap makes that row the only selected one, stores its id and name, and
 * enables confirm. Each resume and each button click sends an analytics event carrying the order
 * id list.
 */
package com.torveria.duapp.modules.du_mall_common.order.dialog

import android.graphics.drawable.Drawable
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.DuModuleAdapter
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.databinding.DialogCancelReservationReasonViewBinding
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.model.CancelAppointmentReasonModel
import com.torveria.duapp.modules.du_mall_common.order.view.AppointmentReasonView
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker

/**
 * 取消预约原因选择弹框
 */
class CancelAppointmentReasonDialog : MallBaseBottomDialog() {

    /**
     * Assigned in onCreateViewBinding and read throughout initView, so binding creation must run
     * before initView.
     */
    private lateinit var binding: DialogCancelReservationReasonViewBinding
    /**
     * Receives selectedId when confirm is tapped, before the dialog dismisses.
     */
    var onReasonSelected: ((Int) -> Unit)? = null
    private var selectedName: String? = null

    // 列表数据
    private val reasonAdapter: DuModuleAdapter by lazy { DuModuleAdapter() }
    /**
     * Null when the arguments or the key are missing, and then the list is shown empty.
     */
    private val reasonList: ArrayList<CancelAppointmentReasonModel>? by lazy { arguments?.getParcelableArrayList("key_reason_data") }
    private val eaNo: String? by lazy { arguments?.getString("key_ea_no") }
    private val orderIdList: String? by lazy { arguments?.getString("order_id_list") }

    // 内部使用
    private var selectedId: Int = -1

    /**
     * A null block content is sent as an empty string.
     */
    private fun trackClick(blockContent: String?, title: String) {
        SensorTracker.track("trade_schedule_pickup_click", "2051", "1003", ArrayMap<String, Any>(8).apply {
            put("block_content_title", blockContent ?: "")
            put("button_title", title)
            put("order_id_list", orderIdList ?: "")
        })
    }

    override fun onResume() {
        super.onResume()
        SensorTracker.track("trade_schedule_pickup_pageview", "2051", "", ArrayMap<String, Any>(8).apply {
            put("order_id_list", orderIdList ?: "")
        })
    }

    override fun getAutoFit(): AutoFit = AutoFit.Content

    override fun getBackgroundDrawable(): Drawable? {
        // Returns null if the fragment has no context, for example when it is not attached.
        context?.let { return ContextCompat.getDrawable(it, 2131230875) }
        return null
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, autoAttach: Boolean
    ): ViewBinding {
        return DialogCancelReservationReasonViewBinding.inflate(inflater, container, autoAttach).also { binding = it }
    }

    override fun initView(view: View?) {
        // 默认不可点击
        binding.tvConfirm.isEnabled = false
        // 是否展示后退按钮
        val canBack = arguments?.getBoolean("key_show_back") ?: false
        // Back and close are mutually exclusive: key_show_back true shows only back, and the
        // default false shows only close.
        binding.imgBack.visibility = if (canBack) View.VISIBLE else View.GONE
        binding.imgClose.visibility = if (canBack) View.GONE else View.VISIBLE

        // recyclerview
        reasonAdapter.delegate.registerView(CancelAppointmentReasonModel::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            AppointmentReasonView(parent.context, null, 0) { model ->
                trackClick(model.name, "勾选")
                selectedName = model.name
                // Clearing every flag keeps exactly one item selected. The full refresh is needed
                // because the previously selected position is not tracked.
                reasonList?.forEach { it.isSelected = false }
                model.isSelected = true
                selectedId = model.id
                reasonAdapter.notifyDataSetChanged()
                // This is the only place confirm becomes enabled, so selectedId has left its
                // initial -1 before confirm can fire.
                binding.tvConfirm.isEnabled = true
            }
        }
        binding.rvReason.adapter = reasonAdapter
        // Models are stamped before setItems so every row is bound with eaNo and the order ids.
        reasonList?.forEach {
            it.eaNo = eaNo
            it.orderList = orderIdList
        }
        reasonAdapter.setItems(reasonList ?: arrayListOf())

        // listener
        binding.imgBack.setDefaultClickListener { dismiss() }
        binding.imgClose.setDefaultClickListener { dismiss() }
        binding.tvCancel.setDefaultClickListener {
            trackClick("", "再想想")
            dismiss()
        }
        binding.tvConfirm.setDefaultClickListener {
            trackClick(selectedName, "确认取消")
            onReasonSelected?.invoke(selectedId)
            dismiss()
        }
    }

    companion object {
        const val DEFAULT_ID = 0
    }

}
