package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import callback2.Callback2
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.setPadding
import com.torveria.duapp.modules.mall_seller.databinding.LayoutMoreHistoryNodesV3Binding
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.viewmodel.AskPriceDetailViewModel2
import app.display.ScreenUtils as DensityUtils

/**
 * 更多操作历史节点
 */
class APDMoreHistoryNodesViewV3 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<ProgressState>(context, attrs, defStyleAttr), Callback2 {

    lateinit var binding: LayoutMoreHistoryNodesV3Binding

    // ViewModel shared with the hosting activity
    private val viewModel: AskPriceDetailViewModel2 by requireActivity().let { activity ->
        ViewModelLazy(
            AskPriceDetailViewModel2::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        )
    }

    override fun run() {

    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        // Inflated unattached, whatever attachToParent says. binding is assigned here because
        // update() reads it and would throw if this had not run first.
        binding = LayoutMoreHistoryNodesV3Binding.inflate(inflater, parent, false)
        return binding
    }

    override fun update(data: ProgressState) {
        super.update(data)
        binding.tvMoreHistoryNodes.text = getStringRes(R.string.ask_price_detail_text_more_nodes)
        // The listener is replaced on every update, so only one is active. A tap only sets the
        // shared flag to true; nothing here resets it.
        binding.tvMoreHistoryNodes.setDefaultClickListener {
            viewModel.expandHistoryNodes.value = true
        }
        // Each branch sets both color and gap, so a reused view never keeps the other state's line
        // style.
        if(data.isAnimating) {
            binding.line.lineColor = Color.parseColor("#C7C7D7")
            binding.line.dashGap = 2f
        } else {
            binding.line.lineColor = Color.parseColor("#AAAABB")
            binding.line.dashGap = 0f
        }
        // Expanded adds 10dp bottom padding and 2dp bottom corners. Collapsed sets all three back
        // to 0, so one state never leaks into the other.
        if(data.isExpanded) {
            binding.tvMoreHistoryNodes.setPadding(bottom = DensityUtils.dp2px(10f))
            val shapeViewHelper = binding.contentLayout.shapeViewHelper
            val radius = 2f
            // dp2px gives whole pixels, and the radius fields are Float.
            shapeViewHelper.attributes.rightBottomRadius = DensityUtils.dp2px(radius).toFloat()
            shapeViewHelper.attributes.leftBottomRadius = DensityUtils.dp2px(radius).toFloat()
            shapeViewHelper.refresh()
        } else {
            binding.tvMoreHistoryNodes.setPadding(bottom = 0)
            val shapeViewHelper = binding.contentLayout.shapeViewHelper
            val attributes = shapeViewHelper.attributes
            attributes.rightBottomRadius = 0f
            attributes.leftBottomRadius = 0f
            shapeViewHelper.refresh()
        }
    }
}
