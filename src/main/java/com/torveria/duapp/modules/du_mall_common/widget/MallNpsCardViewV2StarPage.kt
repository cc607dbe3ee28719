/*
 * Builds and fills a card that shows a scoring question from a MallNpsModel: an icon, a title, a
 * subtitle and the labels for the lowest and highest score. createViewBinding inflates the layout,
 * checks the required children in a fixed order and stores the binding that update later reads, so
 * it must run first. update sizes the card and its margins through DesignWidthUtils, then copies
 * the fields of model.queInfoResponse into the views. When queInfoResponse is null, each text is
 * set to null.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutMhNpsStarBinding
import com.torveria.duapp.modules.du_mall_common.extension.setMargins
import com.torveria.duapp.modules.du_mall_common.model.mall.MallNpsModel
import com.torveria.duapp.modules.du_mall_common.utils.DesignWidthUtils

class MallNpsCardViewV2StarPage protected constructor() : AbsModuleView<MallNpsModel>(null) {
    /**
     * Assigned only inside createViewBinding; calling update before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutMhNpsStarBinding

    val iNpsEventStar: WidgetTagInterfaceG?
        get() = null

    val use375: Boolean
        get() = false

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        // The view is never attached here, whatever attachToParent says; parent only lets the
        // inflater create layout params for the root.
        val inflate = inflater.inflate(2131494095, parent, false)
        val id: Int
        // Lookups run imgNps, then scoreStar1 to scoreStar5, tvLeft, tvRight, tvSubTitle and
        // tvTitle, each only after the previous one was found. The first missing one sets id, so a
        // layout lacking both scoreStar3 and tvTitle reports scoreStar3.
        val imgNps = ViewBindings.findChildViewById<DuImageLoaderView>(inflate, R.id.imgNps)
        if (imgNps != null) {
            // The root is cast once imgNps is found and before the stars are checked, so a root
            // that is not a ConstraintLayout throws ClassCastException even if later children are
            // missing.
            val rootLayout = inflate as ConstraintLayout
            val scoreStar1 = ViewBindings.findChildViewById<ImageView>(inflate, R.id.scoreStar1)
            if (scoreStar1 != null) {
                val scoreStar2 = ViewBindings.findChildViewById<ImageView>(inflate, R.id.scoreStar2)
                if (scoreStar2 != null) {
                    val scoreStar3 = ViewBindings.findChildViewById<ImageView>(inflate, R.id.scoreStar3)
                    if (scoreStar3 != null) {
                        val scoreStar4 = ViewBindings.findChildViewById<ImageView>(inflate, R.id.scoreStar4)
                        if (scoreStar4 != null) {
                            val scoreStar5 = ViewBindings.findChildViewById<ImageView>(inflate, R.id.scoreStar5)
                            if (scoreStar5 != null) {
                                val tvLeft = ViewBindings.findChildViewById<TextView>(inflate, R.id.tvLeft)
                                if (tvLeft != null) {
                                    val tvRight = ViewBindings.findChildViewById<TextView>(inflate, R.id.tvRight)
                                    if (tvRight != null) {
                                        val tvSubTitle = ViewBindings.findChildViewById<TextView>(inflate, R.id.tvSubTitle)
                                        if (tvSubTitle != null) {
                                            val tvTitle = ViewBindings.findChildViewById<TextView>(inflate, R.id.tvTitle)
                                            if (tvTitle != null) {
                                                val binding = LayoutMhNpsStarBinding(
                                                    rootLayout,
                                                    imgNps,
                                                    rootLayout,
                                                    tvLeft,
                                                    tvRight,
                                                    tvSubTitle,
                                                    tvTitle
                                                )
                                                this.binding = binding
                                                return binding
                                            }
                                            id = R.id.tvTitle
                                        } else {
                                            id = R.id.tvSubTitle
                                        }
                                    } else {
                                        id = R.id.tvRight
                                    }
                                } else {
                                    id = R.id.tvLeft
                                }
                            } else {
                                id = R.id.scoreStar5
                            }
                        } else {
                            id = R.id.scoreStar4
                        }
                    } else {
                        id = R.id.scoreStar3
                    }
                } else {
                    id = R.id.scoreStar2
                }
            } else {
                id = R.id.scoreStar1
            }
        } else {
            id = R.id.imgNps
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(id)))
    }

    /**
     * The base update runs first, and every view change below depends on binding having been set.
     */
    override fun update(model: MallNpsModel) {
        super.update(model)
        // Card height uses the same input, 225, as the detail page; only the height is replaced
        // and the width keeps its value.
        val scaleWidthDefault = DesignWidthUtils.scaleWidthDefault(225, 1, false)
        val layoutParams = binding.contentLayout.layoutParams
        layoutParams.width = layoutParams.width
        layoutParams.height = scaleWidthDefault
        val contentLayout = binding.contentLayout
        contentLayout.layoutParams = layoutParams
        // The spacing inputs here are 32 for the icon's top margin and 16 for the left label's
        // bottom margin, in place of the detail page's 23 and 18.
        binding.imgNps.setMargins(top = DesignWidthUtils.scaleWidthDefault(32, 1, false))
        binding.tvLeft.setMargins(bottom = DesignWidthUtils.scaleWidthDefault(16, 1, false))
        // The icon request is built from queIcon, which is null when queInfoResponse is null.
        binding.imgNps.load(model.queInfoResponse?.queIcon).start()
        binding.tvTitle.text = model.queInfoResponse?.queTitle
        binding.tvSubTitle.text = model.queInfoResponse?.subTitle
        // The two remarks label the ends of the score range: tvLeft gets the lowest-score text and
        // tvRight gets the highest.
        binding.tvLeft.text = model.queInfoResponse?.lowestScoreRemark
        binding.tvRight.text = model.queInfoResponse?.highestScoreRemark
        model.selectStar
    }

    companion object {
        const val initialScore: Int = 0
    }
}
