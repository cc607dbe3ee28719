/*
 * Gives the dynamic island a black background and a progress bar taken from an inflated layout. It
 * also sizes the island to a given rectangle, which pushes the window's content down below it. The
 * layout is inflated lazily, the first time progressBar is read, which the base class does when it
 * handles its first progress value.
 */
package com.torveria.duapp.modules.du_mall_common.photo.dynamicIsland.view

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.modules.du_mall_common.databinding.DynamicIslandDefaultTypeLayoutBinding
import app.display.ScreenUtils

internal class DynamicIslandDefaultTypeLayout(context: Context) :
    DynamicIslandCommonProgressBarTypeLayout(context) {

    private val viewBindingLazy = lazy {
        LayoutInflater.from(context).inflate(R.layout.dynamic_island_default_type_layout, this)
        val bar = ViewBindings.findChildViewById<DynamicIslandProgressBar>(this, R.id.progressBarView)
        // A layout without the progressBarView ID fails at once, with the resource name in the
        // message.
        if (bar == null) {
            val resourceName = resources.getResourceName(R.id.progressBarView)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        DynamicIslandDefaultTypeLayoutBinding(this, bar)
    }

    private val viewBinding by viewBindingLazy

    init {
        setBackgroundColor(Color.BLACK)
    }

    /**
     * Precondition: layoutParams must already be set, or the cast fails. Example: if the rectangle
     * is 80 px tall and 4 dp comes to 12 px, the island becomes 92 px tall and the content view's
     * top padding is also set to 92 px.
     */
    override fun updateHeight(rect: Rect) {
        val layoutParams = layoutParams as ViewGroup.LayoutParams
        layoutParams.height = rect.height() + ScreenUtils.dpToPx(4.0f)
        mWindow?.decorView
            ?.findViewById<View>(android.R.id.content)
            ?.let { view ->
                view.setPadding(view.paddingLeft, layoutParams.height, view.paddingRight, view.paddingBottom)
            }
        // Assigning the params back makes the height change take effect.
        this.layoutParams = layoutParams
    }

    override val progressBar: DynamicIslandProgressBar
        get() = viewBinding.progressBar

}
