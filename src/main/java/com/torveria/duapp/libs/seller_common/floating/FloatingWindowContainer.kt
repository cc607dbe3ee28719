/*
 * Floating entry widget: a full-size transparent frame holding a constraint container with a drag
 * handle and a capsule that shows either an AI guide or a new-message guide. The container's
 * position lives in capsuleX/capsuleY, where capsuleX is the container's left edge plus the
 * capsule's current width, and applyCapsulePosition turns that into the container's x and y.
 * Dragging the handle collapses the capsule, moves the container within margins and, on release,
 * animates it to the nearer side; that side sets isExpanded, which picks one of two constraint and
 * padding layouts. showGuide chooses a guide from shared-preference flags, reports exposure and
 * schedules an auto-collapse; collapsing by tap, outside touch or timeout can persist a dismissed
 * flag.
 */
package com.torveria.duapp.libs.seller_common.floating

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.log2.AppLogger
import app.router.ServiceLocator
import com.melnetec.seller.R
import com.torveria.duapp.common.bean.UsersModel
import com.torveria.duapp.libs.bpm.BM
import kotlin.math.abs

/**
 * 悬浮窗容器视图
 *
 * 包含：
 * - 整体容器（floating_container）
 * - 拖动区域（floating_drag_handle）
 * - 胶囊区域（layout_floating_capsule）：AI 引导、新气泡引导
 */
class FloatingWindowContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the shown and dismissed flags that decide whether a guide may appear again; edits use
     * apply, so writes are asynchronous.
     */
    private val prefs = context.getSharedPreferences("floating_window_prefs", Context.MODE_PRIVATE)

    private val containerLayout: ConstraintLayout

    // 新胶囊控件
    private val dragHandle: FloatingDragView
    @JvmField val capsuleLayout: LinearLayout
    private val aiGuideLayout: LinearLayout
    private val newGuideLayout: ConstraintLayout
    @JvmField val messageView: TextView
    @JvmField val newMessageView: TextView

    /**
     * Runs collapseCapsule(true), so a timed-out AI guide is also recorded as dismissed. showGuide
     * posts it, and pointer down, collapse and detach remove it.
     */
    @JvmField val autoDismissTask = Runnable { collapseCapsule(true) }

    // 是否已显示新气泡引导（用于区分 AI 引导和新气泡引导）
    @JvmField var newGuideShown = false

    // 是否展开状态（吸附左侧时为 true）
    @JvmField var isExpanded = false

    // 悬浮引导是否正在显示
    @JvmField var isGuideShowing = false

    // 拖拽相关：按压时的起始 X（用于判断是否穿越了屏幕中线）
    private var dragStartX = 0f

    /**
     * Snap animation started at drag end; the previous one is cancelled first so two snap
     * animators never run together.
     */
    private var snapAnimator: ValueAnimator? = null
    // 点击事件回调
    @JvmField
    var onClickAction: ((isGuideShowing: Boolean) -> Unit)? = null
    // 悬浮引导曝光上报回调
    @JvmField
    var onCapsuleExposeAction: ((interactType: String) -> Unit)? = null
    // 悬浮引导点击上报回调
    @JvmField
    var onCapsuleClickAction: ((source: String) -> Unit)? = null

    // 容器左边缘 X + 胶囊宽度（父布局坐标）
    @JvmField var capsuleX = 0f
    // 容器顶部的 Y 坐标（父布局坐标）
    internal var capsuleY = 0f

    val tvMessage: TextView get() = messageView

    init {
        // 设置容器为透明背景
        setBackground(null)
        setClipChildren(false)
        setClipToPadding(false)
        // Inflates with attachToRoot true, so the findViewById lookups below search the inflated
        // layout.
        LayoutInflater.from(context).inflate(R.layout.layout_floating_window, this, true)

        containerLayout = findViewById(R.id.floating_container)
        dragHandle = findViewById(R.id.floating_drag_handle)
        capsuleLayout = findViewById(R.id.layout_floating_capsule)
        aiGuideLayout = findViewById(R.id.layout_floating_ai_guide)
        newGuideLayout = findViewById(R.id.layout_floating_new_guide)
        messageView = findViewById(R.id.tv_floating_message)
        newMessageView = findViewById(R.id.tv_floating_new_message)

        // A guide dismissed in an earlier session stays hidden from construction on; GONE also
        // makes getCapsuleWidth return 0.
        if (prefs.getBoolean("floating_guide_dismissed", false)) {
            capsuleLayout.visibility = View.GONE
        }

        // 胶囊触摸监听
        capsuleLayout.setOnTouchListener(FloatingTouchListener(this))

        // 点击胶囊本体：展开/收起对话
        capsuleLayout.setOnClickListener {
            // 胶囊本体被点击 → 上报点击（来自 AI 引导或新气泡引导）
            val isShowingNewGuide = newGuideLayout.visibility == View.VISIBLE
            // Order matters: the source is reported first, then the collapse persists dismissal
            // unless a new-message guide is showing, then onClickAction is told a guide was open.
            onCapsuleClickAction?.invoke(if (isShowingNewGuide) "new_guide" else "ai_guide")
            collapseCapsule(true)
            onClickAction?.invoke(true)
        }

        // 拖拽手柄
        dragHandle.onPointerDown = {
            removeCallbacks(autoDismissTask)
            dragStartX = capsuleX
        }
        // newX and newY are deltas added to the stored position. The bounds keep the container's
        // left edge between 0 and width minus slot width, and its top between 88dp and height
        // minus 72dp minus 82dp. With density 3, a 1080 px wide frame and a collapsed 216 px
        // handle, capsuleX stays within 0..864.
        dragHandle.onDragMove = { newX, newY ->
            if (capsuleLayout.visibility != View.GONE) {
                // The first move hides the capsule, so the bounds below use the collapsed slot
                // width and a capsule width of 0.
                collapseCapsule()
            }
            val minY = dpToPx(88f).toFloat()
            val bottomMargin = dpToPx(82f).toFloat()
            val handleHeight = dpToPx(72f).toFloat()
            val slotWidth = getCapsuleSlotWidth().toFloat()
            val minX = getCapsuleWidth()
            val maxX = width - slotWidth + minX
            val maxY = height - handleHeight - bottomMargin

            capsuleX = (capsuleX + newX).coerceIn(minX, maxX)
            capsuleY = (capsuleY + newY).coerceIn(minY, maxY)
            applyCapsulePosition()
        }
        // Skipped until the frame has been laid out and its width is above 0.
        dragHandle.onDragEnd = {
            width.toFloat().takeIf { it > 0 }?.let { containerWidthF ->
                val margin = dpToPx(8f).toFloat()
                val fullWidth = getCapsuleSlotWidth().toFloat()
                val capsuleWidth = getCapsuleWidth()
                // centerX is the container's horizontal centre: capsuleX minus capsule width gives
                // its left edge, plus half the slot width.
                val centerX = capsuleX - capsuleWidth + fullWidth / 2f

                val snappedSide = if (centerX < containerWidthF / 2) "left" else "right"
                // 吸附右侧且胶囊可见时取胶囊宽度，否则取容器占位宽度
                val currentWidth = if (snappedSide == "right" && capsuleLayout.visibility != View.GONE) capsuleWidth else fullWidth
                // Example with density 3, width 1080, capsule hidden and a 216 px handle:
                // container left 700 gives centerX 808, past 540, so the side is right, snapRightX
                // = 1080 - 24 - 216 = 840 and targetX = 840.
                val snapRightX = containerWidthF - margin - currentWidth

                // 切换为对应边的固定间距布局
                val isLeft = snappedSide == "left"
                // Sets isExpanded true only for the left side and relays out the container;
                // capsuleWidth was read before this call.
                applyExpandedLayout(isLeft)
                val finalRightX = if (isLeft) margin else snapRightX
                // Adding capsuleWidth converts the container's target left edge back into capsuleX
                // form.
                val targetX = finalRightX + capsuleWidth

                // 以当前 capsuleX 作为动画起点
                if (abs(capsuleX - targetX) < 1f) return@let
                // Compares which half of the frame held capsuleX at pointer down and now. A snap
                // of under 1 px has already returned above, skipping both the animation and this
                // drag report.
                val crossedMidline = (dragStartX < containerWidthF / 2) != (capsuleX < containerWidthF / 2)

                snapAnimator?.cancel()
                snapAnimator = ValueAnimator.ofFloat(capsuleX, targetX).apply {
                    duration = 300
                    interpolator = DecelerateInterpolator()
                    addUpdateListener { animator ->
                        capsuleX = animator.animatedValue as Float
                        applyCapsulePosition()
                    }
                    start()
                }
                // Any exception from the account lookup or the report is only logged at debug
                // level. A missing or non-UsersModel user sends an empty user id.
                try {
                    val userModel = ServiceLocator.getAccountService().userInfo as? UsersModel
                    BM.mall().reportEvent("trade_merc_ai_assistant_float_entry_drag", hashMapOf(
                        "merchant_userid" to (userModel?.userId ?: ""),
                        "snap_side" to snappedSide,
                        "crossed_midline" to crossedMidline.toString()
                    ))
                } catch (e: Exception) {
                    AppLogger.tag("FloatingWindowContainer").d("trackDragSnap error", e)
                }
            }
        }

        // 点击拖动区域：展开/收起对话（无气泡时也能交互）
        dragHandle.onClickAction = {
            val isShowing = capsuleLayout.visibility == View.VISIBLE
            if (capsuleLayout.visibility != View.GONE) {
                // isShowing is captured first because collapsing sets the capsule to GONE, so the
                // callback learns whether a guide was open.
                collapseCapsule(true)
            }
            onClickAction?.invoke(isShowing)
        }
    }

    /**
     * 应用展开/收起状态的固定边距布局。
     * 展开时：起始侧 56dp，结束侧 8dp
     * 收起时：起始侧 12dp，结束侧 8dp
     */
    private fun applyExpandedLayout(expanded: Boolean) {
        // getCapsuleSlotWidth and showCapsule read this later, so it is set before the constraints
        // and positions change.
        isExpanded = expanded

        // 统一约束布局
        updateConstraints(expanded)
        val leftPadding = dpToPx(12f)
        val rightArrowWidth = dpToPx(56f)
        val rightPadding = dpToPx(8f)

        // 新引导根布局 padding 清零，由约束宽度和边距控制
        newGuideLayout.setPaddingRelative(0, 0, 0, 0)

        // aiGuide LinearLayout：展开时起始侧留出 56dp，收起时固定边距
        if (expanded) {
            // With density 3, expanded gives 168 px start padding and 24 px end padding; otherwise
            // 36 px and 24 px.
            aiGuideLayout.setPaddingRelative(rightArrowWidth, 0, rightPadding, 0)
        } else {
            aiGuideLayout.setPaddingRelative(leftPadding, 0, rightPadding, 0)
        }

        // 更新新引导内部约束
        updateNewGuideMargins(rightArrowWidth, expanded)
    }

    /**
     * 收起胶囊：隐藏 capsuleLayout + 收缩容器到 dragHandle 宽度 + 重新定位
     */
    fun collapseCapsule(expanded: Boolean = true) {
        // Already collapsed: there is nothing to cancel, persist or reposition, so repeated calls
        // do nothing.
        if (capsuleLayout.visibility == View.GONE) return

        // 取消自动消失
        removeCallbacks(autoDismissTask)

        // Stops any running view property animation; alpha is reset to 1 below so a later show
        // starts fully opaque.
        capsuleLayout.animate().cancel()

        // 收起后的 capsuleX：拖拽手柄在父布局中的左边缘，减去 13dp 偏移
        val halfDragWidth = dpToPx(13f)
        // Read before the constraints change: this is the handle's visual left in this frame's
        // coordinates (container x plus handle left plus its translation) minus 13dp. Once the
        // capsule is GONE, getCapsuleWidth returns 0, so this value becomes the container's x
        // directly.
        val newContainerRight = dragHandle.translationX + (containerLayout.x + dragHandle.left) - halfDragWidth

        // 隐藏 capsuleLayout
        capsuleLayout.visibility = View.GONE
        capsuleLayout.alpha = 1f
        isGuideShowing = false
        // Persists only when the caller treats this as a user dismissal and an AI guide, not a
        // new-message guide, was showing; hideGuide passes false.
        if (expanded && !newGuideShown) {
            prefs.edit()
                .putBoolean(GUIDE_DISMISSED_KEY, true)
                .putBoolean(SHOWN_AI_GUIDE_KEY, true)
                .apply()
        }

        // 更新约束：拖拽手柄改为贴父布局
        updateConstraints(false)
        val leftPadding = dpToPx(12f)
        val rightPadding = dpToPx(8f)
        aiGuideLayout.setPaddingRelative(leftPadding, 0, rightPadding, 0)

        // 恢复新引导内部约束
        updateNewGuideMargins(dpToPx(56f), false)

        // 立即更新 capsuleX 并 apply
        capsuleX = newContainerRight
        applyCapsulePosition()

        // The new width and constraints take effect only after the next layout pass, so the same
        // position is applied again from a posted runnable.
        containerLayout.requestLayout()
        val targetRight = newContainerRight
        // 布局完成后再次应用收起后的位置
        post {
            capsuleX = targetRight
            applyCapsulePosition()
        }
    }

    /**
     * 更新约束布局：expanded 时胶囊和拖拽手柄都贴父布局左/起始边；
     * 否则拖拽手柄的右/结束边对齐胶囊（胶囊隐藏时对齐父布局）。
     */
    private fun updateConstraints(expanded: Boolean) {
        // Works on a clone of the current constraints and clears every horizontal anchor it sets
        // again, so switching sides leaves no stale LEFT/RIGHT or START/END connections.
        val cs = ConstraintSet()
        cs.clone(containerLayout)

        cs.clear(R.id.layout_floating_capsule, ConstraintSet.LEFT)
        cs.clear(R.id.layout_floating_capsule, ConstraintSet.START)
        cs.clear(R.id.floating_drag_handle, ConstraintSet.START)
        cs.clear(R.id.floating_drag_handle, ConstraintSet.END)
        cs.clear(R.id.floating_drag_handle, ConstraintSet.LEFT)
        cs.clear(R.id.floating_drag_handle, ConstraintSet.RIGHT)
        cs.setMargin(R.id.layout_floating_capsule, ConstraintSet.LEFT, 0)
        cs.setMargin(R.id.layout_floating_capsule, ConstraintSet.START, 0)
        // Taken from current visibility, so collapseCapsule hides the capsule before calling this.
        val dismissed = capsuleLayout.visibility == View.GONE
        if (expanded) {
            cs.connect(R.id.layout_floating_capsule, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            cs.connect(R.id.layout_floating_capsule, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            cs.connect(R.id.floating_drag_handle, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            cs.connect(R.id.floating_drag_handle, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        } else {
            cs.connect(R.id.layout_floating_capsule, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            cs.connect(R.id.layout_floating_capsule, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            cs.connect(R.id.floating_drag_handle, ConstraintSet.RIGHT, if (dismissed) ConstraintSet.PARENT_ID else R.id.layout_floating_capsule, ConstraintSet.RIGHT)
            cs.connect(R.id.floating_drag_handle, ConstraintSet.END, if (dismissed) ConstraintSet.PARENT_ID else R.id.layout_floating_capsule, ConstraintSet.END)
        }
        // 容器总宽度
        val newWidth = when {
            // Same three widths that getCapsuleSlotWidth reports, keeping the position math in
            // step with the laid-out container.
            dismissed -> dpToPx(72f) // 只有 dragHandle
            expanded -> dpToPx(301f)
            else -> dpToPx(275f)
        }
        val containerParams = containerLayout.layoutParams
        // Assigns layoutParams only on a real change, avoiding an extra layout request.
        if (containerParams.width != newWidth) {
            containerParams.width = newWidth
            containerLayout.layoutParams = containerParams
        }
        cs.applyTo(containerLayout)
        // The capsule shifts 26dp only when expanded and visible. The handle always gets 13dp,
        // which is part of the translation collapseCapsule reads.
        capsuleLayout.translationX = if (expanded && !dismissed) dpToPx(26f).toFloat() else 0f
        val dragHandleOffset = dpToPx(13f)
        dragHandle.translationX = dragHandleOffset.toFloat()
        containerLayout.requestLayout()
    }

    /**
     * 监听窗口外点击事件：按下点在容器外部时收起胶囊。
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Outside-tap detection is armed only while the capsule is VISIBLE, and only on the first
        // pointer of a gesture.
        if (event.actionMasked == MotionEvent.ACTION_DOWN && capsuleLayout.visibility == View.VISIBLE) {
            val location = IntArray(2)
            containerLayout.getLocationOnScreen(location)
            val rawX = event.rawX
            val rawY = event.rawY
            // Compares raw screen coordinates with the container's on-screen rectangle, edges
            // inclusive; hits inside go to children unchanged.
            if (rawX >= location[0] && rawX <= containerLayout.width + location[0] &&
                rawY >= location[1] && rawY <= containerLayout.height + location[1]) {
                return super.dispatchTouchEvent(event)
            }
            if (capsuleLayout.visibility != View.GONE) {
                // A touch outside collapses the capsule and, for an AI guide, persists dismissal;
                // the event is still dispatched rather than consumed.
                collapseCapsule(true)
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Children always receive the gesture; dragging and taps are handled by the handle and capsule
     * listeners.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // 不拦截子控件的点击事件
        return false
    }

    // ==================== 新气泡引导位置控制 ====================

    private fun updateNewGuideMargins(rightArrowWidth: Int, expanded: Boolean) {
        // Both arrangements reserve rightArrowWidth on one side; at density 3 that is 168 px for
        // 56dp, and the 4dp gap is 12 px.
        val spacing = dpToPx(4f)
        val cs = ConstraintSet()
        cs.clone(newGuideLayout)

        // 清除所有约束
        cs.clear(R.id.iv_floating_new_tag, ConstraintSet.START)
        cs.clear(R.id.iv_floating_new_tag, ConstraintSet.END)
        cs.clear(R.id.tv_floating_new_message, ConstraintSet.START)
        cs.clear(R.id.tv_floating_new_message, ConstraintSet.END)
        cs.setMargin(R.id.iv_floating_new_tag, ConstraintSet.START, 0)
        cs.setMargin(R.id.iv_floating_new_tag, ConstraintSet.END, 0)
        cs.setMargin(R.id.tv_floating_new_message, ConstraintSet.START, 0)
        cs.setMargin(R.id.tv_floating_new_message, ConstraintSet.END, 0)
        cs.setMargin(R.id.iv_floating_new_tag, ConstraintSet.TOP, 0)

        if (expanded) {
            // 展开：文字在前（起始侧留出 rightArrowWidth），标签贴结束边
            cs.connect(R.id.tv_floating_new_message, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, rightArrowWidth)
            cs.connect(R.id.tv_floating_new_message, ConstraintSet.END, R.id.iv_floating_new_tag, ConstraintSet.START, spacing)
            cs.connect(R.id.iv_floating_new_tag, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        } else {
            // 常态：头部 +New 标签，然后文字；在文字结束侧留出 rightArrowWidth
            cs.connect(R.id.iv_floating_new_tag, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            cs.connect(R.id.tv_floating_new_message, ConstraintSet.START, R.id.iv_floating_new_tag, ConstraintSet.END, spacing)
            cs.connect(R.id.tv_floating_new_message, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, rightArrowWidth)
        }
        cs.applyTo(newGuideLayout)
    }

    // ==================== 位置控制 ====================

    private companion object {
        const val SHOWN_AI_GUIDE_KEY = "floating_ai_guide_shown"
        const val GUIDE_DISMISSED_KEY = "floating_guide_dismissed"
        /**
         * Fallback handle width used while the drag handle has not been measured.
         */
        const val HIT_AREA_DP = 72f
        const val MARGIN_DP = 8f
        /**
         * How long a shown guide stays up before autoDismissTask collapses it.
         */
        const val AUTO_DISMISS_MS = 5000L
        const val ZERO_F = 0f
    }

    /** 应用 capsuleX + capsuleY 到布局位置 */
    fun applyCapsulePosition() {
        // Example: a visible 825 px capsule with capsuleX 1056 puts the container at x 231; with
        // the capsule GONE, the container x equals capsuleX.
        val targetX = capsuleX - getCapsuleWidth()
        containerLayout.x = targetX
        containerLayout.y = capsuleY
    }

    /** capsuleLayout 的当前宽度（含引导时，收起时为 0） */
    private fun getCapsuleWidth(): Float {
        if (capsuleLayout.visibility == View.GONE) return ZERO_F
        // Before the capsule is measured its width is 0, so 275dp is used instead.
        return (if (capsuleLayout.width > 0) capsuleLayout.width else dpToPx(275f)).toFloat()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posted so the check runs after attachment; it reports only if the capsule is visible and
        // has not been reported yet.
        post { reportGuideExpose() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops a pending auto-collapse so it does not run while detached.
        removeCallbacks(autoDismissTask)
    }
    /**
     * Truncates toward zero: at density 2.75, 13dp is 35.75 and becomes 35 px.
     */
    fun dpToPx(dp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics
        ).toInt()
    }
    // ==================== 引导显示/隐藏 ====================

    /**
     * 胶囊可见时按当前吸附边调整容器位置
     */
    private fun showCapsule() {
        val marginPx = dpToPx(MARGIN_DP)
        if (capsuleLayout.visibility != View.VISIBLE) return
        
        // 第一步：先调整容器位置（capsuleX 基于 capsuleLayout 右边缘）
        if (isExpanded) {
            val containerWidth = width.toFloat()
            if (containerWidth > 0) {
                val availableWidth = if (capsuleLayout.visibility != View.GONE) {
                    if (capsuleLayout.width > 0) capsuleLayout.width else dpToPx(275f)
                } else 0
                // isExpanded is set when the container snapped left; capsuleX = capsule width +
                // margin puts the container's left edge at the 8dp margin.
                capsuleX = availableWidth + marginPx.toFloat()
                applyCapsulePosition()
            }
        } else {
            updateCapsuleX(this, marginPx)
        }
        
        // 第二步：布局完成后按实际宽度再次校正位置
        post {
            if (isExpanded) {
                capsuleX = getCapsuleWidth() + marginPx
                applyCapsulePosition()
            } else {
                updateCapsuleX(this, marginPx)
            }
        }
    }

    fun updateCapsuleX(container: FloatingWindowContainer, marginPx: Int) {
        if (container.width <= 0) return
        val fullWidth = container.getCapsuleSlotWidth()
        // 胶囊隐藏时 capsuleWidth = 0，否则 = 完整胶囊宽度
        val capsuleWidth = if (container.capsuleLayout.visibility != View.GONE) {
            if (container.capsuleLayout.width > 0) container.capsuleLayout.width else container.dpToPx(275f)
        } else 0
        // Right-aligns the container so its left edge is width minus margin minus slot. At density
        // 3 with width 1080 and a visible 825 px capsule in the non-expanded layout, capsuleX =
        // 1080 - 24 - 825 + 825 = 1056, the container x is 231 and its right edge is 1056.
        container.capsuleX = (container.width - marginPx - fullWidth + capsuleWidth).toFloat()
        container.applyCapsulePosition()
    }

    /**
     * getCapsuleSlotWidth: 获取容器占位宽度。
     * 收起时用 dragHandle.width，展开时用 301dp / 275dp。
     */
    private fun getCapsuleSlotWidth(): Int {
        return when {
            // Follows the container widths set by updateConstraints: 72dp when collapsed, 301dp
            // when expanded, 275dp otherwise.
            capsuleLayout.visibility == View.GONE -> if (dragHandle.width > 0) dragHandle.width else dpToPx(HIT_AREA_DP)
            isExpanded -> dpToPx(301f)
            else -> dpToPx(275f)
        }
    }

    /** 胶囊可见且尚未上报时上报引导曝光 */
    private fun reportGuideExpose() {
        // isGuideShowing guards against reporting the same display twice; collapseCapsule and
        // hideGuide reset it.
        if (capsuleLayout.visibility != View.VISIBLE || isGuideShowing) return
        isGuideShowing = true
        onCapsuleExposeAction?.invoke(if (newGuideShown) "new_guide" else "expand")
    }

    /**
     * 显示/隐藏悬浮引导逻辑：
     * - message 非空 → 新气泡引导
     * - message 为空 → AI 引导，仅在从未显示过引导时显示
     */
    fun showGuide(message: String?) {
        removeCallbacks(autoDismissTask)
        // Null, empty or whitespace-only messages take the AI guide path.
        val hasNewMsg = !message.isNullOrBlank()

        if (hasNewMsg) {
            // A new message shows regardless of dismissal flags and records a flag that keeps the
            // AI guide from showing later.
            newGuideShown = true
            capsuleLayout.visibility = View.VISIBLE
            newGuideLayout.visibility = View.VISIBLE
            aiGuideLayout.visibility = View.GONE
            newMessageView.text = message
            // Applied after the visibility changes because updateConstraints sizes and anchors the
            // container by capsule visibility.
            applyExpandedLayout(isExpanded)
            showCapsule()
            prefs.edit().putBoolean("floating_new_guide_shown", true).apply()
            // 上报新气泡引导曝光
            post {
                reportGuideExpose()
            }
            if (capsuleLayout.visibility == View.VISIBLE) {
                // Restarts the five-second auto-collapse; on expiry dismissal is not persisted,
                // because newGuideShown is true.
                autoDismissTask.let { removeCallbacks(it); postDelayed(it, AUTO_DISMISS_MS) }
            }
            return
        }

        // AI 引导：仅在从未显示过任何引导且未被关闭时显示
        newGuideShown = false
        newGuideLayout.visibility = View.GONE
        // Any one of the three flags blocks the AI guide: it was shown before, a new-message guide
        // was shown, or a guide was dismissed.
        if (!prefs.getBoolean(SHOWN_AI_GUIDE_KEY, false) && 
            !prefs.getBoolean("floating_new_guide_shown", false) &&
            !prefs.getBoolean(GUIDE_DISMISSED_KEY, false)) {
            capsuleLayout.visibility = View.VISIBLE
            aiGuideLayout.visibility = View.VISIBLE
            applyExpandedLayout(isExpanded)
            showCapsule()
            // Marked as shown immediately, so the AI guide appears at most once even if it is
            // never tapped.
            prefs.edit().putBoolean(SHOWN_AI_GUIDE_KEY, true).apply()
            post {
                reportGuideExpose()
            }
            if (capsuleLayout.visibility == View.VISIBLE) {
                autoDismissTask.let { removeCallbacks(it); postDelayed(it, AUTO_DISMISS_MS) }
            }
        } else {
            // Collapses without persisting dismissal.
            hideGuide()
        }
    }

    private fun hideGuide() {
        collapseCapsule(false)
        capsuleLayout.visibility = View.GONE
        // collapseCapsule returns early when the capsule is already GONE, so the flag is reset
        // here as well.
        isGuideShowing = false
    }
}
