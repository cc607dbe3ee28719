/*
 * Renders one seller benefit entry: a title with an icon, and then one of two layouts. If the
 * first detail has no tag name, that detail is shown inline; otherwise each detail gets its own
 * child row. update first hides every optional section and then shows only what the chosen layout
 * needs, so a reused view keeps nothing from a previous model. In both layouts, action-button taps
 * go to onRightBtnClick together with the model's benefitType, and links in descriptions open
 * through RouterHelper. createViewBinding must run before update, because it is what assigns
 * binding.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.select_sku.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import app.router.RouterHelper

import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.extension.hide
import com.torveria.duapp.modules.du_mall_common.model.BidBenefitDetailModel
import com.torveria.duapp.modules.du_mall_common.model.BidBenefitTagInfoModel
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel
import com.torveria.duapp.modules.du_mall_common.utils.TextHyperlinkHelper
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutSellerDiscountsDetailItemBinding

class SellerDiscountsDetailItemView(
    context: Context,
    attrs: AttributeSet?
) : AbsModuleView<BidBenefitTagInfoModel>(context, attrs) {

    /**
     * Assigned only in createViewBinding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: LayoutSellerDiscountsDetailItemBinding

    /**
     * Set by the host and may stay null. It receives the tapped detail, which is null when the
     * model has no details, plus the model's benefitType.
     */
    var onRightBtnClick: (((BidBenefitDetailModel?, Int?) -> Unit))? = null

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        // The attachToParent argument is ignored here; the layout is always inflated unattached.
        val view = inflater.inflate(R.layout.layout_seller_discounts_detail_item, parent, false)
        return LayoutSellerDiscountsDetailItemBinding.bind(view).also { binding = it }
    }

    override fun update(model: BidBenefitTagInfoModel) {
        super.update(model)
        binding.icTitleIcon.loadUrl(model.icon).start()
        binding.tvTitle.text = model.title.orEmpty()
        binding.llChildBenefitRoot.hide()
        binding.tvDesc.hide()
        binding.tvChannel.hide()
        binding.tvSelectSpecification.hide()
        // Only the first detail picks the layout. A null or empty details list gives a null detail
        // and a null tagName, so the inline branch runs and every optional view stays hidden.
        val detail = model.details?.firstOrNull()
        if (detail?.tagName.isNullOrEmpty()) {
            // Untagged benefit: only the first detail is shown inline
            if (!detail?.desc.isNullOrEmpty()) {
                // The desc text is set only through TextHyperlinkHelper, which also makes link
                // taps open a non-empty URL.
                binding.tvDesc.visibility = View.VISIBLE
                TextHyperlinkHelper.render(
                    binding.tvDesc,
                    detail?.desc,
                    detail?.descStyles,
                    { link: TextHyperlinkModel, _: String? ->
                        if (!link.url.isNullOrEmpty()) {
                            RouterHelper.openUrlWithBundle(context, link.url, null)
                        }
                    }
                )
            }
            if (!detail?.subDesc.isNullOrEmpty()) {
                binding.tvChannel.visibility = View.VISIBLE
                binding.tvChannel.text = detail?.subDesc ?: ""
            }
            // The label may be empty text; whether the button shows depends only on skuIds.
            binding.tvSelectSpecification.text = detail?.buttonName ?: ""
            // For example, skuIds of [12] shows the button, while null or [] hides it.
            binding.tvSelectSpecification.visibility = if (detail?.skuIds.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tvSelectSpecification.setDefaultClickListener {
                // Uses the detail captured during this update, which may be null.
                onRightBtnClick?.invoke(detail, model.benefitType)
            }
        } else {
            // Tagged benefits: one child row per detail
            binding.llChildBenefitRoot.removeAllViews()
            binding.llChildBenefitRoot.visibility = View.VISIBLE
            model.details?.let { list ->
                list.forEachIndexed { index, item ->
                    val isLastChild = index + 1 == model.details?.size
                    val itemView = SellerDiscountsDetailItemChildView(context)
                    itemView.onChildRightBtnClick = {
                        onRightBtnClick?.invoke(it, model.benefitType)
                    }
                    itemView.binding.view.visibility = if (isLastChild) View.GONE else View.VISIBLE
                    val icon = item.icon
                    var tagName = item.tagName
                    val labelBindingView = itemView.binding.labelView
                    // Rows after the first may still lack a tag name; those rows hide their label
                    // instead of showing an empty one.
                    if (tagName.isNullOrEmpty()) {
                        labelBindingView.visibility = View.GONE
                    } else {
                        labelBindingView.visibility = View.VISIBLE
                        val labelBinding = labelBindingView.binding
                        labelBinding.imageLoaderView.loadUrl(icon).start()
                        labelBinding.textView.text = tagName ?: ""
                    }
                    itemView.binding.firstTextView.text = item.desc ?: ""
                    if (item.subDesc?.isNotEmpty() == true) {
                        itemView.binding.secondTextView.visibility = View.VISIBLE
                        itemView.binding.secondTextView.text = item.subDesc ?: ""
                    } else {
                        itemView.binding.secondTextView.hide()
                    }
                    itemView.binding.appCompatTextView.text = item.buttonName ?: ""
                    itemView.binding.appCompatTextView.visibility = if (item.skuIds.isNullOrEmpty()) View.GONE else View.VISIBLE
                    itemView.binding.appCompatTextView.setDefaultClickListener {
                        // Goes through the child's own callback, which was set above to forward to
                        // onRightBtnClick with benefitType.
                        itemView.onChildRightBtnClick?.invoke(item)
                    }
                    TextHyperlinkHelper.render(
                        itemView.binding.firstTextView,
                        item.desc,
                        item.descStyles,
                        { link: TextHyperlinkModel, _: String? ->
                            if (!link.url.isNullOrEmpty()) {
                                // Uses the row's own context, and blank URLs are ignored.
                                RouterHelper.openUrlWithBundle(itemView.context, link.url, null)
                            }
                        }
                    )
                    binding.llChildBenefitRoot.addView(itemView)
                }
            }
        }
    }
}
