/*
 * Runs the photo item's pan/zoom states and its exit. setState turns state codes into pan and zoom
 * flags on the SubsamplingScaleImageView and records the code in currentState. exit either plays
 * the out animation or calls controllerCallback.onShow at once. startOutAnimation plays a
 * translation, background-fade and scroll-reset set together, and its listener moves the state to
 * -4 on start and calls onShow on end or cancel while the fragment is alive. The controller
 * observes the fragment's view lifecycle from construction and cancels its animator sets on pause.
 */
package com.torveria.duapp.photoviewer.controller

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.content.Context
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.torveria.duapp.libs.du_component.base.ViewModelLifecycleAwareLazy
import com.torveria.duapp.common.extension.getViewModel
import com.torveria.duapp.common.extension.getViewModelFactory
import com.torveria.duapp.photoviewer.fragment.CommunityPhotoItemFragment
import com.torveria.duapp.photoviewer.utils.ScreenMetricsHolder
import com.torveria.duapp.photoviewer.viewmodel.PhotoDialogViewModel
import kotlin.math.min

/**
 * 状态机，手势控制，拖拽，缩放，滑动监听
 */
class GestureDetectorController(
    @JvmField internal val imageView: SubsamplingScaleImageView,
    @JvmField internal val backgroundView: View,
    private val overlayView: View?,
    private val infoView: View,
    @JvmField internal val fragment: CommunityPhotoItemFragment,
) : DefaultLifecycleObserver {

    /**
     * 上下文
     */
    internal val context: Context = backgroundView.context

    /**
     * 状态，-1 为默认状态
     */
    @JvmField
    internal var currentState = -1

    /**
     * 当前缩放
     */
    @JvmField
    var defaultScale: Float = 1f

    /**
     * 当前透明度
     */
    @JvmField
    var backgroundAlpha = 0xff

    /**
     * 锁住缩放，临时使用
     */
    internal var scaleLocked = false

    /**
     * 回弹时候最小缩放值
     */
    var lastScale: Float? = null

    /**
     * Cancelled and cleared together with outAnimatorSet by cancelAnimators.
     */
    internal var inAnimatorSet: AnimatorSet? = null

    /**
     * Holds the running exit animation set, assigned by startOutAnimation after the set has been
     * started.
     */
    private var outAnimatorSet: AnimatorSet? = null

    /**
     * Looked up in the parent fragment's ViewModelStore, so the first read of viewModel throws
     * IllegalArgumentException when this item fragment has no parent fragment.
     */
    private val viewModelLazy = ViewModelLifecycleAwareLazy(fragment) {
        val parentFragment = fragment.parentFragment
            ?: throw IllegalArgumentException("There is no parent fragment for ${fragment.javaClass.simpleName}!")
        getViewModel(
            parentFragment.viewModelStore,
            PhotoDialogViewModel::class.java,
            getViewModelFactory(parentFragment),
            null
        )
    }

    internal val viewModel by viewModelLazy

    init {
        // Uses the view lifecycle, so the controller must be built while the fragment's view
        // exists; viewLifecycleOwner throws when there is no view.
        fragment.viewLifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * 取消动画
     */
    fun cancelAnimators() {
        inAnimatorSet?.cancel()
        outAnimatorSet?.cancel()

        // Nulling both here is what lets startOutAnimation pass its null check straight after
        // calling this method.
        inAnimatorSet = null
        outAnimatorSet = null
    }

    /**
     * 手势 退出
     */
    fun exit() {
        fragment.getLogger().i("exit. currentState : $currentState, isOuting : ${fragment.isOuting}")
        // The isOuting flag makes exit run only once per fragment.
        if (fragment.isOuting) return
        fragment.isOuting = true
        fragment.retryEnabled = false
        imageView.setOnImageEventListener(null)
        // Only the default state -1 may play the out animation; any other state, such as -2 or -4,
        // goes straight to onShow.
        if (currentState == -1) {
            overlayView?.apply {
                if (visibility == View.VISIBLE) {
                    visibility = View.GONE
                }
            }
            if (fragment.isForum) {
                // Forum items animate only on their own page; with currentPage 3 and position 5
                // the viewer is shown without animation.
                if (fragment.currentPage == fragment.photoItem.position) {
                    startOutAnimation()
                } else {
                    fragment.controllerCallback?.onShow()
                }
            } else if (fragment.photoItem.isShowOutAnim) {
                startOutAnimation()
            } else {
                fragment.controllerCallback?.onShow()
            }
        } else {
            fragment.controllerCallback?.onShow()
        }
    }

    /**
     * 执行缩放动画，缩放到退出位置的图片宽度
     */
    private fun zoomToOutImage() {
        // Target scale is the out image width over the bitmap width, e.g. 200 / 1000 = 0.2;
        // minScale drops to min(current, target) so animateScale can reach a target below the
        // current minimum.
        val scale = imageView.scale
        imageView.minScale = min(
            scale,
            fragment.photoItem.outImgSize.w * 1.0F / fragment.bitmapSize[0]
        )
        imageView.animateScale(
            fragment.photoItem.outImgSize.w * 1.0F / fragment.bitmapSize[0],
        )?.apply {
            withDuration(250L)               // 动画时间(ms)
            withInterruptible(false)         // 不需要由用户继续调节
            start()
        }
    }

    /**
     * 缩到最大了？
     * * 不包含图高小于屏幕的情况
     */
    fun isScaleAtTarget(): Boolean {
       // Long images count as at target at or below the fill scale; others within 0.05 of the fit
       // scale, e.g. fit 0.40 and scale 0.43 gives true.
       return if (fragment.isLongImage) {
           imageView.scale <= fragment.getFillScale()
        } else {
            kotlin.math.abs(imageView.scale - fragment.getFitScale()) < 0.05f
        }
    }

    /**
     *  是否接近下拉关闭的缩放
     * * 接近显示全图大小的缩放，包含图高小于屏幕的情况
     */
    fun isNearDismissScale(): Boolean {
        val scale = imageView.scale
        // Passes for any scale at or below the fit scale, since only the positive side of the
        // difference is bounded.
        if (scale - fragment.getFitScale() < 0.0000001f) {
            val bitHeight = fragment.bitmapSize[1].toFloat()
            // The reference length is screenWidth when isPortrait and screenHeight otherwise, used
            // as written.
            val screenHeight =
                (if (fragment.isPortrait) ScreenMetricsHolder.screenWidth else ScreenMetricsHolder.screenHeight).toFloat()
            // E.g. fit 0.5 and bitmap height 2000 give 1000 px, which against a reference of 1920
            // makes this return true.
            if (fragment.getFitScale() * bitHeight < screenHeight) {
                return true
            }
        }
        return false
    }

    /**
     * 开启退出动画
     * 左右，上下，缩放
     */
    private fun startOutAnimation() {

        cancelAnimators()

        if (outAnimatorSet != null) return

        // When the fragment is no longer alive nothing is animated and no callback is made from
        // here.
        val fragment = fragment.takeIf { it.isFragmentAlive() } ?: return

        val x = fragment.photoItem.outLocation.x.toFloat()
        // End translation is outLocation.x minus half the view width, e.g. 300 - 1080 / 2 = -240;
        // the half width uses integer division.
        val imageViewOutTransXAnim = ObjectAnimator.ofFloat(
            imageView,
            "translationX",
            *floatArrayOf(
                0F,
                x - imageView.width / 2
            )
        )
        val y = fragment.photoItem.outLocation.y.toFloat()
        val imageViewOutTransYAnim = ObjectAnimator.ofFloat(
            imageView,
            "translationY",
            *floatArrayOf(0F, y - imageView.height / 2)
        )

        // Fades the background from its current alpha to 0 in 200 ms, ahead of the 250 ms moves.
        val backgroundOutAnim = ObjectAnimator.ofInt(
            backgroundView.background, "alpha",
            *intArrayOf(backgroundView.background.alpha, 0)
        )

        // Captured scroll offsets are scaled by the animator's 1 to 0 value each frame, so the
        // scroll returns to 0,0 as the image moves out.
        val scrollX = imageView.scrollX
        val scrollY = imageView.scrollY
        val valueAnimator: ValueAnimator = ValueAnimator.ofFloat(
            *floatArrayOf(
                1F,
                0F
            )
        )
        valueAnimator.addUpdateListener(ScrollAnimatorUpdateListener(this, scrollX, scrollY))

        backgroundOutAnim.duration = 200

        imageViewOutTransXAnim.duration = 250
        imageViewOutTransYAnim.duration = 250

        valueAnimator.duration = 250

        // Zoom runs only when the feed detail is shown and the network image has loaded, or
        // otherwise when the view is ready with a centre; else the image moves out at its current
        // scale.
        if (fragment.isFeedDetailShown) {
            if (fragment.networkImageLoaded) {
                zoomToOutImage()
            }
        } else if (imageView.isReady && imageView.center != null) {
            zoomToOutImage()
        }

        // 其它动画
        val mOutAnimatorSet = AnimatorSet().apply {
            playTogether(
                backgroundOutAnim,
                imageViewOutTransXAnim,
                imageViewOutTransYAnim,
                valueAnimator
            )
            // Inside apply, this is the AnimatorSet itself, handed to the listener so it can strip
            // its own listeners.
            addListener(OutAnimatorListener(this, this@GestureDetectorController, valueAnimator))
            start()
        }

        outAnimatorSet = mOutAnimatorSet
    }




    /**
     * 设置图片状态
     */
    fun setState(state: Int) {
        // Without a fragment view the call is ignored and currentState keeps its old value.
        if (fragment.view == null) return

        when (state) {

            // 禁止拖动和缩放
            -5 -> {
                imageView.isPanEnabled = false
                imageView.isZoomEnabled = false
            }

            // 退出动画中
            -4 -> {
                imageView.isPanEnabled = false
                imageView.isZoomEnabled = false
            }

            // 进入模式
            -3 -> {
                imageView.isPanEnabled = true
                imageView.isZoomEnabled = true
                // Lets the user shrink below the fit scale while entering, e.g. fit 0.5 gives a
                // minScale of 0.4.
                imageView.minScale = fragment.getFitScale() * 0.8f
            }

            // 准备退出模式
            -2 -> {
                // Pan stays enabled so the drag can continue while zoom is blocked; the filter
                // overlay is hidden.
                imageView.isZoomEnabled = false
                fragment.filterController?.setFilterVisible(false)
            }

            // 默认模式
            -1 -> {
                // Resets the drag scale and the background alpha to fully opaque 255.
                defaultScale = 1f
                backgroundAlpha = 0xff
                imageView.isPanEnabled = true
                imageView.isZoomEnabled = true
            }

        }

        // Codes outside the when are still stored, with no flag change.
        currentState = state
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Cancelling a running exit set reaches OutAnimatorListener.onAnimationCancel, which calls
        // onShow if the fragment is alive.
        cancelAnimators()
    }

    /**
     * 缩放动画的更新监听
     */
    private class ScrollAnimatorUpdateListener(
        private val controller: GestureDetectorController,
        private val scrollX: Int,
        private val scrollY: Int
    ) :
        AnimatorUpdateListener {

        override fun onAnimationUpdate(animation: ValueAnimator) {
            val value = animation.animatedValue as Float
            val imageView: SubsamplingScaleImageView = controller.imageView
            // Adding 0.5 before toInt rounds non-negative values, e.g. scrollX 101 at value 0.5
            // gives 51.
            imageView.scrollTo((scrollX * value + 0.5F).toInt(), (scrollY * value + 0.5F).toInt())

            // Alpha follows backgroundAlpha, e.g. 255 at value 0.5 gives 128, and is written on
            // the same drawable the alpha animator changes.
            controller.backgroundView.background.alpha = (controller.backgroundAlpha * value + 0.5F).toInt()
        }

    }

    /**
     * 上滑退出动画监听
     */
    private class OutAnimatorListener(
        private val animatorSet: AnimatorSet,
        private val controller: GestureDetectorController,
        private val valueAnimator: ValueAnimator
    ) : AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // Clearing the set's listeners keeps these callbacks from firing again for this set.
            animatorSet.removeAllListeners()
            val fragment = controller.fragment
            if (fragment.isFragmentAlive()) {
                fragment.controllerCallback?.onShow()
                fragment.getLogger().i("outAnimation. onAnimationEnd.")
            } else {
                fragment.getLogger().w("outAnimation. onAnimationEnd. Fragment not safe, skip exit.")
            }
        }

        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            val fragment = controller.fragment
            fragment.getLogger().i("outAnimation. onAnimationStart. currentState : ${controller.currentState}")
            // State -4 turns off pan and zoom for the rest of the exit.
            controller.setState(-4)
            fragment.filterController?.setFilterVisible(false)
            fragment.controllerCallback?.onHide()
        }

        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            animatorSet.removeAllListeners()
            // Removing the update listener stops further scroll and alpha writes after cancel.
            valueAnimator.removeAllUpdateListeners()
            val fragment = controller.fragment
            if (fragment.isFragmentAlive()) {
                fragment.controllerCallback?.onShow()
                fragment.getLogger().i("outAnimation. onAnimationCancel.")
            } else {
                fragment.getLogger().w("outAnimation. onAnimationCancel. Fragment not safe, skip exit.")
            }
        }

    }
}
