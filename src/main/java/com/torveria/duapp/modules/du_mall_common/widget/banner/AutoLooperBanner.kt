/*
 * Pages through banner images in a ViewPager2 the user cannot swipe, driven by posts on a
 * main-looper Handler. Each time the pager's RecyclerView goes idle, the scroll listener posts
 * autoLoopRunnable after a configured delay, and the runnable smooth-scrolls one page on. The loop
 * stops on the last page instead of wrapping; stopAutoScroll, run on detach, clears pending posts
 * and returns to page 0, and setImageWithoutLoop swaps the shared list and re-arms the loop.
 */
package com.torveria.duapp.modules.du_mall_common.widget.banner

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.modules.du_mall_common.helper.TimestampHolder
import app.log2.AppLogger

@SuppressLint("WrongConstant")
class AutoLooperBanner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsAutoBanner(context, attrs, defStyleAttr) {

    val use375 = false

    init {
        setBackgroundColor(Color.WHITE)
    }

    private var viewPager: ViewPager2? = null
    private var adapter: BannerAdapter? = null

    private var currentPos = 0

    private val handler = Handler(Looper.getMainLooper())
    private var loopStartTime: Long = 0

    /**
     * Both time hooks return the fixed duration, so a one-page scroll takes loopAnimationDuration
     * ms whatever its pixel distance.
     */
    private val smoothScroller = object : LinearSmoothScroller(context) {
        override fun calculateTimeForDeceleration(dx: Int): Int {
            return loopAnimationDuration
        }

        override fun calculateTimeForScrolling(dx: Int): Int {
            return loopAnimationDuration
        }
    }

    private var stopped = false

    /** Moves the banner on by one page with the timed smooth scroller. */
    private val autoLoopRunnable = Runnable {
        // currentPos is the page being targeted; the idle listener compares it with images.size to
        // decide whether to post again.
        currentPos++
        loopStartTime = System.currentTimeMillis()
        smoothScroller.targetPosition = currentPos
        recyclerView?.layoutManager?.startSmoothScroll(smoothScroller)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only re-enables posting; nothing is scheduled until the next idle scroll event.
        stopped = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppLogger.info("AutoLooperBanner onDetachedFromWindow stopAutoLoop")
        stopAutoScroll()
    }

    /**
     * This drops every pending callback on the handler, including autoLoopRunnable. Setting
     * stopped keeps the idle listener from posting again until the banner is reattached or given
     * new images.
     */
    private fun stopAutoScroll() {
        AppLogger.info("AutoLooperBanner stopAutoScroll")
        handler.removeCallbacksAndMessages(null)
        stopped = true
        // Jumps back to the first page without animation so the shown page matches currentPos,
        // reset next.
        recyclerView?.scrollToPosition(0)
        currentPos = 0
    }

    companion object {
        val loopAnimationDuration: Int

        /**
         * Runs once when the class is first used, so later changes to TimestampHolder.lastShowTime
         * do not change loopAnimationDuration.
         */
        init {
            // 配置值为0时从远端配置读取并缓存
            if (TimestampHolder.lastShowTime == 0L) {
                TimestampHolder.lastShowTime = RemoteConfigHelper.getLong(
                    700L,
                    "mallHomePage",
                    "mall_home_loop_banner_looper_animation_time"
                )
            }
            loopAnimationDuration = TimestampHolder.lastShowTime.toInt()
        }
    }

    private val images = mutableListOf<BannerImage>()

    private var recyclerView: RecyclerView? = null

    /**
     * This block must stay below images and recyclerView: initialisers run in declaration order,
     * so placed earlier images would still be null and recyclerView would be reset to null
     * afterwards.
     */
    init {
        viewPager = try {
            // If ViewPager2 cannot be built the banner stays empty and every viewPager, adapter
            // and recyclerView call becomes a no-op.
            ViewPager2(context).apply {
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                isUserInputEnabled = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        viewPager?.let {
            addView(it)
            // The adapter holds this same images list, so the clear and addAll in
            // setImageWithoutLoop are what it binds from.
            adapter = BannerAdapter(images, use375)
            it.adapter = adapter
            AppLogger.info("AutoBanner init viewPager: $viewPager, adapter: $adapter")
        }
        if ((viewPager?.childCount ?: 0) > 0) {
            // ViewPager2 keeps its RecyclerView as its first child; the listener and smooth
            // scrolling need that view.
            if (viewPager?.getChildAt(0) is RecyclerView) {
                recyclerView = viewPager?.getChildAt(0) as RecyclerView
                recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        when (newState) {
                            RecyclerView.SCROLL_STATE_IDLE -> {
                                AppLogger.info("AutoLooperBanner smoothScrollEnd, loopAnimationDuration: ${System.currentTimeMillis() - loopStartTime}")
                                if (currentPos < images.size) {
                                    AppLogger.info("AutoLooperBanner posChangeCallback, pos: $currentPos")
                                }
                                // With 3 images the posts move 0 to 1 and 1 to 2, and idling at 2
                                // stops since 2 >= 3 - 1; an empty list gives -1 and stops at
                                // once.
                                if (currentPos >= images.size - 1) {
                                    AppLogger.info("AutoLooperBanner autoLoopRunnable endLoop")
                                    return
                                }
                                if (!stopped) {
                                    // 配置值为0时从远端配置读取并缓存
                                    if (TimestampHolder.lastClickTime == 0L) {
                                        TimestampHolder.lastClickTime = RemoteConfigHelper.getLong(
                                            900L,
                                            "mallHomePage",
                                            "mall_home_loop_banner_looper_time"
                                        )
                                    }
                                    // The delay is TimestampHolder.lastClickTime, fetched once
                                    // with 900L as default and then cached.
                                    handler.postDelayed(
                                        autoLoopRunnable,
                                        TimestampHolder.lastClickTime
                                    )
                                }
                            }
                        }
                    }

                })
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setImageWithoutLoop(newImages: List<BannerImage>) {
        images.clear()
        images.addAll(newImages)
        adapter?.notifyDataSetChanged()
        // Resetting currentPos and stopped lets the idle listener post again after a stop or a
        // finished loop.
        currentPos = 0
        stopped = false
        viewPager?.setCurrentItem(0, false)
    }

}
