/*
 * Shows a bottom dialog listing express orders from a CheckMergeDeliveOrderModel and lets the user
 * pick one of them for a merge request. initView sets up the list and registers a row view for
 * EaModel and one for MergeDeliveTipsModel. It then fills the adapter from the model and wires
 * three click listeners. The listener on d starts disabled and is enabled once a row is selected.
 * That selection is kept in selectedEaNo and expressInfo, which the d click sends to
 * SellerDeliveryFacade.mergeDeliveOrder and to click tracking.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.dialog

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.extension.FragmentArgumentLazyProperty
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.widget.DuLinearDividerDecoration
import com.torveria.duapp.modules.seller_order.http.SellerDeliveryFacade
import com.torveria.duapp.modules.seller_order.module.databinding.DialogMergeDeliveViewBinding
import com.torveria.duapp.modules.seller_order.module.delivery.model.CheckMergeDeliveOrderModel
import com.torveria.duapp.modules.seller_order.module.delivery.model.EaModel
import com.torveria.duapp.modules.seller_order.module.delivery.view.MergeDeliveDialogItemView
import com.torveria.duapp.modules.seller_order.module.delivery.view.MergeDeliveDialogTipsView
import com.torveria.duapp.modules.seller_order.module.delivery.view.MergeDeliveTipsModel
import app.display.ScreenUtils

class MergeDeliveDialog : MallBaseBottomDialog() {

    val model: CheckMergeDeliveOrderModel? by FragmentArgumentLazyProperty("CheckMergeDeliveOrderModel")
    val bizType: Int? by FragmentArgumentLazyProperty("bizType")

    private val adapter = NormalModuleAdapter()
    /**
     * Null until a row is selected, which is why d stays disabled until then.
     */
    private var selectedEaNo: String? = null
    /**
     * Built as company, full-width colon, expressNo; for example company "A" and expressNo "123"
     * give "A：123", sent as block_content_id on the confirm click.
     */
    private var expressInfo: String? = null

    /**
     * Assigned in onCreateViewBinding; as a lateinit, reading it before that assignment throws.
     */
    private lateinit var binding: DialogMergeDeliveViewBinding

    override fun initView(contentView: View?) {
        // With no context, every later step is skipped, including list setup and click listeners.
        val ctx = contentView?.context ?: return

        binding.c.layoutManager = LinearLayoutManager(ctx)
        val decoration = DuLinearDividerDecoration(
            context = ctx,
            orientation = RecyclerView.VERTICAL,
            dividerSize = ScreenUtils.dpToPx(8)
        )
        binding.c.addItemDecoration(decoration)

        // The row callback records the chosen order and enables d. notifyDataSetChanged then
        // redraws every row, so the rows unchecked in the loop refresh too.
        adapter.delegate.registerView(EaModel::class.java, 1, null, -1, true, null, null, null, null) {
            MergeDeliveDialogItemView(ctx).apply {
                itemViewSelected = {
                    selectedEaNo = it.eaNo
                    expressInfo = it.company.plus("：").plus(it.expressNo)
                    binding.d.isEnabled = true

                    // only one express order may stay checked
                    adapter.items.forEach { item ->
                        if (item is EaModel && item != it && item.isChecked) {
                            // The check uses !=, which is equals, not identity, so a row equal to
                            // the selected one stays checked.
                            item.isChecked = false
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }
        adapter.delegate.registerView(MergeDeliveTipsModel::class.java, 1, null, -1, true, null, null, null, null) {
            MergeDeliveDialogTipsView(ctx)
        }
        binding.c.adapter = adapter

        // A null model leaves the list empty and the title unset; otherwise the tips row, added
        // only for non-empty tips, comes before the express orders.
        model?.let { model ->
            binding.f.text = model.title
            val list = mutableListOf<Any>()
            if (model.tips.isNullOrEmpty().not()) {
                list.add(MergeDeliveTipsModel(model.tips))
            }
            model.list?.let { eaModels -> list.addAll(eaModels) }
            adapter.replaceItems(list)
        }

        binding.b.setDefaultClickListener {
            dismiss()
        }

        // Sends no block id, so the tracked block_content_id is an empty string.
        binding.e.setDefaultClickListener {
            trackPickupClick(null, "继续预约")
            dismiss()
        }

        // Set after the listeners are wired; only the row selection callback enables it again.
        binding.d.isEnabled = false
        binding.d.setDefaultClickListener {
            trackPickupClick(expressInfo, "确认合并")

            // orderNoList and bizType are passed even when null, and this listener does not
            // dismiss the dialog.
            SellerDeliveryFacade.mergeDeliveOrder(
                model?.orderNoList,
                selectedEaNo,
                this@MergeDeliveDialog.bizType,
                MergeDeliveCallback(this@MergeDeliveDialog)
            )
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachRoot: Boolean
    ): ViewBinding? {
        binding = DialogMergeDeliveViewBinding.inflate(inflater, container, attachRoot)
        return binding
    }

    override fun getBackgroundDrawable(): Drawable? {
        return context?.let {
            ContextCompat.getDrawable(it, R.drawable.shape_white_top_16dp)
        }
    }

    override fun getContentHeight(): Int {
        // 80 percent of the screen height, truncated; for a 2001 px screen this gives 1600.
        return (ScreenUtils.screenHeight * 0.8f).toInt()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so one dialog can log exposure more than once.
        trackPickupExposure()
    }

    /**
     * 弹窗曝光埋点
     */
    private fun trackPickupExposure() {
        // A source of "single" picks the first label; any other value, null included, picks the
        // second.
        val title = model?.title ?: ""
        SensorTracker.track(
            "trade_schedule_pickup_exposure",
            "1215",
            "",
            ViewHelper.createArrayMap(
                8,
                "block_content_title",
                title,
                "source_name",
                if (model?.source == "single") "单个发货" else "批量发货"
            )
        )
    }

    /**
     * 弹窗点击埋点
     */
    private fun trackPickupClick(blockContentId: String?, buttonTitle: String?) {
        val blockId = blockContentId ?: ""
        val sourceName = if (model?.source == "single") "单个发货" else "批量发货"
        SensorTracker.track(
            "trade_schedule_pickup_click",
            "1215",
            "520",
            ViewHelper.createArrayMap(8, "block_content_id", blockId, "button_title", buttonTitle).apply {
                // Added after the map is created, so the map holds three entries while its initial
                // capacity argument is 8.
                put("source_name", sourceName)
            }
        )
    }

}
