/*
 * Renders one selectable property chip in a flexbox list from a SellPropertyGroupModel: an
 * optional level image with an enlarge button, a name, a price, a tag icon, bottom text, and
 * selected and disabled states. createViewBinding assigns the binding field, and onChanged only
 * reads it, so the binding has to be created before any data is bound. Each visibility and alpha
 * is set in both directions on every bind, so no state from an earlier model carries over. Both a
 * chip tap and an enlarge tap send the bound model to the optional callback, and an enlarge tap
 * opens a photo page first.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell.views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.google.android.flexbox.FlexboxLayoutManager
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.extension.DrawableScale
import com.torveria.duapp.common.extension.applyErrorDrawable
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.utils.ClickUtils
import com.torveria.duapp.modules.du_seller_bid.databinding.ViewSellItemLinePropertyBinding
import com.torveria.duapp.modules.du_seller_bid.modules.sell.model.SellPropertyGroupModel
import com.torveria.duapp.photoviewer.PhotoPageBuilder
import app.display.ScreenUtils

class SellItemLinePropertyView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    i: Int = 0,
    val callback: ((SellPropertyGroupModel) -> Unit)? = null,
) : AbsModuleView<Any?>(context, set, i) {
    /**
     * lateinit: assigned only in createViewBinding, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewSellItemLinePropertyBinding

    init {
        // Wrap-content in both directions lets the chip's width follow its name and price instead
        // of a fixed column.
        layoutParams = FlexboxLayoutManager.LayoutParams(-2, -2)
        // Only the horizontal padding is replaced, with 4.5dp on each side; the existing top and
        // bottom padding is kept.
        setPadding(
            ScreenUtils.dpToPx(4.5f),
            paddingTop,
            ScreenUtils.dpToPx(4.5f),
            paddingBottom
        )
    }

    override fun onChanged(data: Any?) {
        val model = data as SellPropertyGroupModel
        binding.imgCover.setVisibility(if (model.isShowImage) View.VISIBLE else View.GONE)
        if (model.isShowImage) {
            val options = binding.imgCover.loadUrl(model.property.levelImageUrl)
            options.applyErrorDrawable(DrawableScale.OneToOne)
            options.setGravity(300)
            options.fadeEnabled = true
            options.showPlaceholderOnLoad = false
            options.bindView()
        }

        // Without an image, the name gets a 16dp start margin so the text does not sit against the
        // chip edge. Setting the layout params again applies the changed margin.
        binding.tvName.text = model.displayPropertyText()
        binding.tvName.let {
            val back = it.layoutParams as LinearLayout.LayoutParams
            back.setMarginStart(if (model.isShowImage) 0 else ScreenUtils.dpToPx(16))
            it.setLayoutParams(back)
        }


        // The enlarge button needs both an image to be shown and a non-empty URL. A shown image
        // with a null or empty URL gets no button.
        binding.ivViewBigPic.setVisibility(if (model.isShowImage && !model.property.levelImageUrl.isNullOrEmpty()) View.VISIBLE else View.GONE)
        // Enlarges the tappable area of the small enlarge icon; the rect gives 10dp for its left
        // and bottom values and 0 for the other two.
        ClickUtils.expandTouchAreaRect(
            Rect(
                ScreenUtils.dpToPx(10f),
                0,
                0,
                ScreenUtils.dpToPx(10f)
            ), binding.ivViewBigPic
        );
        // The listener is replaced on every bind, so it always captures the current model and its
        // URL.
        binding.ivViewBigPic.setDefaultClickListener {
            val builder =
                PhotoPageBuilder(listOf(model.property.levelImageUrl ?: ""))
            builder.sourceView = binding.ivViewBigPic
            builder.start(context)
            // Runs after the photo page is started, so an enlarge tap reports the model just as a
            // chip tap does.
            callback?.invoke(model)
        }
        binding.tvPrice.setVisibility(if (model.isShowPrice) View.VISIBLE else View.GONE)
        // The price text is filled even when tvPrice is hidden. isIncomePrice chooses
        // formatAmountNullable, otherwise formatMoneyNullable is used, and both get the same
        // arguments.
        binding.tvPrice.text =
            "¥" + if (model.isIncomePrice) PriceFormatter.formatAmountNullable(
                3,
                model.price,
                null
            ) else PriceFormatter.formatMoneyNullable(3, model.price, null)
        val tagModel = model.tagModel

        // A null tagModel hides the tag icon; otherwise the icon URL is loaded and the view is
        // shown.
        if (tagModel != null) {
            binding.imgTagView.setVisibility(View.VISIBLE)
            val tagOptions = binding.imgTagView.loadUrl(tagModel.iconUrl)
            tagOptions.setBorderWidth(tagModel.iconRatio())
            tagOptions.bindView()
        } else {
            binding.imgTagView.setVisibility(View.GONE)
        }

        binding.tvBottomText.setVisibility(if (!model.bottomText.isNullOrEmpty()) View.VISIBLE else View.GONE)

        binding.tvBottomText.text = model.bottomText

        // Selection goes to the container's selected state. The check icon appears only when the
        // chip is both selected and in multi-select mode.
        binding.tagContainer.setSelected(model.isSelected)
        binding.ivSelectedIcon.setVisibility(if (model.isSelected && model.isMulti) View.VISIBLE else View.GONE)
        // When the container is a ViewGroup, a disabled chip dims each direct child to 0.3 alpha
        // instead of the container itself; the else branch restores 1f so a re-bound enabled chip
        // is not left dimmed.
        if (!model.isEnable) {
            val container = binding.tagContainer
            if (container is ViewGroup) {
                (0 until container.childCount).forEach {
                    container.getChildAt(it).alpha = 0.3f
                }
            } else {
                container.alpha = 0.3f
            }
        } else {
            val container = binding.tagContainer
            if (container is ViewGroup) {
                (0 until container.childCount).forEach {
                    container.getChildAt(it).alpha = 1f
                }
            } else {
                container.alpha = 1f
            }
        }
        binding.tagContainer.setDefaultClickListener {
            callback?.invoke(model)
        }
    }

    /**
     * The z flag is not used. The layout is inflated with attachToRoot false, and the binding is
     * kept for onChanged.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        z: Boolean,
    ): ViewBinding {
        val binding: ViewSellItemLinePropertyBinding = ViewSellItemLinePropertyBinding.bind(
            inflater.inflate(
                R.layout.view_sell_item_line_property,
                parent, false
            )
        )
        this.binding = binding
        return binding
    }
}
