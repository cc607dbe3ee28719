/*
 * Shows a seller announcement strip with an unread badge and a vertical ticker that cycles through
 * notice titles. update tears down any running animator, then builds one TextView per notice
 * inside layBulletinDetail and resets currentIndex to 0. With two or more titles, a ValueAnimator
 * slides the current title out upward and the next one in. When it ends, it advances currentIndex
 * and restarts itself. Lifecycle callbacks gate the ticker: onPause cancels and drops the
 * animator, onResume repositions the titles and restarts it, and update starts it only while
 * resumed. A click flags the view model for refresh, opens the notice list from an Activity and
 * tracks the event.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.seller_homes.scan.view.ScanDialogListener
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.mall_seller.databinding.LayoutImcAnnouncementV2Binding
import app.display.dp
import app.host.HostConfig

class IMCAnnouncementViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IMCBaseView<Any?>(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    private val binding: LayoutImcAnnouncementV2Binding =
        LayoutImcAnnouncementV2Binding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Registering as a lifecycle observer is what lets onPause and onResume stop and restart
        // the ticker.
        ViewLifecycleHelper.registerObserver(this)
        setDefaultClickListener {
            viewModel.needRefresh = true
            if (context is Activity) {
                ARouter.getInstance().build("/order/SellerNoticeListPage").navigation(context)
            }
            //商家公告点击
            ScanDialogListener.trackEvent(
                8,
                "trade_seller_central_block_click",
                "309",
                "632"
            )
        }
    }

    private val views = mutableListOf<View>()
    private var translationAnimator: ValueAnimator? = null
    private var currentIndex = 0
    /**
     * The animated value runs from translationHeight down to 0, so the current title moves from 0
     * to -translationHeight while the next title rises from translationHeight to 0. For example,
     * with a height of 36, at a value of 18 the current title sits at -18 and the next at 18.
     */
    private fun updateTranslations(valueAnimator: ValueAnimator) {
        val value = valueAnimator.animatedValue as Float
        views[currentIndex].translationY = value - translationHeight
        views[getNextShowIndex()].translationY = value
    }

    /**
     * Before layout the container height is 0, so 12dp is used instead so that waiting titles
     * still start below the visible area.
     */
    private val translationHeight: Int
        get() {
            return if ( binding.layBulletinDetail.height> 0) {
                 binding.layBulletinDetail.height
            } else {
                12.dp
            }
        }

    /**
     * Wraps around the list, so with 3 titles index 2 is followed by 0. It is only reached from
     * the animator, which exists only when there are more than one title.
     */
    private fun getNextShowIndex(): Int {
        return (currentIndex + 1).mod(views.size)
    }

    /**
     * Lets update know whether it may start the ticker now or should leave that to onResume.
     */
    var resumed = false

    override fun onPause(owner: LifecycleOwner) {
        resumed = false
        // Listeners are removed before cancel because cancel fires onAnimationEnd, which would
        // otherwise advance the index and start the animator again.
        if (null != translationAnimator) {
            translationAnimator?.removeAllUpdateListeners()
            translationAnimator?.removeAllListeners()
            translationAnimator?.cancel()
            translationAnimator = null
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        resumed = true
        // The title at currentIndex is shown at 0 and every other title waits below, so the ticker
        // continues from where it paused.
        views.forEachIndexed { index, view ->
            if (index == currentIndex) {
                view.translationY = 0f
            } else {
                view.translationY = translationHeight.toFloat()
            }
        }
        startTranslationAnimation()
    }

    private fun startTranslationAnimation() {
        // Starting only when no animator exists prevents duplicate animators when both onResume
        // and update call this. A single title is simply shown, and an empty list does nothing.
        if (views.size > 1 && null == translationAnimator) {
            views[currentIndex].translationY = 0f
            val animator = ValueAnimator.ofFloat(translationHeight.toFloat(), 0f)
            animator.addUpdateListener { updateTranslations(it) }
            animator.addListener(object : AnimatorListenerAdapter() {
                @SuppressLint("DuAnimationCallbackDetector")
                override fun onAnimationEnd(animation: Animator) {
                    // The same animator restarts, and startDelay applies on each start, so each
                    // title rests for 1700ms and then slides for 300ms.
                    currentIndex = getNextShowIndex()
                    animator.start()
                }
            })
            animator.duration = 300
            animator.startDelay = 1700
            animator.start()
            translationAnimator = animator
        } else if (views.size == 1) {
            views[0].translationY = 0f
        }
    }

    override fun update(data: Any?) {
        // This cast throws unless the data is an AnnouncementMenuModel.
        data as AnnouncementMenuModel
        super.update(data)

        val response = data.response

        binding.ivIcon
            .loadUrl("${HostConfig.getHttpsUrl("cdn")}/node-common/bc1e55fa-808b-8da3-176a-51c9c5c129a9-54-42.png")
            .bindView()

        // The teardown runs before the views are removed, so no animator keeps moving views that
        // have been detached.
        if (null != translationAnimator) {
            translationAnimator?.removeAllUpdateListeners()
            translationAnimator?.removeAllListeners()
            translationAnimator?.cancel()
            translationAnimator = null
        }
        binding.layBulletinDetail.removeAllViews()
        views.clear()

        val unReadCount = response.unReadCount
        if (unReadCount > 0) {
            // showNumber chooses between the numeric badge and a plain dot, and counts above 99
            // show as "99+", so 150 displays "99+".
            binding.sellerNoticeRedPoint.isVisible = !response.showNumber
            binding.sellerNoticeRedNumber.isVisible = response.showNumber
            binding.sellerNoticeRedNumber.text =
                if (response.unReadCount > 99) "99+" else response.unReadCount.toSafeString()
        } else {
            binding.sellerNoticeRedPoint.isVisible = false
            binding.sellerNoticeRedNumber.isVisible = false
        }

        val notices = response.noticeList
        // With no notices the background becomes invisible but keeps its space in the layout.
        binding.mcNoticeBg.isInvisible = notices.isNullOrEmpty()
        if (!notices.isNullOrEmpty()) {
            notices.forEach { message ->
                views.add(TextView(context).apply {
                    // -1 is MATCH_PARENT in both directions, so every title fills the container
                    // and they overlap, separated only by translationY.
                    layoutParams = FrameLayout.LayoutParams(-1,-1)
                    isSingleLine = true
                    translationY = translationHeight.toFloat()
                    ellipsize = TextUtils.TruncateAt.END
                    setTextColor(Color.parseColor("#14151a"))
                    setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, 11.dp.toFloat())
                    text = message.title
                })
            }
            views.forEach {
                binding.layBulletinDetail.addView(it)
            }

            // Each rebuild restarts from the first title, and if the view is paused the ticker
            // waits for onResume.
            currentIndex = 0
            if (resumed) startTranslationAnimation()
        }

    }
}
