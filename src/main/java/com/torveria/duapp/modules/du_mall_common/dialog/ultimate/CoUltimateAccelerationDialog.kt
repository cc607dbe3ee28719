/*
 * Shows the ultimate-acceleration bottom sheet: it reads a CoAccelerateFloatLayerModel from the
 * fragment arguments, deep-copies it, and lists the copy's arrive-aging header, cost-detail rows
 * and service introduction in a RecyclerView. The header view edits isSelected on the copy as the
 * user taps. Confirm writes only that flag back to the argument model and dismisses, while close
 * just dismisses. binding is set in createCustomContent and used in setupContent, so that call
 * order is required.
 */
package com.torveria.duapp.modules.du_mall_common.dialog.ultimate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.display.ScreenUtils
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.component.recyclerview.LinearItemDecoration
import com.torveria.duapp.common.ui.databinding.CommonFragmentListBinding
import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.setRecyclerBottomPadding
import com.torveria.duapp.modules.du_mall_common.model.add_info.CoAccelerateFloatLayerModel
import com.torveria.duapp.modules.du_mall_common.model.add_info.CoUltimateAccelerationArriveAgingModel
import com.torveria.duapp.modules.du_mall_common.model.add_info.CoUltimateAccelerationCostDetailModel
import com.torveria.duapp.modules.du_mall_common.model.add_info.CoUltimateAccelerationIntroModel
import com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsBaseBottomDialog

/**
 * 极速配达浮层
 */
class CoUltimateAccelerationDialog: AsBaseBottomDialog() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Read once, on first access; null when there are no arguments or no value under KEY_DATA.
     */
    private val originData: CoAccelerateFloatLayerModel? by lazy {
        arguments?.getParcelable("KEY_DATA")
    }

    // Working copy, so the original arguments stay untouched while the user toggles options
    private val accelerateFloatLayerModel: CoAccelerateFloatLayerModel? by lazy {
        originData?.deepCopy()
    }

    private lateinit var binding: CommonFragmentListBinding

    private val adapter = NormalModuleAdapter()

    override fun isMergeCancelDialog(): Boolean {
        return true
    }

    /**
     * Only arriveAging.isSelected is carried back to the argument model; a null flag, as when the
     * copy has no arriveAging, leaves the original unchanged.
     */
    override fun onConfirmClick() {
        val selected = accelerateFloatLayerModel?.arriveAging?.isSelected
        if (selected != null) originData?.arriveAging?.isSelected = selected
        dismiss()
    }

    override fun createCustomContent(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        val view = inflater.inflate(R.layout.common_fragment_list, container, false)
        // The view is inflated unattached and then added by hand, so container must be non-null
        // here or the !! throws.
        container!!.addView(view)
        binding = CommonFragmentListBinding.bind(view)
        return binding
    }

    /**
     * Dismissing here skips the copy-back in onConfirmClick, so toggles made since opening are not
     * kept on the argument model.
     */
    override fun onCloseClick() {
        dismiss()
    }

    override fun setupContent() {
        setTitleText(accelerateFloatLayerModel?.title ?: "")
        setPositiveButtonText(getStringRes(R.string.confirm))
        adapter.delegate.registerView(CoUltimateAccelerationArriveAgingModel::class.java,
            1, null, -1, true, null, null, null, null) {
            CoUltimateAccelerationHeaderView(requireContext()) {
                // The header view already stores the selection on the model
            }
        }
        adapter.delegate.registerView(CoUltimateAccelerationCostDetailModel::class.java,
            1, null, -1, true, null, null, null, null) {
            CoUltimateAccelerationItemView(requireContext())
        }
        adapter.delegate.registerView(CoUltimateAccelerationIntroModel::class.java,
            1, null, -1, true, null, null, null, null) {
            CoUltimateAccelerationTipView(requireContext())
        }
        
        binding.recyclerView.setRecyclerBottomPadding(ScreenUtils.dpToPx(20))
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(
            LinearItemDecoration(
                ContextCompat.getColor(binding.recyclerView.context, R.color.color_divider),
                ScreenUtils.dpToPx(0.5f)
            )
        )

        binding.recyclerView.adapter = adapter
        // Items keep a fixed order: header, then each cost-detail row, then the tip; for example a
        // header, two cost rows and an introduction give four items, and a null model gives an
        // empty list.
        val items = arrayListOf<Any>()
        accelerateFloatLayerModel?.arriveAging?.also {
            items.add(it)
        }
        items.addAll(accelerateFloatLayerModel?.costDetail ?: emptyList())
        accelerateFloatLayerModel?.serviceIntroduction?.also {
            // The introduction is wrapped so that its class matches the one registered for
            // CoUltimateAccelerationTipView.
            items.add(CoUltimateAccelerationIntroModel(it))
        }
        adapter.setItems(items)
    }
}
