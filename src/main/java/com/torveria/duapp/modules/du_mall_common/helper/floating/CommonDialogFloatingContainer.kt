/*
 * Shows content as a bottom sheet over a full-screen backdrop. Tapping the backdrop finishes the
 * activity, while the content sits in a white, rounded, vertical panel docked to the bottom.
 * Unlike the sliding container, it has no measured height or changing state: it reports 0 and
 * STATE_DEFAULT, and initView does nothing.
 */
package com.torveria.duapp.modules.du_mall_common.helper.floating

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.extension.addChildView
import com.torveria.duapp.modules.du_mall_common.extension.addChildWithGravity
import com.torveria.duapp.modules.du_mall_common.utils.RoundedOutlineProvider
import app.display.ScreenUtils

class CommonDialogFloatingContainer(val activity: AppCompatActivity) : FloatingContentProvider {

    /**
     * Fixed at true, so every backdrop tap finishes the activity.
     */
    val finishOnClose: Boolean = true

    override fun createContentView(content: View?): View {
        // 最大的根部容器
        val rootView = FrameLayout(activity).apply {
            this.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            this.setDefaultClickListener {
                if (finishOnClose) {
                    // ActivityAop.onPreFinish receives this class's listener name and an invoke
                    // tag just before finish is called.
                    ActivityAop.onPreFinish(
                        activity,
                        "com.torveria.duapp.modules.du_mall_common.helper.floating.CommonDialogFloatingContainer\$onCreateContentView\$1",
                        "invoke"
                    )
                    activity.finish()
                }
            }
        }
        val contentLayout = LinearLayout(activity).apply {
            this.orientation = LinearLayout.VERTICAL
            // A clickable panel consumes its own taps, so they do not reach the backdrop's finish
            // listener.
            this.isClickable = true
            RoundedOutlineProvider.applyRoundedOutline(
                this,
                ScreenUtils.dp2px(12f),
                ScreenUtils.dp2px(12f),
                null,
                null,
                Color.WHITE
            )
        }
        // Null content leaves the white panel empty, but the panel is still added.
        content?.let { contentLayout.addChildView(it, true, false) }
        // Wrap-content height with bottom gravity keeps the panel only as tall as its content,
        // against the lower edge.
        rootView.addChildWithGravity(contentLayout = contentLayout,
            isMatchWidth = true,
            height = ViewGroup.LayoutParams.WRAP_CONTENT,
            gravity = Gravity.BOTTOM
        )
        return rootView
    }

    override fun getContentHeight(): Int = 0

    override fun getState(): FloatingContainerState = FloatingContainerState.STATE_DEFAULT

    override fun initView() {

    }
}
