/*
 * Provides a floating container's content as a bottom-anchored panel. The outer FrameLayout fills
 * the window and, when finishOnClose is true, finishes the activity on taps that land outside the
 * panel. Inside it, a vertical panel with white rounded corners takes heightRatio of the screen
 * height. The panel holds a close title bar and, below it, the caller's content view. The state is
 * always STATE_DEFAULT.
 */
package com.torveria.duapp.modules.du_mall_address.list_picker.floating

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.display.ScreenUtils
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.modules.du_mall_common.extension.addChild
import com.torveria.duapp.modules.du_mall_common.extension.addChildView
import com.torveria.duapp.modules.du_mall_common.helper.floating.FloatingContainerState
import com.torveria.duapp.modules.du_mall_common.helper.floating.FloatingContentProvider
import com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsRightCloseTitleBar
import com.torveria.duapp.modules.du_mall_common.utils.RoundedOutlineProvider

/**
 * 带标题自定义比例高度弹窗
 */
class FloatingRatioHeightWithTitleBarContainer(
    private val activity: AppCompatActivity,
    private val title: CharSequence?,
    private val heightRatio: Float = 0.8f,
    private val finishOnClose: Boolean = true,
) : FloatingContentProvider {
    /**
     * contentView may be null; the panel then holds only the title bar.
     */
    override fun createContentView(contentView: View?): View {
        return FrameLayout(activity).apply {
            setClickListener {
                // With finishOnClose false, taps outside the panel do nothing.
                if (finishOnClose) {
                    ActivityAop.onPreFinish(
                        activity,
                        "com.torveria.duapp.modules.du_mall_address.list_picker.floating.FloatingRatioHeightWithTitleBarContainer\$onCreateContentView\$1",
                        "invoke"
                    )
                    activity.finish()
                }
            }

            // Panel height is screen height times heightRatio, truncated by toInt. For example, a
            // 2000 px screen with the default 0.8 gives a 1600 px panel.
            addChildView(
                LinearLayout(activity).apply {
                    orientation = LinearLayout.VERTICAL
                    // Making the panel consume its own clicks stops taps inside it from reaching
                    // the outer listener, which would otherwise finish the activity.
                    isClickable = true
                    // Applies a 12dp rounded outline to the panel with Color.WHITE.
                    RoundedOutlineProvider.applyRoundedOutline(
                        this,
                        ScreenUtils.dp(12f),
                        ScreenUtils.dp(12f),
                        null,
                        null,
                        Color.WHITE
                    )

                    addChild(AsRightCloseTitleBar(activity).apply {
                        setTitleText(title)
                        // The close button finishes the activity whether or not finishOnClose is
                        // set.
                        setOnCloseClick {
                            ActivityAop.onPreFinish(
                                activity,
                                "com.torveria.duapp.modules.du_mall_address.list_picker.floating.FloatingRatioHeightWithTitleBarContainer\$onCreateContentView\$contentView\$1\$1\$1",
                                "invoke"
                            )
                            activity.finish()
                        }
                    }, true, false)
                    if (contentView != null) {
                        // The caller's view goes below the title bar because children are added in
                        // order to the vertical layout.
                        addChild(contentView, true, true)
                    }
                },
                matchWidth = true,
                height = (ScreenUtils.getScreenHeight(activity) * heightRatio).toInt(),
                gravity = Gravity.BOTTOM
            )
        }
    }

    fun backgroundColor(): Int = 0

    fun onDismiss() {}

    override fun initView() {}

    /**
     * Always returns STATE_DEFAULT and never changes.
     */
    override fun getState(): FloatingContainerState = FloatingContainerState.STATE_DEFAULT

    /** The outer layout fills the window; the panel inside takes heightRatio of the screen. */
    override fun getContentHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
}
