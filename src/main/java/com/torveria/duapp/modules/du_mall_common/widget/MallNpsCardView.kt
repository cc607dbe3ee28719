/*
 * Inflates a card layout with a background view, an image, title and subtitle texts, five star
 * images and two remark texts, and fills it from a MallNpsModel. createViewBinding checks every
 * required child, then builds and stores the binding that update relies on, so it must run before
 * the first update. update hands the model to the AbsModuleView base first, then sizes the card
 * through DesignWidthUtils. It then copies the icon, title, subtitle and both score remarks from
 * queInfoResponse into the views.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import callback2.Callback2
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutMhNpsViewBinding
import com.torveria.duapp.modules.du_mall_common.extension.setMargins
import com.torveria.duapp.modules.du_mall_common.model.mall.MallNpsModel
import com.torveria.duapp.modules.du_mall_common.utils.DesignWidthUtils

class MallNpsCardView : AbsModuleView<MallNpsModel>, Callback2 {

    /**
     * Assigned only by createViewBinding. Reading it in update before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: LayoutMhNpsViewBinding

    /**
     * Required by Callback2, and does nothing here.
     */
    override fun onCallback() {}

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attach: Boolean,
    ): ViewBinding? {
        // The parent only supplies layout params for the root; the view is not attached to the
        // parent here.
        val view = layoutInflater.inflate(2131494096, parent, false)
        // id of the view being looked up, reported if it is missing
        var missingId = R.id.bgColor
        // missingId is updated before each lookup, so a failed lookup leaves it naming exactly
        // that view. For example, if tvRight is absent, the chain stops with missingId =
        // R.id.tvRight and the exception reports it.
        val bgColor = ViewBindings.findChildViewById<View>(view, R.id.bgColor)
        if (bgColor != null) {
            missingId = R.id.iconClose
            // iconClose and the five stars are only checked for presence. None of them is passed
            // to the binding constructor.
            if (ViewBindings.findChildViewById<IconFontTextView>(view, R.id.iconClose) != null) {
                missingId = R.id.imgNps
                val imgNps = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.imgNps)
                if (imgNps != null) {
                    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                    // The root is passed to the binding twice: as the root and as container.
                    val container = view as ConstraintLayout
                    missingId = R.id.scoreStar1
                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.scoreStar1) != null) {
                        missingId = R.id.scoreStar2
                        if (ViewBindings.findChildViewById<ImageView>(view, R.id.scoreStar2) != null) {
                            missingId = R.id.scoreStar3
                            if (ViewBindings.findChildViewById<ImageView>(view, R.id.scoreStar3) != null) {
                                missingId = R.id.scoreStar4
                                if (ViewBindings.findChildViewById<ImageView>(view, R.id.scoreStar4) != null) {
                                    missingId = R.id.scoreStar5
                                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.scoreStar5) != null) {
                                        missingId = R.id.tvLeft
                                        val tvLeft = ViewBindings.findChildViewById<TextView>(view, R.id.tvLeft)
                                        if (tvLeft != null) {
                                            missingId = R.id.tvRight
                                            val tvRight = ViewBindings.findChildViewById<TextView>(view, R.id.tvRight)
                                            if (tvRight != null) {
                                                missingId = R.id.tvSubTitle
                                                val tvSubTitle =
                                                    ViewBindings.findChildViewById<TextView>(view, R.id.tvSubTitle)
                                                if (tvSubTitle != null) {
                                                    missingId = R.id.tvTitle
                                                    val tvTitle =
                                                        ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                                                    if (tvTitle != null) {
                                                        val binding = LayoutMhNpsViewBinding(
                                                            container, bgColor, imgNps, container,
                                                            tvLeft, tvRight, tvSubTitle, tvTitle
                                                        )
                                                        // Stored before returning so that update can reach
                                                        // the views through this field.
                                                        this.binding = binding
                                                        return binding
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id into its
        // package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Always null in this class.
     */
    val iNpsEvent: INpsEvent?
        get() = null

    protected constructor() : super(null)

    override fun update(model: MallNpsModel) {
        // The base update runs before any view is changed.
        super.update(model)

        // Height becomes the scaled value of 225 and width is kept. Assigning layoutParams again
        // makes the view request a new layout. The cast needs the root to already have params,
        // which it has only if inflate was given a parent.
        binding.container.run {
            val height = DesignWidthUtils.scaleWidthDefault(225, 3, false)
            val layoutParams = layoutParams as ViewGroup.LayoutParams
            layoutParams.width = layoutParams.width
            layoutParams.height = height
            this.layoutParams = layoutParams
        }
        // The image's right margin and tvLeft's end margin are scaled the same way, from 32 and
        // 16.
        binding.imgNps.setMargins(right = DesignWidthUtils.scaleWidthDefault(32, 3, false))
        binding.tvLeft.setMargins(end = DesignWidthUtils.scaleWidthDefault(16, 3, false))
        // bgColor gets a scaled height of 60, and its width is kept.
        binding.bgColor.run {
            val size = DesignWidthUtils.scaleWidthDefault(60, 3, false)
            val layoutParams = layoutParams as ViewGroup.LayoutParams
            layoutParams.width = layoutParams.width
            layoutParams.height = size
            this.layoutParams = layoutParams
        }
        // When queInfoResponse is null, a null URL is passed to loadUrl.
        binding.imgNps.loadUrl(model.queInfoResponse?.queIcon).start()
        binding.tvTitle.run {
            // When queInfoResponse is null, each of these texts is set to null, which a TextView
            // shows as empty.
            text = model.queInfoResponse?.queTitle
        }
        binding.tvSubTitle.run {
            text = model.queInfoResponse?.subTitle
        }
        binding.tvLeft.run {
            text = model.queInfoResponse?.lowestScoreRemark
        }
        binding.tvRight.run {
            text = model.queInfoResponse?.highestScoreRemark
        }

        model.selectStar
    }

    companion object {
        private val pageIndex: Int = 0
    }
}
