/*
 * Shows a centered dialog that lists task reward coupons from the fragment argument model, so the
 * merchant can pick one and then claim it or close. initView fills the title and content texts,
 * wires the close icon and the action button, registers the coupon row view, and then loads
 * prizeList into the shared adapter. Row clicks, both button handlers and the action button's
 * enabled state all work on the same adapter items and their selected flags. Before acting, each
 * button sends a click event with the selected award id, the serialized asset id list and a
 * one-based page type.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.dialog

import android.util.ArrayMap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.depositv2.common.dialog.DialogResultCallback
import com.torveria.duapp.modules.du_mall_common.extension.FragmentArgumentLazyProperty
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.widget.DuLinearDividerDecoration
import com.torveria.duapp.modules.mall_seller.databinding.DialogImcTaskCouponBinding
import com.torveria.duapp.modules.mall_seller.http.SellerFacade
import com.torveria.duapp.modules.mall_seller.merchant.center.dialog.model.IMCTaskCouponDialogModel
import com.torveria.duapp.modules.mall_seller.merchant.center.dialog.model.IMCTaskCouponModel
import com.torveria.duapp.modules.mall_seller.merchant.center.dialog.view.IMCCouponItemView
import app.display.ScreenUtils

class IMCTaskCouponDialog : BaseDialogFragment() {
    /**
     * Set in onCreateViewBinding, which must run before initView reads it.
     */
    lateinit var binding: DialogImcTaskCouponBinding

    /**
     * Read lazily from the fragment arguments under this key. Every use here is null-safe, so a
     * missing model leaves the texts and list empty.
     */
    val data: IMCTaskCouponDialogModel? by FragmentArgumentLazyProperty<IMCTaskCouponDialogModel>("task_coupon_model")
    /**
     * Shared by the rows and both click handlers. The current selection lives only in each model's
     * selected flag.
     */
    val adapter = NormalModuleAdapter()

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Boolean
    ): ViewBinding? {
        binding = DialogImcTaskCouponBinding.inflate(inflater, container, false)
        return binding
    }

    override fun initView(view: View?) {
        binding.apply {
            secondText.text = data?.title
            firstText.text = data?.content
            // Hides the content line when the content is null or empty.
            firstText.isVisible = data?.content.orEmpty().isNotEmpty()
            iconFontText.setClickListener {
                // Falls back to an empty id when no row is selected yet, as right after opening.
                val awardId = adapter.items.filterIsInstance<IMCTaskCouponModel>()
                    .firstOrNull { it.selected }?.awardId
                    ?: ""
                val assetIdList = GsonHelper.toJson(data?.prizeList?.map {
                    mapOf("asset_id" to it.awardId)
                }).toString()
                // Converts the zero-based index to one-based, so index 0 gives page type 1, and a
                // missing index also gives 1.
                val pageType = (data?.index ?: 0) + 1
                val params = ArrayMap<String, Any>(8)
                params["block_content_title"] = awardId
                // The icon shows no text, so its event uses this fixed title.
                params["button_title"] = "关闭"
                params["content_info_list"] = assetIdList
                params["page_type"] = pageType
                SensorTracker.track(
                    "trade_seller_block_click",
                    "309", "777", params
                )
                dismiss()
            }
            // Starts enabled only when the first prize has receive equal to false. An empty or
            // null list, or a true or null receive, leaves it disabled until a row is tapped.
            actionShapeText.isEnabled =
                data?.prizeList?.firstOrNull()?.receive == false &&
                        !(data?.prizeList.isNullOrEmpty())
            actionShapeText.setDefaultClickListener {
                val awardId = adapter.items.filterIsInstance<IMCTaskCouponModel>()
                    .firstOrNull { it.selected }?.awardId ?: ""
                // The button's current text is reported as its title.
                val actionName = actionShapeText.text.toString()
                val assetIdList = GsonHelper.toJson(data?.prizeList?.map {
                    mapOf("asset_id" to it.awardId)
                }).toString()
                val pageType = (data?.index ?: 0) + 1
                val params = ArrayMap<String, Any>(8)
                params["block_content_title"] = awardId
                params["button_title"] = actionName
                params["content_info_list"] = assetIdList
                params["page_type"] = pageType
                SensorTracker.track(
                    "trade_seller_block_click",
                    "309", "777", params
                )
                // The branch is chosen by the first prize's receive flag, not by the selected row.
                // When the flag is true, receivePrize is called only if a row is selected and the
                // fragment is still attached to an activity; otherwise the tap does nothing more.
                if (data?.prizeList?.firstOrNull()?.receive == true) {
                    val selectedItem = adapter.items.filterIsInstance<IMCTaskCouponModel>()
                        .firstOrNull { it.selected }
                    if (selectedItem != null) {
                        activity?.also { act ->
                            SellerFacade.receivePrize(
                                data?.taskId,
                                selectedItem.awardId, selectedItem.benefitTemplateId,
                                DialogResultCallback(act, this@IMCTaskCouponDialog)
                            )
                        }
                    }
                } else {
                    // In every other case the button only closes the dialog.
                    dismiss()
                }
            }

            // Each coupon row selects itself on click and enables the confirm button
            adapter.delegate.registerView(
                IMCTaskCouponModel::class.java, 1, null, -1, true, null, null, null, null
            ) { parent ->
                IMCCouponItemView(requireContext()).apply {
                    // Rows are matched by benefitTemplateId, so rows sharing an id are selected
                    // together. notifyDataSetChanged redraws every row with its new state.
                    itemClick = {
                        adapter.items.filterIsInstance<IMCTaskCouponModel>().forEach { model ->
                            model.selected =
                                it.benefitTemplateId == model.benefitTemplateId
                        }
                        adapter.notifyDataSetChanged()
                        actionShapeText.isEnabled = true
                    }
                }
            }

            couponRecyclerView.layoutManager = LinearLayoutManager(context)
            // Adds a 6dp gap between coupon rows.
            couponRecyclerView.addItemDecoration(
                DuLinearDividerDecoration(
                    requireContext(),
                    dividerSize = ScreenUtils.dpToPx(6f)
                )
            )
            couponRecyclerView.adapter = adapter
            // Items are set after the row view is registered, so the adapter can build them. A
            // null list leaves the adapter empty.
            data?.prizeList?.let {
                adapter.setItems(it)
            }
        }
    }

    override fun setupWindow() {
        dialog?.window?.also {
            // The 30dp side padding keeps the full-width window away from the screen edges.
            it.decorView.setPadding(ScreenUtils.dpToPx(30f), 0, ScreenUtils.dpToPx(30f), 0)
            val wlp = it.attributes
            wlp.gravity = Gravity.CENTER
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Uses a fixed 390dp height regardless of how many coupons there are.
            wlp.height = ScreenUtils.dpToPx(390f)
            it.attributes = wlp
        }
    }

    companion object
}
