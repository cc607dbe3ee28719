/*
 * Rebuilds a dialog's layout so a supplied animation view sits centered in a clickable frame above
 * a supplied bottom view, then attaches logging callbacks to that animation view. resetViewTree
 * adds a vertical linear layout to the container, nests the frame and the animation view inside
 * it, and places the bottom view after the frame. The animation's width depends on screen size,
 * and its height follows the source aspect ratio. Each call adds one more callback set to
 * animationListeners. AniModel carries a url and size, with a validity check.
 */
package com.torveria.duapp.modules.du_mall_common.dialog.helper

import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.animation.AnimationCallbacks
import com.torveria.duapp.libs.animation.DuAnimationError
import com.torveria.duapp.libs.animation.DuAnimationView
import com.torveria.duapp.libs.layout.dsl.builder.CustomView
import com.torveria.duapp.libs.layout.dsl.builder.addNewFrameLayout
import com.torveria.duapp.libs.layout.dsl.builder.addNewLinearLayout
import com.torveria.duapp.libs.layout.dsl.helper.fillLinearWeight
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.libs.layout.dsl.helper.setGravity
import com.torveria.duapp.modules.du_mall_common.utils.MallScreenGridUtils
import app.display.ScreenUtils
import kotlinx.android.parcel.Parcelize
import app.log2.AppLogger

object MallDialogTopAniHelper {
    @Parcelize
    data class AniModel(val url: String, val width: Int, val height: Int) : Parcelable {
        fun isValida(): Boolean {
            // Width 0 or a url of only whitespace makes the model invalid.
            return url.isNotBlank() && width > 0 && height > 0
        }
    }

    /**
     * 使用dslLayout 重建view树
     */
    fun resetViewTree(
        activity: FragmentActivity,
        container: ViewGroup,
        animationView: DuAnimationView,
        bottomView: View,
        defaultWidth: Int,
        sourceWidth: Int,
        sourceHeight: Int,
        onClick: (() -> Unit)?
    ) {
        // linear -> frame -> animation view, then the bottom view
        container.addNewLinearLayout {
            // -1 is MATCH_PARENT, so the column fills the container's height.
            layoutWidthHeight(0, -1)
            orientation = LinearLayout.VERTICAL
            addNewFrameLayout {
                // Zero height plus the weight lets the frame take the height left over after the
                // bottom view.
                layoutWidthHeight(defaultWidth, 0)
                fillLinearWeight()
                setDefaultClickListener {
                    // A null onClick makes taps do nothing.
                    onClick?.invoke()
                }
                CustomView(animationView) {
                    // Large screens get a fixed 375dp width converted to pixels, ignoring
                    // defaultWidth.
                    val size = if (MallScreenGridUtils.isLargeScreenMall(activity)) {
                        ScreenUtils.dpToPx(375)
                    } else {
                        defaultWidth
                    }
                    // keep the source aspect ratio when both source sizes are known
                    val height = if (sourceWidth > 0 && sourceHeight > 0) {
                        ((sourceHeight / sourceWidth.toFloat()) * size).toInt()
                    } else {
                        // Without both source sizes the view is square.
                        size
                    }
                    // For example, a 750x300 source with size 1080 gives 0.4 * 1080 = 432; toInt
                    // truncates any fraction.
                    layoutWidthHeight(size, height)
                    setGravity(Gravity.CENTER, this)
                }
            }
            CustomView(bottomView) {
                // -2 is WRAP_CONTENT, so the bottom view keeps its own height under the frame.
                layoutWidthHeight(defaultWidth, -2)
            }
        }
        // Only the first callback (start) and the error callback log; the other slots are null or
        // no-ops.
        animationView.animationListeners.add(AnimationCallbacks(
            {
                AppLogger.tag("MallDialogTopAniHelper").log(" onStart ")
            },
            null,
            { error: DuAnimationError? ->
                AppLogger.tag("MallDialogTopAniHelper").log(" onError : ${error?.message}")
            },
            null, null, null, null,
            { _: Int, _: Int -> }
        ))
    }
}
