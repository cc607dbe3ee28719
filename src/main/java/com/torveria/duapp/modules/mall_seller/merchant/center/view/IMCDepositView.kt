/*
 * Shows the seller-center deposit module: a clickable header with title and icon, and a
 * horizontal, indicator-tracked list of deposit items. Construction inflates the layout, registers
 * the item view for DepositItem, and connects the list's scroll and layout listeners to the
 * indicator. update() then fills the header and list from a DepositMenuModel. The first time,
 * while the stored flag is still false, a 500 ms animation from 0 to 40 dp is started and driven
 * by listeners that receive this view.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.display.ScreenUtils
import app.router.RouterHelper
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.duapp.libs.duimageloaderview.DuImage
import com.torveria.duapp.modules.du_mall_common.seller.SellerResourceUrls
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.mall_seller.databinding.LayoutImcDepositBinding
import com.torveria.duapp.modules.mall_seller.merchant.center.model.DepositItem
import com.torveria.duapp.modules.mall_seller.widget.RecyclerHIndicatorBindRecyclerView
import com.torveria.duapp.modules.mall_seller.widget.RecyclerIndicatorLayoutListener
import kotlin.jvm.internal.Ref

class IMCDepositView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAG
) : AbsModuleView<Any?>(context, attrs, defStyleAttr) {
    @JvmField
    val binding: LayoutImcDepositBinding
    /**
     * The list's adapter. update() supplies its items, and they are drawn with the view type
     * registered in init.
     */
    private val adapter = NormalModuleAdapter(false, 0)

    init {
        // The layout is inflated with attachToRoot false and then added by hand, so the binding
        // wraps the inflated root, which is a child of this view.
        binding = LayoutImcDepositBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.layout_imc_deposit, this, false)
                .also {
                    addView(it)
                }
        )

        // Each DepositItem in the list is rendered by a new IMCDepositItemView.
        adapter.delegate.registerView(DepositItem::class.java, 1, null, -1, true, null, null, null, null) {
            IMCDepositItemView(it.context)
        }

        binding.recyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(
            RecyclerHIndicatorBindRecyclerView(binding.indicator)
        )
        binding.recyclerView.addOnLayoutChangeListener(
            RecyclerIndicatorLayoutListener(
                binding.recyclerView,
                binding.indicator
            )
        )

        // 动画只在尚未播放过时启动
        if (!(MmkvUtils.get(false, "SHOW_DEPOSIT_MODULE_ANIM", null) as Boolean)) {
            val animator =
                ValueAnimator.ofFloat(0f, ScreenUtils.dpToPx(40).toFloat()).apply {
                    duration = 500
                    repeatCount = 0
                }
            // Starts false and is handed to DepositAnimatorListener along with the animator.
            val flagRef = Ref.BooleanRef()
            animator.addUpdateListener(IMCDepositAnimatorListener(this))
            animator.start()
            animator.addListener(DepositAnimatorListener(this, flagRef, animator))
        }
    }

    override fun update(data: Any?) {
        // Any other type, including null, makes this cast throw ClassCastException.
        data as DepositMenuModel
        super.update(data)
        // The loaded bitmap becomes the background of the more-hint view, and the load is given
        // this view's lifecycle owner.
        DuImage.createOptions("https://cdn.app.example/node-common/db44a957-2a9d-548e-3ade-09226bf6cf8a-183-246.png")
            .apply {
                bitmapCallback = { bitmap ->
                    binding.depositMoreHint.background = BitmapDrawable(resources, bitmap)
                }
                lifecycleOwner = ViewLifecycleHelper.findLifecycleOwner(this@IMCDepositView)
            }
            .load()

        data.response.run {
            binding.tvDeposit.text = title
            binding.ivDeposit.loadUrl(iconUrl).apply { enableHeif = true }.bindView()
            binding.maskDeposit.loadUrl(SellerResourceUrls.SellerImageUrls.listMaskBg).apply { enableHeif = true }.bindView()
            setDefaultClickListener(binding.clDeposit) {
                RouterHelper.openUrlWithBundle(context, redirectUrl, null)
                // Logs the block click with the header title, or an empty string when the title is
                // null.
                SensorTracker.track("trade_seller_central_block_click", "309", "683",
                    ArrayMap<String, Any?>(8).apply { put("block_content_title", title.orEmpty()) }
                )
            }

            // A null list counts as empty, so the adapter is simply cleared.
            val deposits = depositItems.orEmpty()

            // 如果有一个副标题, 则showSubtitle 显示，ui需要调整
            val showSubtitle = deposits.firstOrNull {
                !it.subtitle.isNullOrBlank()
            }?.subtitle.orEmpty()
            (binding.indicator.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                if (showSubtitle.isNotBlank()) {
                    topMargin = ScreenUtils.dpToPx(8)
                } else {
                    topMargin = 0
                }
            }

            adapter.setItems(deposits)
        }

    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
