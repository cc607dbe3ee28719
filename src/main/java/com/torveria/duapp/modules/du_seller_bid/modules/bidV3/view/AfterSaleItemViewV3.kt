/*
 * Renders one after-sale option card from a DetailModel: title, icon, a border marking selection,
 * and a hint text that may carry a hyperlink. update picks a disabled or an enabled look, and only
 * enabled items with canChange get a click handler that reports to clickCallback. bindHintText
 * chooses the hint from the activity-scoped SellerBidVMV3. A one-shot layout listener then renders
 * it into tvHintLine and, in a posted task, keeps that line or switches to tvHint when the line is
 * cut off or has no layout.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import app.display.ScreenUtils
import app.router.RouterHelper
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel
import com.torveria.duapp.modules.du_mall_common.noback.model.DetailModel
import com.torveria.duapp.modules.du_mall_common.utils.TextHyperlinkHelper
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutNewBidAfterSalesItemV3Binding
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.vm.SellerBidVMV3

/**
 * clickCallback gets the model plus a pair of innerChoice (0 when null) and title (empty when
 * null).
 */
class AfterSaleItemViewV3(context: Context, private val clickCallback: (DetailModel, Pair<Int, String>) -> Unit) : AbsModuleView<Any>(context) {

    /**
     * Must be set by createViewBinding before update runs, since every other member reads it.
     */
    lateinit var binding: LayoutNewBidAfterSalesItemV3Binding

    /**
     * This is the same activity-scoped instance the BaseBidViewV3 sections get, and it is fetched
     * from the activity's store only on first access.
     */
    private val vm: SellerBidVMV3 by requireActivity().let { activity ->
        ViewModelLazy(SellerBidVMV3::class, { activity.viewModelStore }, { activity.defaultViewModelProviderFactory })
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, mount: Boolean): ViewBinding? {
        return LayoutNewBidAfterSalesItemV3Binding.inflate(inflater, parent, false).also { binding = it }
    }


    override fun update(data: Any) {
        // Any data other than a DetailModel throws ClassCastException here.
        val detailModel = data as DetailModel
        super.update(detailModel)
        binding.apply {
            // Clears a listener left from an earlier update, so disabled cards and cards without
            // canChange stay unclickable.
            this@AfterSaleItemViewV3.setOnClickListener(null)
            if (detailModel.disabledFlag == true) {
                valueText.text = detailModel.title
                valueText.setTextColor(Color.parseColor("#AAAABB"))
                // Disabled cards use the third icon, enabled ones the first when selected and the
                // second otherwise; a short or null list loads null.
                itemImage.loadUrl(detailModel.iconList?.getOrNull(2)).start()
                updateBorderStyle(detailModel.selected == true)
                bindHintText(detailModel, Color.parseColor("#AAAABB"))
            } else {
                updateBorderStyle(detailModel.selected == true)
                valueText.text = detailModel.title
                valueText.setTextColor(Color.parseColor("#14151a"))
                itemImage.loadUrl(if (detailModel.selected == true) { detailModel.iconList?.getOrNull(0) } else {
                    detailModel.iconList?.getOrNull(1)
                }).start()
                // 默认可修改，在点击
                if (detailModel.canChange == true) {
                    this@AfterSaleItemViewV3.setDefaultClickListener {
                        val title = detailModel.innerChoice ?: 0
                        clickCallback.invoke(detailModel,
                            Pair<Int, String>(title,
                                detailModel.title ?: "")
                        )
                        // Only this card's border changes here; other cards keep theirs until
                        // their own update runs.
                        updateBorderStyle(true)
                    }
                }
                bindHintText(detailModel, Color.parseColor("#7F7F8E"))
            }
        }
    }

