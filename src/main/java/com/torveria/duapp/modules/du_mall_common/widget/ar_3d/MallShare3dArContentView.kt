/*
 * Inflates a share-card layout into this vertical LinearLayout and stops with a
 * NullPointerException naming the first missing child id. Only after every check passes does it
 * bind the layout, round the share container and the hide-control pill, and make the pill toggle
 * controlsVisible. Each tap flips that flag and then sets the icon, the title text and the sticker
 * visibility to match it.
 */
package com.torveria.duapp.modules.du_mall_common.widget.ar_3d

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_common.databinding.ViewMallShareAr3dContentBinding
import com.torveria.duapp.modules.du_mall_common.extension.setSafeClickListener
import com.torveria.duapp.modules.du_mall_common.utils.RoundOutlineProvider
import app.display.ScreenUtils

internal class MallShare3dArContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned once in init, after all id checks have passed.
     */
    val binding: ViewMallShareAr3dContentBinding

    init {
        orientation = VERTICAL
        // attachToRoot is true, so the layout's children become children of this view, which the
        // id checks and bind(this) then search.
        LayoutInflater.from(context).inflate(R.layout.view_mall_share_ar_3d_content, this, true)
        // Every view of the layout must exist, even those the binding does not keep
        requireChildView<MallShare3dArQrCodeView>(R.id.arCode)
        requireChildView<TextView>(R.id.arTag)
        requireChildView<ImageView>(R.id.dewu_white)
        requireChildView<View>(R.id.divider)
        requireChildView<ImageView>(R.id.hideControlButton)
        requireChildView<LinearLayout>(R.id.hideControlContainer)
        requireChildView<DuImageLoaderView>(R.id.imgContent)
        requireChildView<ImageView>(R.id.ivBgBlue)
        requireChildView<ImageView>(R.id.ivTitle)
        requireChildView<ImageView>(R.id.logo)
        requireChildView<ConstraintLayout>(R.id.shareContainer)
        requireChildView<Space>(R.id.spaceDivider)
        requireChildView<FrameLayout>(R.id.titleGroup)
        requireChildView<TextView>(R.id.tvArSticker)
        requireChildView<TextView>(R.id.tvDesc)
        requireChildView<Group>(R.id.tvGroup)
        requireChildView<TextView>(R.id.tvSubTitle)
        requireChildView<ConstraintLayout>(R.id.tvTitleLayout)
        requireChildView<TextView>(R.id.tvTitleName)
        requireChildView<TextView>(R.id.tvTopName)
        requireChildView<TextView>(R.id.tvVisibilityControl)
        requireChildView<Group>(R.id.watermarkAR)
        // The binding keeps the views that this class reads after construction.
        binding = ViewMallShareAr3dContentBinding.bind(this)
        // Rounds the share container to a 2dp radius, passing 0 as the last argument where the
        // pill below passes a resolved color.
        RoundOutlineProvider.RoundOutlineHelper.applyRoundBackground(
            binding.shareContainer,
            ScreenUtils.dp2px(2f),
            0
        )
        RoundOutlineProvider.RoundOutlineHelper.applyRoundBackground(
            binding.hideControlContainer, ScreenUtils.dp2px(1f), ContextCompat.getColor(
                context,
                com.melnetec.seller.R.color.color_14151a
            )
        )
        // Example: the first tap turns true into false, so the show icon and show title appear and
        // the sticker goes GONE, taking no space; a second tap restores hide icon, hide title and
        // VISIBLE.
        binding.hideControlContainer.setSafeClickListener {
            controlsVisible = !controlsVisible
            if (controlsVisible) {
                binding.hideControlButton.setImageResource(com.melnetec.seller.R.drawable.icon_hide_3d_ar_content)
                binding.tvTitleName.text =
                    context.getString(com.melnetec.seller.R.string.mall_share_3d_ar_title_hide)
                binding.tvArSticker.visibility = View.VISIBLE
            } else {
                binding.hideControlButton.setImageResource(com.melnetec.seller.R.drawable.icon_show_3d_ar_content)
                binding.tvTitleName.text =
                    context.getString(com.melnetec.seller.R.string.mall_share_3d_ar_title_show)
                binding.tvArSticker.visibility = View.GONE
            }
        }
    }

    /**
     * This initializer runs after the init block, but only the listener reads the flag, so the
     * first tap starts from true.
     */
    var controlsVisible = true

    companion object {
        const val placeholderCode = 0
    }

    /**
     * Returns the matching descendant as T, or throws with the id's resource name instead of a
     * bare number.
     */
    private inline fun <reified T : View> requireChildView(viewId: Int): T {
        return ViewBindings.findChildViewById<T>(this, viewId)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(viewId)}")
    }
}
