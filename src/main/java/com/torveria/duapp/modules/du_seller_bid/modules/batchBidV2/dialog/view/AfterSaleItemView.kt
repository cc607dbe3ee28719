/*
 * Renders one after-sale option row: title, state icon, selected border, and a hint whose wording
 * depends on a countdown supplied by the host. update() sets colours, icon and tap handling from
 * the model's disabled, selected and canChange flags, then calls bindHintText. bindHintText waits
 * for the next layout pass to check whether the hint fits beside the title on one line, and
 * otherwise shows it through showHintBlock. A tap is reported through innerChoiceListener and
 * marks the row selected locally; the model is not changed here.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.view

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.noback.model.DetailModel
import com.torveria.duapp.modules.du_mall_common.utils.StaticLayoutUtils
import com.torveria.duapp.modules.du_mall_common.utils.TextHyperlinkHelper
import com.torveria.duapp.modules.du_seller_bid.databinding.DialogBidAfterSalesItemV2Binding
import app.display.ScreenUtils
import app.router.RouterHelper

/**
 * countdownProvider is read on every hint binding, so its value at that moment picks the text;
 * innerChoiceListener receives the tapped model, its innerChoice (0 when null) and its title (""
 * when null).
 */
class AfterSaleItemView(
    context: Context, val countdownProvider: () -> Long, val innerChoiceListener: (DetailModel, Pair<Int, String>) -> Unit
) : AbsModuleView<Any?>(
    context, null, 0
) {
    /**
     * Assigned only in createViewBinding, and read by every other method, so those must run after
     * inflation.
     */
    lateinit var binding: DialogBidAfterSalesItemV2Binding

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, attach: Boolean
    ): ViewBinding? {
        return DialogBidAfterSalesItemV2Binding.inflate(inflater, container, false)
            .also { binding = it }
    }

    /**
     * 绑定提示文案；倒计时结束时优先使用强制售后文案，否则根据 forceAfterMode 决定使用强制售后文案或普通文案
     */
    fun bindHintText(data: DetailModel, color: Int) {
        // With the countdown at 0 and forceAfterSaleDesc empty, desc is used; with the countdown
        // at 5000 and forceAfterMode false, desc is used even when forceAfterSaleDesc is set; null
        // strings become "".
        val desc = if (countdownProvider.invoke() <= 0L) {
            if (data.forceAfterSaleDesc.isNullOrEmpty()) {
                data.desc.orEmpty()
            } else {
                data.forceAfterSaleDesc.orEmpty()
            }
        } else {
            if (data.forceAfterMode) {
                data.forceAfterSaleDesc.orEmpty()
            } else {
                data.desc.orEmpty()
            }
        }
        binding.tvHint.setTextColor(color)
        binding.tvHintLine.setTextColor(color)
        // An empty hint hides both the inline and the block view, so no text from a previous
        // binding stays visible.
        if (desc.isEmpty()) {
            binding.tvHintLine.isVisible = false
            binding.tvHint.isVisible = false
        } else {
            // 布局完成后测量标题行剩余宽度，能单行放下则在标题行内显示，否则降级为单独的提示区域显示
            fun showPriceOrHint() {
                binding.root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed first so the measurement runs once, on the first layout change
                        // after binding, and not on every later relayout.
                        v.removeOnLayoutChangeListener(this)
                        val parent = binding.tvTitle.parent as? ViewGroup ?: return
                        // Width left beside the title is the parent width minus its horizontal
                        // padding and the widths plus horizontal margins of all visible children
                        // except tvHintLine; e.g. width 300, padding 12+12, a 120px title with 8px
                        // margins: 300-152 = 148. An unmeasured parent gives 0, which goes to the
                        // block.
                        val available = if (parent.width <= 0) 0 else {
                            val pl = parent.paddingLeft
                            val pr = parent.paddingRight
                            var used = pl + pr
                            for (i in 0 until parent.childCount) {
                                val child = parent.getChildAt(i)
                                if (child === binding.tvHintLine) continue
                                if (child.visibility == View.GONE) continue
                                // Children without margin params are counted with zero margins.
                                val lp = child.layoutParams as? ViewGroup.MarginLayoutParams
                                    ?: ViewGroup.MarginLayoutParams(0, 0)
                                used += lp.leftMargin + lp.rightMargin + child.width
                            }
                            (parent.width - used).coerceAtLeast(0)
                        }
                        if (available <= 0) {
                            showHintBlock(data, desc)
                            return
                        }
                        // Ellipsizing is cleared so the inline view does not truncate the text;
                        // the line count is then computed for the whole desc at the available
                        // width.
                        binding.tvHintLine.ellipsize = null
                        val lineCount =
                            StaticLayoutUtils.getLineCount2(binding.tvHintLine, desc, available)
                        // Fitting on one line shows the hint inline and hides the block; a link
                        // opens only when its model carries a non-empty url.
                        if (lineCount <= 1) {
                            binding.tvHintLine.let {
                                TextHyperlinkHelper.render(it,
                                    desc,
                                    listOfNotNull(data.hyperlink),
                                    false) { model, _ ->
                                    if (!model.url.isNullOrEmpty()) {
                                        RouterHelper.openUrlWithBundle(
                                            context, model.url, null
                                        )
                                    }
                                }
                            }
                            binding.tvHintLine.isVisible = true
                            binding.tvHint.isVisible = false
                        } else {
                            showHintBlock(data, desc)
                        }
                    }
                })
            }
            showPriceOrHint()
        }
    }

    /**
     * Shows the hint as its own block, hiding the inline view, with the same link handling as the
     * inline path.
     */
    private fun showHintBlock(data: DetailModel, desc: String) {
        binding.tvHintLine.isVisible = false
        binding.tvHint.isVisible = true
        binding.tvHint.let {
            TextHyperlinkHelper.render(it,
                desc,
                listOfNotNull(data.hyperlink),
                false) { model, _ ->
                if (!model.url.isNullOrEmpty()) {
                    RouterHelper.openUrlWithBundle(context, model.url, null)
                }
            }
        }
    }

    override fun update(data: Any?) {
        val localData = data as DetailModel
        super.update(localData)
        // Clears a listener left by a previous binding, so a disabled or unchangeable row no
        // longer responds to taps.
        setOnClickListener(null)
        // Disabled rows use grey text, iconList[2] and no click listener; the border still follows
        // the selected flag.
        if (localData.disabledFlag == true) {
            binding.tvTitle.text = localData.title
            binding.tvTitle.setTextColor(Color.parseColor("#AAAABB"))
            binding.itemIcon.loadUrl(localData.iconList?.getOrNull(2)).load()
            applySelectedStyle(localData.selected == true)
            bindHintText(localData, Color.parseColor("#AAAABB"))
        } else {
            applySelectedStyle(localData.selected == true)
            binding.tvTitle.text = localData.title
            binding.tvTitle.setTextColor(Color.parseColor("#14151a"))
            // iconList index 0 is the selected icon and 1 the unselected one; a missing list or
            // index passes null to loadUrl.
            binding.itemIcon.loadUrl(
                if (localData.selected == true) localData.iconList?.getOrNull(0) else localData.iconList?.getOrNull(
                    1
                )
            ).load()
            // A tap reports the choice and draws the selected border at once, before any new
            // update arrives.
            if (localData.canChange == true) {
                setDefaultClickListener {
                    innerChoiceListener.invoke(localData, (localData.innerChoice ?: 0) to (localData.title ?: ""))
                    applySelectedStyle(true)
                }
            }
            bindHintText(localData, Color.parseColor("#7F7F8E"))
        }
    }

    /**
     * 应用选中/未选中的外观样式（边框宽度与边框颜色）
     */
    fun applySelectedStyle(selected: Boolean) {
        // Selected rows get a 1dp dark stroke and others a 0.7dp light one; applyBackground
        // redraws the shape with the changed attributes.
        binding.infoLayout.shapeViewHelper.apply {
            if (selected) {
                this.attributes.strokeWidth = ScreenUtils.dpToPx(1).toFloat()
                this.setNormalStrokeColor(Color.parseColor("#2B2C3C"))
            } else {
                this.attributes.strokeWidth = ScreenUtils.dpToPx(0.7f).toFloat()
                this.setNormalStrokeColor(Color.parseColor("#E6E6EB"))
            }
        }.applyBackground()
    }
}
