/*
 * Runs integer value animations for a host view component and puts the host's left and top edges
 * in place when they finish. Callers build a single ValueAnimator, or an AnimatorSet of one or two
 * animators, from an AnimationConfig. Each animator gets a WeakAnimationListener, and ids 5 to 10
 * also get a per-frame update listener chosen by id. When an animation ends, its listener removes
 * the id from runningAnimators and writes savedX or savedY, or the host's current edge, back to
 * the host.
 */
package com.torveria.duapp.hawk.render.components

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import androidx.core.view.animation.PathInterpolatorCompat
import com.torveria.duapp.hawk.event.EventEmitterWrapper
import java.lang.ref.WeakReference
import schema.TableU
import schema.TransitionStyleSpec

/**
 * 动画管理器
 * 管理动画的创建、取消以及结束时的位置更新
 */
class AnimationManager<T : View, E : EventEmitterWrapper>(@JvmField val host: BaseViewComponent<T, E>) {
    // 动画状态
    @JvmField val activeIds = LinkedHashMap<Int, AnimationConfig>()
    /**
     * Keyed by animation id; cancelAnimator and the end listener remove entries, and the nullable
     * key lets cancelAnimator be called with a null id.
     */
    @JvmField val runningAnimators = LinkedHashMap<Int?, Animator>()
    @JvmField val configs = LinkedHashMap<Int?, Animator>()
    
    /**
     * savedX is written to the host's left edge when animation 8 or 9 ends, and savedY to its top
     * edge when 7 or 10 ends.
     */
    @JvmField var savedX = 0
    @JvmField var savedY = 0
    var table: TableU? = null
    /** The view's transition style prop; cleared when the component resets. */
    @JvmField var currentAnimation: TransitionStyleSpec? = null
    
    /**
     * 动画配置
     */
    class AnimationConfig {
        var duration = 0L
        var startDelay = 0L
        /**
         * Must be assigned before createAnimator runs, which reads its first four entries.
         */
        lateinit var interpolatorPoints: FloatArray
    }
    
    /**
     * 检查动画是否激活
     */
    fun isActive(animationId: Int): Boolean {
        // Only the presence of the id is checked; the stored config is not consulted.
        return activeIds.containsKey(animationId)
    }
    
    /**
     * 创建动画器
     * @param animId 动画ID
     * @param startValue 起始值
     * @param endValue 结束值
     * @param config 动画配置
     * @param isPrimary 是否为主动画
     */
    fun createAnimator(
        animId: Int,
        startValue: Int,
        endValue: Int, 
        config: AnimationConfig,
        isPrimary: Boolean
    ): ValueAnimator {
        // 创建基础动画器
        val animator = ValueAnimator.ofInt(startValue, endValue)
        
        // 设置动画参数
        animator.duration = config.duration
        val points = config.interpolatorPoints
        // The four values are the control points (x1, y1, x2, y2) of a cubic Bezier easing curve
        // from (0,0) to (1,1), so the array needs at least four entries.
        animator.interpolator = PathInterpolatorCompat.create(points[0], points[1], points[2], points[3])
        animator.startDelay = config.startDelay
        
        // 设置监听器
        animator.addListener(WeakAnimationListener(animId, this, isPrimary))
        
        // 设置更新监听器
        when (animId) {
            // Ids outside 5 to 10 get only the start/end listener and no per-frame update.
            5 -> animator.addUpdateListener(RightAnimatorListener(this))
            6 -> animator.addUpdateListener(BottomAnimatorListener(this))
            7, 10 -> animator.addUpdateListener(TopAnimatorListener(this))
            8, 9 -> animator.addUpdateListener(LeftAnimatorListener(this))
        }
        
        return animator
    }
    
    /**
     * 创建动画集合
     */
    fun createAnimatorSet(
        animId: Int,
        startValue: Int,
        endValue: Int,
        config: AnimationConfig,
        shouldInterpolate: Boolean,
        hasSecondary: Boolean,
        useCompatMode: Boolean,
        secondaryAnimId: Int,
        secondaryStart: Int,
        secondaryEnd: Int
    ): AnimatorSet {
        // 创建动画列表
        val animators = ArrayList<Animator>()
        
        // 主动画
        val mainAnimator = createAnimator(animId, startValue, endValue, config, true)
        animators.add(mainAnimator)
        
        // 如果需要，添加次要动画
        if (shouldInterpolate && hasSecondary && !useCompatMode) {
            // Added only when interpolation is on, a secondary exists and compat mode is off; it
            // reuses the main config, so both share duration, delay and easing, and its listener
            // is marked non-primary.
            val secondaryAnimator = createAnimator(secondaryAnimId, secondaryStart, secondaryEnd, config, false)
            animators.add(secondaryAnimator)
        }
        
        // 创建动画集合
        val animatorSet = AnimatorSet()
        // Both animators start at the same moment inside the set.
        animatorSet.playTogether(animators)
        
        return animatorSet
    }
    
    /**
     * 取消运行中的动画
     */
    fun cancelAnimator(animId: Int?) {
        // On Android, cancelling a started animator also delivers onAnimationEnd, so
        // WeakAnimationListener has already removed this entry and set the edges by the time the
        // remove below runs; an unknown or null id does nothing.
        runningAnimators[animId]?.let { animator ->
            animator.cancel()
            runningAnimators.remove(animId)
        }
    }
    
    /**
     * 基础动画监听器
     */
    open class IdAnimatorListener(val animationId: Int) : AnimatorListenerAdapter()
    
    /**
     * 弱引用动画监听器，使用弱引用避免内存泄漏
     */
    class WeakAnimationListener(
        animationId: Int, 
        owner: AnimationManager<*, *>, 
        val isPrimary: Boolean
    ) : IdAnimatorListener(animationId) {
        // 使用弱引用持有AnimationManager
        val ownerRef = WeakReference<AnimationManager<*, *>>(owner)
        
        /**
         * Secondary animators skip the adapter's start and end callbacks but still run the edge
         * update below.
         */
        override fun onAnimationStart(animation: Animator) {
            if (isPrimary) {
                super.onAnimationStart(animation)
            }
        }
        
        override fun onAnimationEnd(animation: Animator) {
            if (isPrimary) {
                super.onAnimationEnd(animation)
            }
            
            // 通过弱引用获取owner，即使组件被回收也不会导致崩溃
            val owner: AnimationManager<*, *> = ownerRef.get() ?: return
            
            // 清理资源
            owner.runningAnimators.remove(animationId)
            
            // 计算结束后的位置
            val host = owner.host
            // Example: id 8 with savedX 40 sets left to 40; id 5 keeps host.left, so the left edge
            // is rewritten with its current value.
            val targetLeft = if (animationId == 8 || animationId == 9) owner.savedX else host.left
            val targetTop = if (animationId == 7 || animationId == 10) owner.savedY else host.top
            
            // 更新边界
            host.left = targetLeft
            // updateLayout follows each edge write, so it runs twice per finished animation.
            host.updateLayout()
            host.top = targetTop
            host.updateLayout()
        }
    }
    
    /**
     * 开始时立即取消动画的监听器
     */
    class CancelOnStartListener : AnimatorListenerAdapter() {
        /**
         * Cancelling inside the start callback ends the animator at once, so its end listeners
         * fire right after it starts.
         */
        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            // 开始时立即取消
            animation.cancel()
        }
    }
}
