package com.torveria.duapp.modules.financialstagesdk.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutFsFlipperItemBinding
import com.torveria.duapp.modules.financialstagesdk.utils.DimenUtils

/**
 * @desc 轮播通知view
 */
class FlipperNoticeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewFlipper(context, attrs) {

    init {
        isAutoStart = false
        flipInterval = 3000
        inAnimation = AnimationUtils.loadAnimation(context, 2130772036)
        outAnimation = AnimationUtils.loadAnimation(context, 2130772037)
    }

    fun setItems(items: List<FlipperItemModel>?) {
        stopFlipping()
        removeAllViews()
        if (items.isNullOrEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        items.forEach {
            if (it.type == "DISCOUNT_COUPON") {
                val itemView = FlipperItemViewV2(context, null)
                itemView.apply {
                    removeAllViews()
                    it.icons.orEmpty().forEach { icon ->
                        val iconView = DuImageLoaderView(context)
                        addView(iconView)
                        val options = iconView.loadUrl(icon)
                        options.setScaleType(DuScaleType.FIT_XY)
                        options.bindView()
                    }
                }
                addView(itemView)
            } else {
                val itemView = FlipperItemView(context, null)
                itemView.apply {
                    binding.ivIcon.loadUrl(it.icons?.firstOrNull()).bindView()
                    binding.ivIcon.isVisible = !TextUtils.isEmpty(it.icons?.firstOrNull())
                    var color = Color.parseColor("")
                    try {
                        color = Color.parseColor(it.highLightColor ?: "")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val text = it.text ?: ""
                    val hlText = it.highLightText ?: ""
                    val ssb = SpannableString(text + hlText)
                    if (hlText.isNotEmpty()) {
                        val start = (text + hlText).indexOf(hlText)
                        if (start >= 0) {
                            val end = start + hlText.length
                            ssb.setSpan(
                                ColoredClickableSpan(
                                    color,
                                    null,
                                    false
                                ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    binding.tvTitle.text = ssb
                }
                addView(itemView)
            }
        }
        if (items.size > 1) {
            startFlipping()
        }
    }


    class FlipperItemView(
        context: Context,
        attrs: AttributeSet?
    ) :
        ConstraintLayout(context, attrs) {

        val binding: LayoutFsFlipperItemBinding

        init {
            LayoutInflater.from(context).inflate(R.layout.layout_fs_flipper_item, this)
            val ivIcon = ViewBindings.findChildViewById<DuImageLoaderView>(this, R.id.ivIcon)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ivIcon))
            val tvTitle = ViewBindings.findChildViewById<TextView>(this, R.id.tvTitle)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvTitle))
            binding = LayoutFsFlipperItemBinding.bind(this)
            background = GradientDrawable().apply {
                cornerRadius = DimenUtils.dpToPx(2f).toFloat()
                setColor(Color.parseColor(""))
            }
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DimenUtils.dpToPx(33f))
        }
    }

    class FlipperItemViewV2(
        context: Context,
        attrs: AttributeSet?
    ) :
        FrameLayout(context, attrs) {

        init {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, DimenUtils.dpToPx(33f))
        }
    }

    data class FlipperItemModel(
        val type: String? = null,
        val text: String? = null,
        val highLightText: String? = null,
        val highLightColor: String? = null,
        val icons: List<String>? = null
    )
}