    private fun bindHintText(
        detailModel: DetailModel,
        titleTextColor: Int
    ) {
        // Example: with limit price 0, forceAfterSaleDesc "A" and desc "B", the hint is "A"; with
        // a positive limit price and forceAfterMode not true, it is "B".
        val desc = if (vm.afterSaleLimitPrice > 0) {
            if (detailModel.forceAfterMode == true) {
                detailModel.forceAfterSaleDesc ?: ""
            } else {
                detailModel.desc ?: ""
            }
        } else {
            if (!detailModel.forceAfterSaleDesc.isNullOrEmpty()) {
                detailModel.forceAfterSaleDesc ?: ""
            } else {
                detailModel.desc ?: ""
            }
        }
        // Colors are set before the empty check, so they apply even when both hint views end up
        // hidden.
        binding.tvHint.setTextColor(titleTextColor)
        binding.tvHintLine.setTextColor(titleTextColor)
        if (desc.isEmpty()) {
            binding.tvHintLine.visibility = View.GONE
            binding.tvHint.visibility = View.GONE
            return
        }
        // Rendering waits for the root's next layout pass, so the ellipsis check sees the laid-out
        // width.
        binding.root.addOnLayoutChangeListener(EllipsizeLayoutListener(this@AfterSaleItemViewV3, detailModel, desc))
    }

    private class EllipsizeLayoutListener(val view: AfterSaleItemViewV3, val model: DetailModel, val fullText: String): View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // A null view returns before unregistering, so the listener stays attached for the
            // next layout change.
            val v2 = v ?: return
            v2.removeOnLayoutChangeListener(this)
            TextHyperlinkHelper.render(
                view.binding.tvHintLine,
                fullText,
                listOfNotNull(model.hyperlink),
                false,
                object : Function2<TextHyperlinkModel, String, Unit> {
                    override fun invoke(hyperlink: TextHyperlinkModel, fullText: String) {
                        if (!hyperlink.url.isNullOrEmpty()) {
                            RouterHelper.openUrlWithBundle(view.context, hyperlink.url, null)
                        }
                    }
                }
            )
            // Once the text is laid out, a cut-off title moves to the hint block.
            view.binding.tvHintLine.post {
                    val subtitle = view.binding.tvHintLine.layout

                    // the last line reports how many characters were cut off
                    if (subtitle == null || (subtitle.lineCount > 0 && subtitle.getEllipsisCount(subtitle.lineCount - 1) > 0)) {
                        showHintBlock(view, model, fullText)
                    } else {
                        showTitle(view)
                    }
            }
        }
    }

    companion object {
        @JvmStatic
        fun showHintBlock(view: AfterSaleItemViewV3, model: DetailModel, fullText: String) {
            // Exactly one of the two hint views is left visible; tvHint renders the full text with
            // HintTextLinkCallback, which opens links the same way as the inline callback above.
            view.binding.tvHintLine.visibility = View.GONE
            view.binding.tvHint.visibility = View.VISIBLE
            TextHyperlinkHelper.render(
                view.binding.tvHint,
                fullText,
                listOfNotNull(model.hyperlink),
                false,
                HintTextLinkCallback(view)
            )
        }

        private fun showTitle(
            view: AfterSaleItemViewV3
        ) {
            view.binding.tvHintLine.visibility = View.VISIBLE
            view.binding.tvHint.visibility = View.GONE
        }
    }




    /**
     * Selected gives a 1dp dark stroke, otherwise a 0.7dp light one; attributes are edited in
     * place, so applyBackground rebuilds the drawable.
     */
    private fun updateBorderStyle(isSelect: Boolean) {
        val shapeHelper = binding.infoContainer.shapeViewHelper
        if (isSelect) {
            shapeHelper.attributes.strokeWidth = ScreenUtils.dpToPx(1).toFloat()
            shapeHelper.setNormalStrokeColor(Color.parseColor("#2B2C3C"))
        } else {
            shapeHelper.attributes.strokeWidth = ScreenUtils.dpToPx(0.7f).toFloat()
            shapeHelper.setNormalStrokeColor(Color.parseColor("#E6E6EB"))
        }
        //刷新
        shapeHelper.applyBackground()
    }

}
