/*
 * Shows a panel that lists SKU models with check boxes, and slides its content up and down with a
 * translation animation. showSkus marks every model as selected and rebinds the whole list. Each
 * row is a SellerSelectSkuItemView whose click is passed on through skuClick. toggle and hide keep
 * the show flag, start the matching animation and report the new state through
 * visibleStatusCallback. The close icon calls hide.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell.views

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import com.torveria.duapp.common.component.module.DuModuleAdapter
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.widget.DuLinearDividerDecoration
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutSellerSelectAllSkuBinding
import com.torveria.duapp.modules.du_seller_bid.modules.sell.model.SellSkuBuyItemModel
import app.display.ScreenUtils

class SellerDialogSelectAllSkuView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    @JvmField val binding: LayoutSellerSelectAllSkuBinding

    var skuClick: ((SellSkuBuyItemModel) -> Unit)? = null

    var visibleStatusCallback: ((show: Boolean) -> Unit)? = null

    private val adapter: DuModuleAdapter by lazy {
        DuModuleAdapter()
    }

    private val openAnimation by lazy {
        // The content starts 520dp below its resting place (translationY 520dp to 0) and slides up
        // in 150 ms. The animator is built on first use and reused after that.
        val startY = ScreenUtils.dpToPx(520).toFloat()
        val animation = ObjectAnimator.ofFloat(binding.clRootContent, View.TRANSLATION_Y, startY, 0f)
        animation.duration = 150
        animation.addListener(FadeInAnimatorListener(this))
        animation
    }

    private val closeAnimation by lazy {
        val startY = ScreenUtils.dpToPx(520).toFloat()
        // This mirrors openAnimation, running from 0 to 520dp so the content slides back down.
        val animation = ObjectAnimator.ofFloat(binding.clRootContent, View.TRANSLATION_Y, 0f, startY)
        animation.duration = 150
        animation.addListener(FadeOutAnimatorListener(this))
        animation
    }

    init {
        // Ties this view's lifecycle callbacks to its host
        ViewLifecycleHelper.bindLifecycle(this)
        // The binding is inflated with attachToRoot true, so the layout's views become children of
        // this view. It has to be set before the RecyclerView and close icon below are used.
        binding = LayoutSellerSelectAllSkuBinding.inflate(LayoutInflater.from(context), this, true)
        // The factory builds one row view for each SellSkuBuyItemModel item.
        adapter.delegate.registerView(
               SellSkuBuyItemModel::class.java,
               1,
               null,
               -1,
               true,
               null,
               null,
               null,
               null
        ) { viewGroup ->
            val view = SellerSelectSkuItemView(viewGroup.context).apply {
                // skuClick is read when the row is clicked, not when the row is built, so a
                // callback assigned after construction still gets the clicks.
                itemClick = {
                    skuClick?.invoke(it)
                }
            }
            view
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
                DuLinearDividerDecoration(
                        context,
                        color = Color.parseColor("#F1F1F5"),
                        dividerSize = ScreenUtils.dpToPx(1),
                        includeStart = false,
                        includeEnd = false
                ))

        binding.iconClose.setDefaultClickListener {
            hide()
        }
    }

    fun showSkus(skus: List<SellSkuBuyItemModel>) {
        // The models are changed in place, so any earlier check or uncheck is reset to checked
        // each time the list is shown.
        skus.forEach {
            it.isSelect = true
        }
        adapter.setItems(skus)
        adapter.notifyDataSetChanged()
    }

    /**
     * show holds the state last requested, not whether an animation has finished. It is set before
     * the animation starts.
     */
    var show = false

    fun hide() {
        show = false
        // The close icon calls this even when the panel is already hidden, which replays the close
        // animation and the false callback.
        closeAnimation.start()
        visibleStatusCallback?.invoke(false)
    }

    fun toggle() {
        if (show) {
            hide()
        } else {
            // The open path sets show itself rather than sharing a helper, so only the else branch
            // opens the panel.
            show = true
            openAnimation.start()
            visibleStatusCallback?.invoke(true)
        }
    }
}
