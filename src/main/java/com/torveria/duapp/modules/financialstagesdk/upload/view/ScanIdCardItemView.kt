/*
 * Inflates a fixed layout into this FrameLayout and fails construction unless the layout has a
 * title TextView, a tvTag ShapeTextView and a ShapeConstraintLayout root; the found views are not
 * kept.
 */
package com.torveria.duapp.modules.financialstagesdk.upload.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView

class ScanIdCardItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        // With this as parent but attachToRoot false, the root gets FrameLayout layout params
        // before addView attaches it.
        val rootView = LayoutInflater.from(context).inflate(2131493471, this, false)
        addView(rootView)
        // 校验布局中必需的子view，缺失时抛出异常
        var missingId = R.id.title
        var bound = false
        if (ViewBindings.findChildViewById<TextView>(rootView, R.id.title) != null) {
            missingId = R.id.tvTag
            if (ViewBindings.findChildViewById<ShapeTextView>(rootView, R.id.tvTag) != null) {
                // Throws ClassCastException if the root is any other type.
                rootView as ShapeConstraintLayout
                bound = true
            }
        }
        if (!bound) {
            val resourceName = rootView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

}
