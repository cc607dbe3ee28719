/*
 * Wraps page content in a vertical layout topped by a shared FloatingTitleView, adds it to the
 * container view with rounded top corners, and starts in STATE_NORMAL. createContentView builds
 * these views, and initView then sets the close button to finish the activity and attaches a close
 * listener to state changes.
 */
package com.torveria.duapp.modules.du_mall_common.helper.floating

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.libs.layout.dsl.helper.DslViewUtils
import com.torveria.duapp.modules.du_mall_common.extension.addChildView
import com.torveria.duapp.modules.du_mall_common.utils.RoundedOutlineProvider
import app.display.ScreenUtils

open class FloatingWithTitleContainer(activity: AppCompatActivity) : AbsFloatingContainer(activity) {
    private var contentLayout: LinearLayout? = null
    final override val initialState: FloatingContainerState = FloatingContainerState.STATE_NORMAL
    /**
     * Always true, so both methods always create and use the title.
     */
    val showTitle = true
    /**
     * Lazy, so createContentView and initView share one title view instance; pages read it (as
     * titleView.value) to hide the title.
     */
    val titleView: Lazy<FloatingTitleView> = lazy {
        FloatingTitleView(activity)
    }
    final override val floatRootView: View?
        get() = contentLayout

    /**
     * The title is added first and the content second, so the title sits above the content; a null
     * contentView leaves only the title. The method returns containerView, not the new layout.
     */
    final override fun createContentView(contentView: View?): View {
        val layout = LinearLayout(activity)
        layout.orientation = LinearLayout.VERTICAL
        contentLayout = layout
        if (showTitle) {
            val title = titleView.value
            DslViewUtils.handleView(
                layout.context,
                layout,
                null,
                true,
                FloatingTitleView::class.java,
                { _: Context -> title },
                TitleViewLayout
            )
        }
        if (contentView != null) {
            layout.addChildView(contentView, matchWidth = true, matchHeight = true)
        }
        containerView.addChildView(layout, matchWidth = true, gravity = contentGravity)
        val radius = 12f
        val leftTop = ScreenUtils.dp2pxF(radius)
        val rightTop = ScreenUtils.dp2pxF(radius)
        val strokeColor = -1
        // floatRootView is the layout assigned above, so the outline rounds its top-left and
        // top-right corners by 12dp converted to pixels, with null for the other two corners.
        floatRootView?.let {
            RoundedOutlineProvider.applyRoundedOutline(it, leftTop.toInt(), rightTop.toInt(), null, null, strokeColor)
        }
        return containerView
    }

    final override fun initView() {
        if (showTitle) {
            titleView.value.closeClickListener = {
                activity.finish()
            }
        }
        val view = containerView
        val listener = FloatingWithTitleCloseListener(this)
        val listeners = view.stateChangeListeners
        // register once and push the current state right away
        if (!listeners.contains(listener)) {
            listeners.add(listener)
            listener.onStateChanged(view.state)
        }
    }
}
