/*
 * Shows a centered confirm dialog made of a top image area, title, content text and a confirm
 * button that closes it. onCreateViewBinding inflates the layout, checks each required child by
 * hand and stores the resulting binding in the binding field. initView reads that field, so the
 * confirm button is wired only if the binding was created first. setupWindow then sizes the dialog
 * window.
 */
package com.torveria.duapp.modules.du_mall_common.seller.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_common.databinding.DialogSellerCommonUrgeResultViewBinding
import app.display.ScreenUtils

class SellerUrgeResultDialog : BaseDialogFragment() {

    /**
     * Stays null until onCreateViewBinding finds every required child; all readers use safe calls,
     * so a null binding makes them do nothing.
     */
    var binding: DialogSellerCommonUrgeResultViewBinding? = null

    override fun initView(view: View?) {
        // If binding is still null here, the safe call skips this step and the confirm button will
        // not dismiss the dialog.
        binding?.tvConfirm?.setDefaultClickListener {
            dismiss()
        }


    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        // The attachToParent argument is not used; the root is never attached to container during
        // inflation.
        val view = inflater.inflate(
            R.layout.dialog_seller_common_urge_result_view,
            container,
            false
        )
        // Look up each required child; the last id tried names the missing view on failure
        var missingId = R.id.flTopRoot
        // Each lookup runs only after the previous one succeeded, so if ivTopImage is absent,
        // missingId stays ivTopImage and tvConfirm is never checked.
        val flTopRoot = ViewBindings.findChildViewById<FrameLayout>(view, missingId)
        if (flTopRoot != null) {
            missingId = R.id.ivTopImage
            val ivTopImage = ViewBindings.findChildViewById<DuImageLoaderView>(view, missingId)
            if (ivTopImage != null) {
                missingId = R.id.tvConfirm
                val tvConfirm = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
                if (tvConfirm != null) {
                    missingId = R.id.tvContent
                    val tvContent = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
                    if (tvContent != null) {
                        missingId = R.id.tvTitle
                        val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
                        if (tvTitle != null) {
                            // The layout root is cast to LinearLayout, so a different root type
                            // throws ClassCastException.
                            return DialogSellerCommonUrgeResultViewBinding(
                                view as LinearLayout,
                                flTopRoot,
                                ivTopImage,
                                tvConfirm,
                                tvContent,
                                tvTitle
                            ).also {
                                // Keeping the binding here is what lets initView reach tvConfirm.
                                binding = it
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName yields the full
        // package:type/entry name for the error.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupWindow() {
        dialog?.window?.apply {
            val layoutParams = this.attributes
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // On a 1080 px wide screen this gives 810 px; without an activity the width stays
            // unchanged.
            activity?.let {
                layoutParams.width = (ScreenUtils.getScreenWidth(it) * 0.75F).toInt()
            }
            layoutParams.gravity = Gravity.CENTER
            // Writing the attributes back is what makes the window apply the new size and gravity.
            this.attributes = layoutParams
        }
    }
}
