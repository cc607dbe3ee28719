/*
 * Builds and fills a card that asks one multiple-choice question from a MallNpsModel, with up to
 * five toggleable option rows, an optional extra text item and a submit button. createViewBinding
 * inflates the layout, checks each required child in a fixed order and stores the result in
 * binding. itemList and update both read binding, so createViewBinding must run before either is
 * used. update resizes the card and its spacing, writes the question title, then maps
 * model.multiQueInfo.options onto the five rows by index. Tapping a row flips that option's
 * isSelected in the model itself and mirrors it on the row's checkbox, so the selection state is
 * held by the model objects.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutMhNpsDetailBinding
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutMhNpsDetailItemBinding
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutMhNpsDetailMoreBinding
import com.torveria.duapp.modules.du_mall_common.extension.setGone
import com.torveria.duapp.modules.du_mall_common.extension.setMargins
import com.torveria.duapp.modules.du_mall_common.model.mall.MallNpsModel
import com.torveria.duapp.modules.du_mall_common.utils.DesignWidthUtils

class MallNpsCardViewV2DetailPage protected constructor() : AbsModuleView<MallNpsModel>(null) {
    /**
     * Set only inside createViewBinding; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutMhNpsDetailBinding

    /**
     * A new list is built from binding on every read, in row order, so index 0 is detailItem1 and
     * index 4 is detailItem5. update matches options to rows by this index.
     */
    val itemList: List<LayoutMhNpsDetailItemBinding>
        get() = listOf(
            binding.detailItem1,
            binding.detailItem2,
            binding.detailItem3,
            binding.detailItem4,
            binding.detailItem5
        )

    val iNpsEvent: ModuleDataListener?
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
        val inflate = inflater.inflate(2131494092, parent, false)
        val id: Int
        // Each required child is looked up only after the previous one was found, so the first
        // missing one decides the id in the exception. With btSubmit present and detailItem1
        // absent, id becomes R.id.detailItem1 and nothing further is checked.
        val btSubmit = ViewBindings.findChildViewById<TextView>(inflate, R.id.btSubmit)
        if (btSubmit != null) {
            val detailItem1 = ViewBindings.findChildViewById<View>(inflate, R.id.detailItem1)
            if (detailItem1 != null) {
                val bind = LayoutMhNpsDetailItemBinding.bind(detailItem1)
                val detailItem2 = ViewBindings.findChildViewById<View>(inflate, R.id.detailItem2)
                if (detailItem2 != null) {
                    val bind2 = LayoutMhNpsDetailItemBinding.bind(detailItem2)
                    val detailItem3 = ViewBindings.findChildViewById<View>(inflate, R.id.detailItem3)
                    if (detailItem3 != null) {
                        val bind3 = LayoutMhNpsDetailItemBinding.bind(detailItem3)
                        val detailItem4 = ViewBindings.findChildViewById<View>(inflate, R.id.detailItem4)
                        if (detailItem4 != null) {
                            val bind4 = LayoutMhNpsDetailItemBinding.bind(detailItem4)
                            val detailItem5 = ViewBindings.findChildViewById<View>(inflate, R.id.detailItem5)
                            if (detailItem5 != null) {
                                val bind5 = LayoutMhNpsDetailItemBinding.bind(detailItem5)
                                val detailItemMore = ViewBindings.findChildViewById<View>(inflate, R.id.detailItemMore)
                                if (detailItemMore != null) {
                                    // The more item must be a DuIconsTextView; any other view type
                                    // fails here with a ClassCastException instead of the
                                    // missing-view exception.
                                    val bind6 = LayoutMhNpsDetailMoreBinding(detailItemMore as DuIconsTextView)
                                    val llDetailList = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.llDetailList)
                                    if (llDetailList != null) {
                                        // The layout root must be a ConstraintLayout, or this cast
                                        // throws.
                                        val rootLayout = inflate as ConstraintLayout
                                        val tvTitle = ViewBindings.findChildViewById<TextView>(inflate, R.id.tvTitle)
                                        if (tvTitle != null) {
                                            val binding = LayoutMhNpsDetailBinding(
                                                rootLayout,
                                                btSubmit,
                                                bind,
                                                bind2,
                                                bind3,
                                                bind4,
                                                bind5,
                                                bind6,
                                                rootLayout,
                                                tvTitle
                                            )
                                            this.binding = binding
                                            return binding
                                        }
                                        id = R.id.tvTitle
                                    } else {
                                        id = R.id.llDetailList
                                    }
                                } else {
                                    id = R.id.detailItemMore
                                }
                            } else {
                                id = R.id.detailItem5
                            }
                        } else {
                            id = R.id.detailItem4
                        }
                    } else {
                        id = R.id.detailItem3
                    }
                } else {
                    id = R.id.detailItem2
                }
            } else {
                id = R.id.detailItem1
            }
        } else {
            id = R.id.btSubmit
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the missing view.
        throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(id)))
    }

    /**
     * Calls the base update before touching any view, and every view access below needs binding to
     * have been set by createViewBinding.
     */
    override fun update(model: MallNpsModel) {
        super.update(model)
        val scaleWidthDefault = DesignWidthUtils.scaleWidthDefault(225, 1, false)
        val layoutParams = binding.contentLayout.layoutParams
        layoutParams.width = layoutParams.width
        // Only the height is replaced, with the value DesignWidthUtils.scaleWidthDefault returns
        // for 225; the width keeps its current value.
        layoutParams.height = scaleWidthDefault
        val contentLayout = binding.contentLayout
        contentLayout.layoutParams = layoutParams
        binding.tvTitle.setMargins(top = DesignWidthUtils.scaleWidthDefault(23, 1, false))
        binding.btSubmit.setMargins(bottom = DesignWidthUtils.scaleWidthDefault(18, 1, false))
        // Only the top and bottom padding of each row change, both to the same scaled value; left
        // and right padding keep their current values.
        val paddingWidth = DesignWidthUtils.scaleWidthDefault(5, 1, false)
        for (bind in itemList) {
            val root = bind.root
            root.setPadding(root.paddingLeft, paddingWidth, bind.root.paddingRight, paddingWidth)
        }
        binding.tvTitle.text = model.multiQueInfo?.title
        // All five rows are hidden first, so if update runs again with fewer options, rows filled
        // for the previous model do not stay visible.
        for (bind in itemList) {
            bind.root.setGone()
        }
        val options = model.multiQueInfo?.options
        if (options != null) {
            for (el in options.withIndex()) {
                val i = el.index
                val multiQueInfoOption = el.value
                // getOrNull drops options past the fifth. With 7 options, indexes 5 and 6 return
                // null and are skipped; with 3 options, rows 4 and 5 stay hidden. When options is
                // null, no row is shown.
                val detailListBinding = itemList.getOrNull(i)
                if (detailListBinding != null) {
                    detailListBinding.root.isVisible = true
                    detailListBinding.itemTitle.text = multiQueInfoOption.title
                    val detailItemCheckBox = detailListBinding.itemCheckBox
                    detailItemCheckBox.isSelected = multiQueInfoOption.isSelected
                    // The listener captures this option, so each tap inverts that option's
                    // isSelected in the model and copies it to the checkbox; two taps restore the
                    // starting state.
                    detailListBinding.root.setDefaultClickListener {
                        iNpsEvent
                        multiQueInfoOption.isSelected = !multiQueInfoOption.isSelected
                        detailListBinding.itemCheckBox.isSelected = multiQueInfoOption.isSelected
                    }
                }
            }
        }
        val moreTitle = model.multiQueInfo?.moreTitle
        // A null, empty or whitespace-only moreTitle hides the more item; any other text shows it
        // with that text.
        if (moreTitle == null || moreTitle.isBlank()) {
            binding.moreItem.iconText.setGone()
        } else {
            binding.moreItem.iconText.isVisible = true
            val detailItemMoreText = binding.moreItem.iconText
            detailItemMoreText.setDefaultClickListener { iNpsEvent }
            binding.moreItem.iconText.text = moreTitle
        }
        val detailSubmit = binding.btSubmit
        detailSubmit.setDefaultClickListener { iNpsEvent }
    }
}
