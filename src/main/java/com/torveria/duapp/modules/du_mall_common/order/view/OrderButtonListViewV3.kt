/*
 * Hosts the order's bottom row of buttons and, when auto-packing is on, hides buttons that do not
 * fit and shows a more view. createBinding sets the binding, which onViewReady and onMeasure then
 * use. onMeasure measures the row, asks collectOverflowIndexes which children overflow, and
 * measures again after changing visibility. The children nearest the end of the row stay visible;
 * once the width runs out, every earlier child is hidden.
 */
package com.torveria.duapp.modules.du_mall_common.order.view

import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.libs.layout.dsl.helper.updateMarginStart
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutOrderButtonListV3Binding
import com.torveria.duapp.modules.du_mall_common.model.OrderButtonModel
import com.torveria.duapp.modules.du_mall_common.order.model.BuyerNonStandardButtonTypeConfig
import app.host.HostConfig

/**
 * 订单底部区域按钮组件
 */
class OrderButtonListViewV3 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : OrderButtonListBaseView<List<OrderButtonModel>>(context, attrs, defStyleAttr),
    LifecycleObserver {

    /**
     * Set only in createBinding; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutOrderButtonListV3Binding

    var moreButtonClick: ((List<OrderButtonModel>) -> Unit)? = null

    /**
     * When false, onMeasure returns after the normal pass, and this class neither hides buttons
     * nor shows the more view.
     */
    var enableAutoPack: Boolean = false

    init {
        ArrayMap<Any, Any>()
    }

    /**
     * Lazy, so the remote config is read at most once per view and only on first access; the
     * result may be null.
     */
    private val nonStandardButtonTypeConfig: BuyerNonStandardButtonTypeConfig? by lazy {
        RemoteConfigHelper.getObject(
            "mall_module",
            "buyer_non_standard_nine_patch_button_type",
            BuyerNonStandardButtonTypeConfig::class.java,
            null
        ) as BuyerNonStandardButtonTypeConfig?
    }

    @Suppress("UNUSED")
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onPageDestroy() {
    }

    override fun onViewReady() {
        // Turning off clipping lets children draw outside their own bounds and over the padding.
        clipChildren = false
        clipToPadding = false
        // Registers this view as a lifecycle observer so the ON_DESTROY hook can be called.
        ViewLifecycleHelper.observeLifecycle(this)

        binding.viewIconMore.loadUrl(
            HostConfig.getHttpsUrl("cdn") + "/node-common/076080ac-d0b0-72f5-5af0-3a0398a4182c-60-60.png"
        ).start()
    }

    override fun createBinding(
        inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean
    ): ViewBinding? {
        // Keeps the inflated binding in the field before returning it, so later code can use
        // binding.
        return LayoutOrderButtonListV3Binding.inflate(inflater, root, false)
            .also { binding = it }
    }

    // Collects indexes of overflow views.
    fun collectOverflowIndexes(): ArrayList<Int> {
        // This is the width from the last measure pass, so onMeasure must have measured the row
        // before this runs.
        val parentWidth = binding.llButtonList.measuredWidth
        var sum = 0
        val indexes = ArrayList<Int>()
        // Walks from the last child to the first, so buttons at the end of the row claim space
        // first and overflow falls on earlier ones.
        for (index in (0 until binding.llButtonList.childCount).reversed()) {
            val childView = binding.llButtonList.getChildAt(index)
            // A spec of 0 is UNSPECIFIED, so the child reports its natural width even if an
            // earlier pass hid it.
            childView.measure(0, 0)
            // Width and end margin are added before the check, even for children that end up
            // hidden. Example: width 300 and three 100-wide children with 10 margins: the last
            // brings the sum to 110, then 120; the middle to 230, then 240; the first to 350 and
            // is hidden.
            sum += childView.measuredWidth + childView.marginEnd
            if (sum <= parentWidth) {
                childView.isVisible = true
                // The start margin counts only for visible children. If it alone pushes the sum
                // past the width, as with width 235 and a sum of 230 rising to 240, the margin is
                // set to 0 so the child still fits.
                sum += childView.marginStart
                if (sum > parentWidth) {
                    updateMarginStart(0, childView)
                }
            } else {
                // Indexes are collected in descending order.
                indexes.add(index)
                childView.isVisible = false
            }
        }
        return indexes
    }

    val buttonContainerView: LinearLayout
        get() = binding.llButtonList

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }


    /**
     * 进行更多按钮的计算。
     *
     * 1. 初次测量
     * 2. 收集隐藏的按钮 index。
     * 3. 第二次测量，剔除隐藏按钮后的测量。
     * 4. 若更多按钮原本不可见且有隐藏的按钮，再次收集隐藏的按钮 index 并进行第三次测量。
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The first pass gives llButtonList the measured width that collectOverflowIndexes reads.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (!enableAutoPack) {
            return
        }
        // 进行三次测量
        val hasMoreButton = binding.viewMore.isVisible
        var indexes = collectOverflowIndexes()
        // Showing the more view takes width from the row, so the row must be measured again.
        if (!hasMoreButton && indexes.isNotEmpty()) binding.viewMore.isVisible = true

        // 第二次测量
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Only when the more view was just shown: overflow is collected again against the narrower
        // row, where another button may now not fit, then measured a third time.
        if (!hasMoreButton && indexes.isNotEmpty()) {
            indexes = collectOverflowIndexes()

            // 第三次测量
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    companion object {
        /**
         * JvmField exposes this list to Java as a plain static field.
         */
        @JvmField
        val supportedButtonTypes: List<Int> = listOf(5, 137)

        init {
            HostConfig.getHttpsUrl("apk")
            HostConfig.getHttpsUrl("apk")
        }
    }
}
