package com.torveria.duapp.modules.mall_seller.merchant.center.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.seller_homes.scan.view.ScanDialogListener
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.mall_seller.databinding.LayoutImcNoticeBinding
import app.display.ScreenUtils

/**
 * @description 商家中心公告
 */
class IMCNoticeView @JvmOverloads
/**
 * Rotating notice ticker. Each title is a TextView stacked in layBulletinDetail and slid upward by
 * translationY, with only one resting at 0 while the rest wait one height below.
 */
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IMCBaseView<NoticeModel>(context, attrs, defStyleAttr),
    DefaultLifecycleObserver {

    private val binding = LayoutImcNoticeBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private val noticeViews = mutableListOf<View>()
    @JvmField
    var currentIndex = 0
    // Wraps to the first notice after the last, e.g. 3 notices with currentIndex 2 gives 0. It
    // throws on an empty list, so it is read only while noticeViews holds more than one view.
    val nextShowIndex: Int
        get() = (currentIndex + 1) % noticeViews.size

    private var resumed: Boolean = false

    private var animator: ValueAnimator? = null

    /**
     * 如果没有测量高度，使用12dp替代
     */
    private val translationHeight: Int
        get() = if (binding.layBulletinDetail.height > 0) binding.layBulletinDetail.height else ScreenUtils.dpToPx(12)

    init {
        ViewLifecycleHelper.observeLifecycle(this)
        // The whole view is clickable. It sets needRefresh before navigating, and opens the list
        // page only when the context is an Activity.
        setDefaultClickListener {
            viewModel.needRefresh = true
            if (context is Activity) {
                ARouter.getInstance().build("/order/SellerNoticeListPage").navigation(context)
            }
            // 点击公告，埋点上报
            ScanDialogListener.trackEvent(
                8,
                "trade_seller_central_block_click",
                "309", "632"
            )
        }
    }


    companion object {
        /**
         * 将currentView和nextView向上滚动
         */
        private fun IMCNoticeView.updateTranslation(animator: ValueAnimator) {
            val value = animator.animatedValue as Float
            // The animated value runs from translationHeight down to 0, so the current view slides
            // from 0 up to minus one height while the next rises from one height to 0.
            noticeViews[currentIndex].translationY = value - translationHeight
            noticeViews[nextShowIndex].translationY = value
        }

        private fun IMCNoticeView.nextIndex(): Int {
            return nextShowIndex
        }
    }

    override fun update(data: NoticeModel) {
        super.update(data)
        val response = data.response
        // Listeners are removed before cancel because cancel fires onAnimationEnd, which would
        // advance currentIndex and restart the animator.
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()
        animator?.cancel()
        animator = null
        binding.layBulletinDetail.removeAllViews()
        noticeViews.clear()
        if (response.unReadCount > 0) {
            binding.sellerNoticeRedPoint.visibility = if (!response.showNumber) View.VISIBLE else View.GONE
            binding.sellerNoticeRedNumber.visibility = if (response.showNumber) View.VISIBLE else View.GONE
            // Counts above 99 are capped as "99+".
            binding.sellerNoticeRedNumber.text = if (response.unReadCount > 99) "99+"
            else
                response.unReadCount.toSafeString()
        } else {
            binding.sellerNoticeRedPoint.visibility = View.GONE
            binding.sellerNoticeRedNumber.visibility = View.GONE
        }

        // INVISIBLE rather than GONE keeps the background's space in the layout when there are no
        // notices.
        binding.mcNoticeBg.visibility =
            if (!response.noticeList.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE

        response.noticeList?.let {
            if (it.isEmpty()) {
                // An empty list leaves the container cleared and nothing scrolling.
                return
            }
            // 创建noticeView
            it.forEach {
                val noticeContentView = TextView(context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.MATCH_PARENT
                    )
                    setSingleLine()
                    // New views start hidden one height below. onResume re-places them once the
                    // real height is known.
                    translationY = translationHeight.toFloat()
                    ellipsize = TextUtils.TruncateAt.valueOf("END")
                    setTextColor(Color.parseColor("#7F7F8E"))
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dpToPx(11).toFloat())
                    text = it.title
                }
                noticeViews.add(noticeContentView)
                binding.layBulletinDetail.addView(noticeContentView)
            }
            // A rebuilt list always starts from the first notice.
            currentIndex = 0
            // 开始轮播
            if (resumed) startAutoScroll()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        resumed = false
        // Same order as in update: drop listeners first so the cancel neither advances the index
        // nor restarts.
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()
        animator?.cancel()
        animator = null
    }

    override fun onResume(owner: LifecycleOwner) {
        resumed = true
        // view高度若测量前调用translationY，调用translationHeight获取到高度可能为0
        noticeViews.forEachIndexed { index, view ->
            if (index == currentIndex)
                view.translationY = 0f
            else
                view.translationY = translationHeight.toFloat()
        }
        startAutoScroll()
    }


    fun startAutoScroll() {
        // The null check keeps a second animator from starting when both onResume and update call
        // this.
        if (noticeViews.size > 1 && animator == null) {
            noticeViews[currentIndex].translationY = 0f
            animator =
                ValueAnimator.ofFloat(translationHeight.toFloat(), 0f)
                    .apply {
                        addUpdateListener {
                            updateTranslation(it)
                        }
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                currentIndex = nextIndex()
                                // 现在currentView已经为下一次显示的view
                                animator = null
                                if (resumed) {
                                    // setStartDelay and start here act on the same ValueAnimator,
                                    // so it reruns with the translationHeight captured when it was
                                    // created.
                                    animator = animation as ValueAnimator
                                    setStartDelay(1700)
                                    start()
                                }
                            }
                        })
                        // Each notice stays about 2 seconds: 1700 ms still, then 300 ms sliding.
                        duration = 300
                        startDelay = 1700
                        start()
                    }
        } else if (noticeViews.size == 1) {
            // 没有轮播时，将view还原到显示的位置
            noticeViews[0].translationY = 0f
        }
    }
}
