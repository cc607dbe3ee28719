/*
 * Shows a consignment's weight, volume and charged-weight figures, plus a fee explanation line
 * whose trailing part is a tappable link. createViewBinding inflates the layout and builds the
 * binding that update and renderFeeExplain read, so it must run before either of them. update sets
 * each text and shows or hides each view depending on whether the model's strings are null or
 * empty. It then builds the explanation from the charged-weight tips, or from the weight tips when
 * those are absent. The pay title and the explanation link both open URLs through RouterHelper.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView
import com.torveria.duapp.modules.deposit.databinding.LayoutDepositPickUpWeightBinding
import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.ConsignmentModel
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel
import com.torveria.duapp.modules.du_mall_common.utils.TextHyperlinkHelper
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView
import kotlin.jvm.JvmOverloads
import app.router.RouterHelper

class DepositPickupWeightView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<ConsignmentModel>(context, attributeSet, defStyleAttr) {

    /**
     * Assigned only inside createViewBinding. Calling update or renderFeeExplain before then
     * throws UninitializedPropertyAccessException. The property is public, so outside code can
     * also reach the bound views.
     */
    lateinit var binding: LayoutDepositPickUpWeightBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        rootView: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // The inflated layout is never attached to rootView here
        val view = inflater.inflate(2131493898, rootView, false)
        // missingId is moved forward just before each lookup. When a lookup returns null, the
        // nested checks fall through and missingId still names the first view that was not found.
        var missingId = R.id.tvFeeExplain
        val tvFeeExplain = ViewBindings.findChildViewById<ShapeTextView>(view, R.id.tvFeeExplain)
        if (tvFeeExplain != null) {
            missingId = R.id.tvOriVolume
            val tvOriVolume = ViewBindings.findChildViewById<TextView>(view, R.id.tvOriVolume)
            if (tvOriVolume != null) {
                missingId = R.id.tvOriWeight
                val tvOriWeight = ViewBindings.findChildViewById<TextView>(view, R.id.tvOriWeight)
                if (tvOriWeight != null) {
                    missingId = R.id.tvPayTitle
                    val tvPayTitle = ViewBindings.findChildViewById<DuIconsTextView>(view, R.id.tvPayTitle)
                    if (tvPayTitle != null) {
                        missingId = R.id.tvPayWeight
                        val tvPayWeight = ViewBindings.findChildViewById<TextView>(view, R.id.tvPayWeight)
                        if (tvPayWeight != null) {
                            missingId = R.id.tvTitle
                            val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                            if (tvTitle != null) {
                                missingId = R.id.tvVolume
                                val tvVolume = ViewBindings.findChildViewById<TextView>(view, R.id.tvVolume)
                                if (tvVolume != null) {
                                    missingId = R.id.tvVolumeTitle
                                    val tvVolumeTitle =
                                        ViewBindings.findChildViewById<TextView>(view, R.id.tvVolumeTitle)
                                    if (tvVolumeTitle != null) {
                                        missingId = R.id.tvWeight
                                        val tvWeight = ViewBindings.findChildViewById<TextView>(view, R.id.tvWeight)
                                        if (tvWeight != null) {
                                            // The root is cast to ConstraintLayout, so a layout
                                            // with a different root type throws ClassCastException
                                            // here instead of the missing-view error below.
                                            binding = LayoutDepositPickUpWeightBinding(
                                                view as ConstraintLayout,
                                                tvFeeExplain,
                                                tvOriVolume,
                                                tvOriWeight,
                                                tvPayTitle,
                                                tvPayWeight,
                                                tvTitle,
                                                tvVolume,
                                                tvVolumeTitle,
                                                tvWeight
                                            )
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
        // Reached only when a lookup failed. The resource name of the missing view goes into the
        // exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Joins the prefix and content with one space and marks only the content as a link. A tap on
     * that link opens url.
     */
    fun renderFeeExplain(prefixText: String, content: String, url: String) {
        val postfix = " "
        val feeText = "$prefixText$postfix${content}"
        // Example: prefixText "Fee" and content "rules" give "Fee rules", with the link starting
        // at 3 + 1 = 4 and running 5 characters. An empty content gives a zero-length link.
        val linkModel = TextHyperlinkModel(startIndex = prefixText.length + postfix.length, length = content.length)
        val onLinkHit: (TextHyperlinkModel, String) -> Unit = { _, _ ->
            RouterHelper.openUrlWithBundle(this.context, url, null)
        }
        TextHyperlinkHelper.render(binding.tvFeeExplain, feeText, mutableListOf(linkModel), onLinkHit)
    }

    /**
     * Every view is written on each call, so values from a previous model are overwritten or
     * hidden. Null parts of the model become null text and hidden views.
     */
    override fun update(model: ConsignmentModel) {
        super.update(model)
        val view = model

        binding.tvTitle.text = view.weight?.text
        binding.tvOriWeight.text = view.weight?.prefilledWeightValue
        // The prefilled weight gets its own view only when an actual weight is also present. With
        // just one of the two values, tvWeight alone carries it.
        binding.tvOriWeight.isVisible =
            !view.weight?.prefilledWeightValue.isNullOrEmpty() && !view.weight?.actualWeightValue.isNullOrEmpty()

        // Falls back only on null. An empty actualWeightValue is kept, so tvWeight is blank even
        // when a prefilled value exists, and tvOriWeight stays hidden.
        binding.tvWeight.text = view.weight?.actualWeightValue ?: view.weight?.prefilledWeightValue

        binding.tvVolumeTitle.isVisible =
            !view.volume?.text.isNullOrEmpty()
        // tvVolume shows when either volume value exists, and tvOriVolume only when both do,
        // matching the weight rows above.
        binding.tvVolume.isVisible =
            !view.volume?.actualVolumeValue.isNullOrEmpty() || !view.volume?.prefilledVolumeValue.isNullOrEmpty()
        binding.tvOriVolume.isVisible =
            !view.volume?.actualVolumeValue.isNullOrEmpty() && !view.volume?.prefilledVolumeValue.isNullOrEmpty()
        binding.tvVolumeTitle.text = view.volume?.text
        binding.tvOriVolume.text = view.volume?.prefilledVolumeValue
        binding.tvVolume.text = view.volume?.actualVolumeValue ?: view.volume?.prefilledVolumeValue
        binding.tvPayTitle.text = view.chargedWeight?.text
        binding.tvPayTitle.isVisible =
            !view.chargedWeight?.text.isNullOrEmpty()
        binding.tvPayWeight.text = view.chargedWeight?.chargedWeightValue
        binding.tvPayWeight.isVisible =
            !view.chargedWeight?.chargedWeightValue.isNullOrEmpty()

        // A new listener replaces the old one on every update and captures this model. A tap opens
        // the charged-weight link only when showTextForTips is true, and does nothing when
        // chargedWeight is null.
        binding.tvPayTitle.setDefaultClickListener {
            view.chargedWeight?.apply {
                if (this.showTextForTips) {
                    RouterHelper.openUrlWithBundle(
                        context,
                        linkedTextForChargedWeight?.linkUrl,
                        null
                    )
                }
            }
        }
        // renderFeeExplain returns Unit, so run yields a non-null value and the weight branch runs
        // only when chargedWeight is null or both its tips and link texts are empty.
        view.chargedWeight?.takeIf {
            !it.tipsTextForChargedWeight.isNullOrEmpty() || !it.linkedTextForChargedWeight?.content.isNullOrEmpty()
        }?.run {
            // Null tips, content or url become empty strings, so renderFeeExplain always receives
            // non-null arguments.
            val tips = tipsTextForChargedWeight ?: ""
            val content = linkedTextForChargedWeight?.content ?: ""
            val url = linkedTextForChargedWeight?.linkUrl ?: ""
            renderFeeExplain(tips, content, url)
        } ?: view.weight?.run {
            val tips = tipsTextForWeight ?: ""
            val content = linkedTextForWeight?.content ?: ""
            val url = linkedTextForWeight?.linkUrl ?: ""
            renderFeeExplain(tips, content, url)
        }
        // Visibility is computed from the same four strings, separately from whichever branch
        // rendered. If neither branch ran, the view is hidden and keeps its earlier text.
        binding.tvFeeExplain.isVisible =
            !view.chargedWeight?.tipsTextForChargedWeight.isNullOrEmpty()
            || !view.chargedWeight?.linkedTextForChargedWeight?.content.isNullOrEmpty()
            || !view.weight?.tipsTextForWeight.isNullOrEmpty()
            || !view.weight?.linkedTextForWeight?.content.isNullOrEmpty()
    }

}
