/*
 * Looping image banner for React Native. A list of models feeds a LoopViewPager through
 * BannerAdapter, and this view acts as the item factory: it builds each page's image view and
 * receives its clicks. Page changes and clicks go out through bannerListener. When created in a
 * ReactContext, it follows the host lifecycle, stopping auto scroll on pause and restarting it on
 * resume if there are at least two banners. A positive ratio makes the height follow the width,
 * and every layout request posts a forced measure and layout pass.
 */
package com.torveria.duapp.modules.rn.views.banner

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.ReactContext
import com.torveria.duapp.modules.rn.MiniApi
import com.torveria.duapp.modules.rn.modules.bridge.MiniNativeBridge
import com.torveria.duapp.modules.rn.utils.MiniLog
import com.torveria.duapp.modules.rn.views.loopviewpager.LoopViewPager
import com.melnetec.seller.R
import com.torveria.duapp.modules.du_mall_common.widget.MCircleIndicator

class BannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr),
    BannerAdapter.BannerItemFactory, ViewPager.OnPageChangeListener,
    LifecycleEventListener {


    /**
     * setBanners refills this list instead of replacing it, and the adapter callbacks read it by
     * position.
     */
    private val banners = ArrayList<BannerModel2>()
    /**
     * Height to width ratio. A value of 0 or less leaves sizing to the parent specs.
     */
    var ratio: Float = 0f
    var bannerListener: BannerListener? = null

    private var reactBridge: MiniNativeBridge? = null

    // The pager and its indicator from mini_banner_view.
    private val viewpager: LoopViewPager get() = findViewById(R.id.viewpager)
    private val indicator: MCircleIndicator get() = findViewById(R.id.indicator)


    // Forces an immediate measure and layout pass with the current bounds
    private val layoutRunnable = {
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        layout(left, top, right, bottom)
        Unit
    }

    /**
     * Only a ReactContext gets lifecycle callbacks and a bridge; in any other context, reactBridge
     * stays null.
     */
    init {
        if (context is ReactContext){
            context.addLifecycleEventListener(this)
            reactBridge = MiniApi.bridgeFactory.createBridge(context.reactApplicationContext)
        }
    }

    fun setBanners(banners: List<BannerModel2>) {
        // An equal list (same URLs and raw maps, in the same order) returns early and keeps the
        // current adapter and page.
        if (this.banners == banners) {
            MiniLog.verbose(TAG, "setBanners banners is not changed")
            return
        }
        MiniLog.verbose(TAG, "setBanners $banners")
        this.banners.clear()
        this.banners.addAll(banners)
        // A new adapter is built each time because BannerAdapter fixes its count when created, and
        // the indicator is then rebound to the pager.
        viewpager.adapter = BannerAdapter(this.banners.size, this)
        indicator.setViewPager(viewpager)
        // Swiping is disabled when there are zero or one banners.
        viewpager.canScroll = banners.size > 1
    }

    override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {}

    override fun onPageScrollStateChanged(p0: Int) {

    }

    override fun onPageSelected(index: Int) {
        MiniLog.verbose(TAG, "onPageSelected position=$index")
        bannerListener?.onIndexChanged(index)
    }

    override fun onItemClick(position: Int) {
        // Positions outside the list are ignored, so no event is sent for them.
        if (position >= 0 && position < banners.size) {
            val banner = banners[position]
            bannerListener?.onItemSelected(position, banner)
        }
    }

    override fun createItemView(context: Context, position: Int): SimpleDraweeView {
        val  imageView = SimpleDraweeView(context)
        // An out-of-range position gets an empty image view, and a null URL leaves the image
        // unset.
        if (position >= 0 && position < banners.size) {
            banners[position].url?.let {
                imageView.setImageURI(it)
            }

            if (reactBridge != null){
                banners[position]?.let {
                }
            }
        }
        return imageView
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // On reattach, both this view and the pager are laid out again, and through the override
        // below each call also posts a forced pass.
        requestLayout()
        viewpager.requestLayout()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        viewpager.addOnPageChangeListener(this)
        viewpager.setBoundaryCaching(true)
    }

    override fun onHostDestroy() {
        val context = context
        if (context is ReactContext){
            // This only unregisters the lifecycle listener; the manager also removes it when React
            // drops the view.
            context.removeLifecycleEventListener(this)
        }
    }

    override fun onHostPause() {
        // Removes auto scroll messages already queued on the pager's handler, and blocks scrolling
        // until the next resume.
        viewpager.handler.removeMessages(LoopViewPager.MSG_AUTO_SCROLL)
        viewpager.canScroll = false
    }

    override fun onHostResume() {
        // Uses the same rule as setBanners: auto scroll only restarts with at least two banners.
        val canScroll = banners.size > 1
        viewpager.canScroll = canScroll
        if(canScroll){
            viewpager.startAutoScroll()
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if(ratio > 0){
            var width = MeasureSpec.getSize(widthMeasureSpec)
            // Example: a width of 1080 and a ratio of 0.5 give an exact height of 540.
            var height = (width * ratio).toInt()
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        }else{
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun requestLayout() {
        super.requestLayout()
        // Each request also posts a pass that measures and lays out with the current bounds, so
        // new pages get sized without waiting on a parent pass. The base constructor may call this
        // before the runnable is initialized.
        @Suppress("SENSELESS_COMPARISON")
        if (layoutRunnable != null) {
            post(layoutRunnable)
        }
    }

    interface BannerListener {
        fun onIndexChanged(index: Int)
        fun onItemSelected(index: Int,model: BannerModel2)
    }

    fun setIndicatorPosition(indicatorPosition: String) {
        val layoutParams = indicator.layoutParams as FrameLayout.LayoutParams
        // "center" maps to bottom center, "left" to bottom start, and any other value, including
        // "none", to bottom end. "none" also hides the indicator.
        val gravity = when(indicatorPosition){
            CENTER ->{
                Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            }
            LEFT ->{
                Gravity.START or Gravity.BOTTOM
            }
            else ->{
                Gravity.END or Gravity.BOTTOM
            }
        }
        layoutParams.gravity = gravity
        indicator.layoutParams = layoutParams
        indicator.visibility = if (TextUtils.equals(NONE, indicatorPosition)) GONE else VISIBLE
    }
    companion object {
        const val DEFAULT_INDEX = 0
        private const val TAG = "BannerView"
        private const val CENTER = "center"
        private const val LEFT = "left"
        private const val NONE = "none"
    }
}
