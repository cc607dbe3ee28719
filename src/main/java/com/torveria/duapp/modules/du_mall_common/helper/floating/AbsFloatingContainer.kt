/*
 * Builds a sliding floating container for an activity: a lazily created FloatingContainerView,
 * padded below the status bar and sized to three quarters of the screen, hosts a white vertical
 * LinearLayout that receives the page content. createContentView puts the content into that
 * layout, docks the layout at the bottom of the container, rounds its corners and returns the
 * container. Content height and state are both read from containerView, so a subclass that
 * overrides containerView changes what those two report.
 */
package com.torveria.duapp.modules.du_mall_common.helper.floating

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.utils.StatusBarHeightCache
import com.torveria.duapp.common.utils.StatusBarUtil
import com.torveria.duapp.modules.du_mall_common.extension.addChildView
import com.torveria.duapp.modules.du_mall_common.extension.addChildWithGravity
import com.torveria.duapp.modules.du_mall_common.utils.RoundedOutlineProvider
import app.display.ScreenUtils

/**
 * 悬浮页面容器
 */
abstract class AbsFloatingContainer(val activity: AppCompatActivity) : FloatingContentProvider {

    /**
     * 悬浮页面容器View
     */
    val floatView: FloatingContainerView by lazy {
        // The anonymous subclass gives onClose an empty body, so closing triggers no extra action
        // from this class.
        val containerView = object : FloatingContainerView(activity) {
            override fun onClose() {
            }
        }
        containerView.apply {
            // The status bar height is cached in StatusBarHeightCache, and -1 means not yet
            // measured. The first container to open measures it and stores it for the later ones.
            val statusBarHeight =
                StatusBarHeightCache.height.takeIf { it != -1 }
                    ?: StatusBarUtil.getStatusBarHeight(activity).apply {
                        StatusBarHeightCache.height = this
                    }
            this.setPadding(
                this.paddingLeft,
                statusBarHeight,
                this.paddingRight,
                this.paddingBottom
            )
            // Normal height is 75% of the screen height, truncated to an Int; a 2340 px screen
            // gives 1755 px.
            setNormalHeight((ScreenUtils.getScreenHeight(activity) * 0.75f).toInt())
            // This runs on the first access of floatView, so the subclass's initialState must
            // already be initialised by then.
            this.changeState(this@AbsFloatingContainer.initialState)
        }
    }

    /**
     * With the default containerView, reading this forces floatView's lazy setup, including the
     * switch to initialState.
     */
    final override fun getContentHeight(): Int = containerView.normalHeight

    final override fun getState(): FloatingContainerState = containerView.state

    /**
     * 子View内容的根节点，Content最终会被添加进root内
     */
    val floatRootLayout: LinearLayout by lazy {
        LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
    }

    /**
     * 悬浮页面一打开的默认状态
     */
    abstract val initialState: FloatingContainerState

    /** The sliding container view; subclasses may supply their own. */
    open val containerView: FloatingContainerView
        get() = floatView

    /**
     * This is the view that receives the rounded outline; a subclass that returns null skips the
     * rounding.
     */
    open val floatRootView: View?
        get() = floatRootLayout

    val contentGravity: Int = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL

    override fun createContentView(content: View?): View {
        val root = floatRootLayout.apply {
            // Null content adds nothing, and the empty white root is still docked in the
            // container.
            content?.let { addChildView(it, true, true) }
        }
        // The root gets match-parent width and bottom, horizontally centred gravity, and the
        // caller receives the container rather than the root.
        containerView.addChildWithGravity(contentLayout = root, isMatchWidth = true, gravity = contentGravity)
        // 仅仅给上边设置圆角
        floatRootView?.let {
            RoundedOutlineProvider.applyRoundedOutline(
                it,
                ScreenUtils.dp2px(12f),
                ScreenUtils.dp2px(12f),
                null,
                null,
                null
            )
        }
        return containerView
    }

}
