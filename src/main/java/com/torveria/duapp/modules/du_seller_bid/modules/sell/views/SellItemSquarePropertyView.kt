/*
 * Renders one tile of a selectable property grid inside a Flexbox list. The init block sizes the
 * tile once from the screen width. Each onChanged call then rebinds the whole tile from a
 * SellPropertyGroupModel: image, name, tag icon, price, bottom text, selection and enabled state.
 * Taps on the tile, and on the enlarge icon after it opens the photo viewer, both pass the model
 * to the optional clickListener.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell.views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.viewbinding.ViewBinding
import com.google.android.flexbox.FlexboxLayoutManager
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.extension.DrawableScale
import com.torveria.duapp.common.extension.applyErrorDrawable
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.utils.ClickUtils
import com.torveria.duapp.modules.du_mall_common.utils.DeviceUtils2
import com.torveria.duapp.modules.du_seller_bid.databinding.ViewSellItemSquarePropertyBinding
import com.torveria.duapp.modules.du_seller_bid.modules.sell.model.SellPropertyGroupModel
import com.torveria.duapp.photoviewer.PhotoPageBuilder
import app.display.dp

class SellItemSquarePropertyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    private val clickListener: ((SellPropertyGroupModel) -> Unit)? = null
) : AbsModuleView<SellPropertyGroupModel>(context, attrs, defStyle) {

    /**
     * Assigned only in createViewBinding; the init block below already reads it, so that call must
     * have happened during superclass construction, or the lateinit access throws.
     */
    private lateinit var binding: ViewSellItemSquarePropertyBinding

    init {
        // four items per row unless the screen is a large one
        val itemWidth = if (DeviceUtils2.isLargeScreenMall(requireActivity())) {
            100.dp
        } else {
            // Integer division of the usable width into four columns, e.g. a 1080 px screen where
            // 15.dp is 45 px gives (1080 - 45) / 4 = 258 px per tile.
            val screenW = DeviceUtils2.getScreenWidthPx(requireActivity()) - 15.dp
            (screenW / 4)
        }
        // Subtracting 9.dp matches the two 4.5.dp side paddings set below, so the content area's
        // minimum height equals its width and the tile stays at least square.
        binding.layContent.minimumHeight = (itemWidth - 9.dp)
        layoutParams = FlexboxLayoutManager.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

        val horizontalPadding = 4.5f.dp
        setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // Always inflates with attachToRoot false, ignoring the passed flag, and keeps the binding
        // for onChanged.
        binding = ViewSellItemSquarePropertyBinding.inflate(inflater, group, false)
        return binding
    }

    override fun onChanged(model: SellPropertyGroupModel) {
        binding.imgLogo.isVisible = model.isShowImage
        if (model.isShowImage) {
            val options = binding.imgLogo.loadUrl(model.property.levelImageUrl)
            options.applyErrorDrawable(DrawableScale.OneToOne)
            options.setFadeDuration(300)
                .setFadeEnabled(true)
                .setAutoPlayAnimations(false)
                .bindView()
        }
        // The enlarge icon needs both a shown image and a non-empty URL.
        binding.ivViewBigPic.isVisible = model.isShowImage && !model.property.levelImageUrl.isNullOrEmpty()
        // Runs on every rebind, so the same expanded rectangle is reapplied each time.
        ClickUtils.expandTouchAreaRect(Rect(10f.dp, 0, 0, 10f.dp), binding.ivViewBigPic)
        binding.ivViewBigPic.setDefaultClickListener {
            val url = model.property.levelImageUrl.orEmpty()
            PhotoPageBuilder(listOf(url)).apply {
                sourceView = binding.ivViewBigPic
            }.start(context)
            clickListener?.invoke(model)
        }

        binding.tvName.text = model.displayPropertyText()
        // Text size and line limit are picked by a weighted length in which ASCII counts 1 and
        // other characters 2: "XL" scores 2 and gets 18, while four CJK characters score 8 and get
        // 12. With an image shown the name is always 12 on one line.
        val (valueTextSizeSp, valueTextMaxLine) = if (!model.isShowImage) {
            val text = model.displayPropertyText()
            // non-ASCII characters count as two
            val length = text.toCharArray().sumOf { if(it.code < 128) 1 else 2 }
            if (length <= 6) {
                18f to 2
            } else {
                12f to 2
            }
        } else {
            12f to 1
        }
        // The pair's first value is applied in DIP units, not SP, so it does not follow the system
        // font scale.
        binding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, valueTextSizeSp)
        binding.tvName.maxLines = valueTextMaxLine
        val tagModel = model.tagModel

        if (tagModel != null) {
            binding.imgTagView.visibility = View.VISIBLE
            binding.imgTagView.loadUrl(tagModel.iconUrl)
                .setBorderWidth(tagModel.iconRatio())
                .bindView()
        } else {
            binding.imgTagView.visibility = View.GONE
        }

        binding.tvPrice.isVisible = model.isShowPrice
        // The text is set even when tvPrice is hidden; isIncomePrice picks which formatter renders
        // the price.
        binding.tvPrice.text = "\u00a5" + if (model.isIncomePrice) {
            PriceFormatter.formatAmountNullable(3, model.price, null)
        } else {
            PriceFormatter.formatMoneyNullable(3, model.price, null)
        }
        binding.tvBottomText.isVisible = !model.bottomText.isNullOrEmpty()
        binding.tvBottomText.text = model.bottomText
        // The bottom row's visibility follows only the bottom text, not the price.
        binding.layBottomPrice.isVisible = binding.tvBottomText.isVisible

        // Tiles are rebound with different models, and RelativeLayout rules persist, so each
        // branch removes the rule the other adds. With an image the properties sit under the logo.
        // Without one they are centred, pushed down 10.dp when the bottom row shows.
        if (model.isShowImage) {
            binding.layProperty.updateLayoutParams<RelativeLayout.LayoutParams> {
                setMargins(leftMargin, 4.dp, rightMargin, bottomMargin)
                removeRule(RelativeLayout.CENTER_IN_PARENT)
                addRule(RelativeLayout.BELOW, binding.imgLogo.id)
            }
        } else {
            binding.layProperty.updateLayoutParams<RelativeLayout.LayoutParams> {
                addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                setMargins(leftMargin, if (binding.layBottomPrice.isVisible) 10f.dp else 0, rightMargin, bottomMargin)
                removeRule(RelativeLayout.BELOW)
            }
        }
        // Extra bottom padding applies only when an image is shown and there is no bottom row.
        if (model.isShowImage && !binding.layBottomPrice.isVisible) {
            binding.layContent.updatePadding(
                bottom = 16.dp
            )
        } else {
            binding.layContent.updatePadding(
                bottom = 0.dp
            )
        }
        binding.layContent.isSelected = model.isSelected
        binding.ivSelectedIcon.isVisible = model.isSelected && model.isMulti

        // Alpha goes on the children rather than the container itself, so a disabled tile dims its
        // content while the container's own selected background keeps full opacity.
        binding.layContent.run {
            if (model.isEnable) {
                if (this is ViewGroup) {
                    for (i in 0 until childCount) {
                        getChildAt(i).alpha = 1.0f
                    }
                } else {
                    alpha = 1.0f
                }
            } else {
                if (this is ViewGroup) {
                    for (i in 0 until childCount) {
                        getChildAt(i).alpha = 0.3f
                    }
                } else {
                    alpha = 0.3f
                }
            }
            // Rebound on every onChanged so the listener always receives the current model.
            setDefaultClickListener {
                clickListener?.invoke(model)
            }
        }
    }

}
