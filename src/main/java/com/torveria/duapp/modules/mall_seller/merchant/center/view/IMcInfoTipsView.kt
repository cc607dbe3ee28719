/*
 * A FrameLayout that shows one tips banner. Its constructor inflates the tips layout into itself
 * and builds the binding from three required children, so callers must construct it before calling
 * setTips or setCheckButton. setTips sets the text and, when a lifecycle owner is found, loads a
 * fixed remote image as the banner background. setCheckButton sets the action text and its tap
 * handler.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.libs.duimageloaderview.DuImage
import com.torveria.duapp.modules.du_mall_common.extension.findLifecycleOwner
import com.torveria.duapp.modules.mall_seller.databinding.LayoutMerchantDataInfoTipsBinding

class IMcInfoTipsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    @JvmField
    val binding: LayoutMerchantDataInfoTipsBinding

    init {
        // Inflates with attachToRoot false and then adds the root by hand, so the root becomes
        // this view's only child.
        val root = LayoutInflater.from(context).inflate(2131494071, this, false)
        addView(root)
        // bind the inflated children by hand; a missing one fails with its resource name
        val tipsLayout = ViewBindings.findChildViewById<LinearLayout>(root, R.id.llTips)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.llTips))
        val checkText = ViewBindings.findChildViewById<TextView>(root, R.id.tv_check)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tv_check))
        val contentText = ViewBindings.findChildViewById<TextView>(root, R.id.tv_tips)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tv_tips))
        // The cast throws if the inflated root is not a FrameLayout.
        binding = LayoutMerchantDataInfoTipsBinding(root as FrameLayout, tipsLayout, checkText, contentText)
    }

    fun setTips(tips: String) {
        // Without a lifecycle owner no image loads and the background stays as it was, but the
        // text below is still set.
        findLifecycleOwner()?.let {
            val options = DuImage.createOptions("https://cdn.example/node-common/7b20a196-b10e-7c51-05c0-0ccdb67db117-608-104.png")
            options.lifecycleOwner = it
            options.bitmapCallback = { bitmap ->
                binding.tipsLayout.background = BitmapDrawable(resources, bitmap)
            }
            options.load()
        }
        binding.contentText.text = tips
    }

    /** The tips' action text (tv_check); a tap on it runs onClick. */
    fun setCheckButton(text: String, onClick: () -> Unit) {
        binding.titleText.text = text
        // Each call replaces the earlier click listener, so only the latest onClick runs.
        binding.titleText.setOnClickListener { onClick() }
    }
}
