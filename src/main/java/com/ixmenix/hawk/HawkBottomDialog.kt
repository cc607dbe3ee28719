/*
 * A dialog fragment anchored to the bottom of the screen that wraps the base class's content view
 * in a container sized from fragment arguments. onCreateView reads "fixed_height", "auto_fit",
 * "min_height", "max_height" and the top corner radii. It builds either an auto-fit layout or a
 * plain FrameLayout, sizes and rounds it, then adds the base view inside. setupWindow pairs with
 * this: the window spans the full width and wraps the container's height.
 */
package com.ixmenix.hawk

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import app.display.ScreenUtils
import app.zennoria.InsetOutlineProvider
import com.torveria.duapp.libs.du_hawk.view.HawkAutoFitContentHLayout

open class HawkBottomDialog : HawkBaseDialog() {
    enum class AutoFit {
        Disable, Content
    }

    override fun getThemeStyle(): Int = R.style.Hawk_DialogFragment_Bottom

    final override fun setupWindow() {
        dialog?.window?.let {
            val attrs: WindowManager.LayoutParams = it.attributes
            attrs.width = WindowManager.LayoutParams.MATCH_PARENT  // 宽度占满全屏
            attrs.height = WindowManager.LayoutParams.WRAP_CONTENT // 高度根据内容自适应
            attrs.gravity = Gravity.BOTTOM // 在底部
            it.attributes = attrs
        }
    }


    override fun shouldDimBackground(): Boolean = true

    final override fun hasCustomWindow(): Boolean = false

    override fun getDimAmount(): Float {
        return 0f
    }

    /**
     * A missing key reads as 0, so only a positive "fixed_height" is used; otherwise 80% of screen
     * height, e.g. a 2000 px screen gives 1600.
     */
    open fun getContentHeight(): Int {
        return arguments?.getInt("fixed_height")?.takeIf { it > 0 } ?: (0.8f * ScreenUtils.getScreenHeight(activity)).toInt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.getBoolean("KEY_FLAG_SAVE_INSTANCE", false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Nonzero only when "fixed_height" is positive, and then taken from getContentHeight(),
        // which subclasses may override; 0 means no fixed height.
        val contentHeight = if (arguments?.getInt("fixed_height")?.takeIf { it > 0 } != null) {
            getContentHeight()
        } else {
            0
        }.takeIf { it > 0 } ?: 0

        // Only an explicit true "auto_fit" selects Content; false or missing selects Disable.
        val contentContainerView = when (arguments?.getBoolean("auto_fit")?.takeIf { it }?.let { AutoFit.Content } ?: AutoFit.Disable) {
            AutoFit.Content -> object : HawkAutoFitContentHLayout(requireContext()) {
                init {
                    // Equal min and max pin the layout to the fixed height, so the layout cannot
                    // grow or shrink.
                    if (contentHeight > 0) {
                        setMinH(contentHeight)
                        setMaxH(contentHeight)
                        this.post(HawkDialogHeightRunnable(this, this@HawkBottomDialog, contentHeight))
                    } else {
                        // A 0 or missing bound falls back to 20% or 80% of screen height, e.g. 400
                        // to 1600 px on a 2000 px screen.
                        setMinH(arguments?.getInt("min_height").takeIf { it != 0 } ?: (ScreenUtils.screenHeight * 0.2f).toInt())
                        setMaxH(arguments?.getInt("max_height").takeIf { it != 0 } ?: (ScreenUtils.screenHeight * 0.8f).toInt())
                    }
                }

                override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
                    return super.dispatchTouchEvent(ev)
                }
            }

            else -> object : FrameLayout(requireContext()) {
                override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
                    return super.dispatchTouchEvent(ev)
                }

            }
        }

        if (contentHeight > 0) {
            contentContainerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, contentHeight)
            contentContainerView.post(ViewHeightApplier(contentContainerView, this, contentHeight))
        } else {
            // Here "fixed_height" is not positive, so the plain FrameLayout gets a fixed
            // getContentHeight(), 80% of screen by default. The auto-fit layout wraps its content
            // within its min and max bounds.
            val autoFitHeight = if (arguments?.getBoolean("auto_fit")?.takeIf { it }?.let { AutoFit.Content } ?: AutoFit.Disable == AutoFit.Disable) {
                getContentHeight()
            } else {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }
            contentContainerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, autoFitHeight)
        }

        // Radii are read in dp and converted to px. Only the top corners are rounded, because the
        // sheet sits on the screen's bottom edge.
        val tlr = ScreenUtils.dpToPx(arguments?.getInt("top_left_radius") ?: 0)
        val trr = ScreenUtils.dpToPx(arguments?.getInt("top_right_radius") ?: 0)
        val blr = 0
        val brr = 0
        InsetOutlineProvider.OutlineHelper.applyOutline(contentContainerView, tlr, trr, blr, brr)


        // The base class's view becomes the container's only child, and the container is returned
        // as the fragment's root.
        val contentView = super.onCreateView(inflater, container, savedInstanceState)
        if (contentView != null) {
            contentContainerView.addView(contentView)
        }
        return contentContainerView
    }

}
