/*
 * A horizontal filter chip that shows one FilterGroupModel as an optional icon, a title, an
 * optional tag and an arrow. setData picks one of two modes from model.isTabOutSide(). In
 * outside-tab mode it shows the first option's text and a selected or unselected icon image.
 * Otherwise it shows the group title or the selected texts, a tag and an arrow, and fixes the
 * title width. updateArrowIcon refreshes only the arrow, and the constructor flag alternate
 * switches the text colour list and the arrow drawables for the whole life of the view.
 */
package com.torveria.duapp.modules.du_mall_common.filter.label

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.filter.model.FilterGroupModel
import com.torveria.duapp.modules.du_mall_common.utils.LayoutSize
import com.torveria.duapp.modules.du_mall_common.utils.addToLinearLayout
import app.display.ScreenUtils

class LabelFilterItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val alternate:Boolean =false
) : LinearLayout(context, attrs, defStyleAttr),FilterGroupView {

    /**
     * Read only inside setData, so set it before setData runs. When true, the title width is
     * measured from the shown text instead of the group title, and maxWidth can cap it.
     */
    var singleSelectStyle: Boolean = false
    /**
     * Applies only with singleSelectStyle on and a value above 0, so the default 0 leaves the
     * width uncapped.
     */
    var maxWidth: Int = 0
    /**
     * Holds the last model given to setData; nothing in this class reads it back.
     */
    var model: FilterGroupModel? = null
    private val titleView = TextView(context)
    private val arrowView = ImageView(context)
    private val iconView = DuImageLoaderView(context)
    private val tagView = TextView(context)

    /**
     * Int.MAX_VALUE makes the later coerceAtMost a no-op. For example, with singleSelectStyle
     * false and maxWidth 120, the measured width still passes through uncapped.
     */
    private fun getRealMaxWidth(): Int {
        return if (singleSelectStyle && maxWidth > 0) {
            maxWidth
        } else {
            Int.MAX_VALUE
        }
    }

    /**
     * Returns a colour resource that init loads as a colour state list, so toggling
     * titleView.isSelected switches the title colour.
     */
    private fun getTextColor(): Int {
        return if (alternate) {
            R.color.filter_selected_text_color_alternate
        } else {
            R.color.filter_selected_text_color
        }
    }

    override fun updateArrowIcon(model: FilterGroupModel) {
        val isExpand = model.isExpand
        // The arrow counts as selected as soon as any single option in the group is selected.
        val isSelected = model.data.any { it.isSelected }
        arrowView.setImageResource(getArrowIconRes(isExpand, isSelected))
    }

    /**
     * Maps expand and selection state to one of four drawables per style. For example, a
     * collapsed, selected group in the default style gets filter_icon_arrow_02.
     */
    fun getArrowIconRes(isExpand:Boolean,isSelected: Boolean):Int{
        if (alternate) {
            return if (!isExpand)
                if (isSelected) {
                    R.drawable.filter_icon_arrow_01
                } else {
                    R.drawable.filter_icon_arrow_white_down
                }
            else
                if (isSelected) {
                    R.drawable.filter_icon_arrow_up_01
                } else {
                    R.drawable.filter_icon_arrow_white_up
                }
        } else {
            return if (!isExpand)
                if (isSelected) {
                    R.drawable.filter_icon_arrow_02
                } else {
                    R.drawable.filter_icon_arrow_01
                }
            else
                if (isSelected) {
                    R.drawable.filter_icon_arrow_up_02
                } else {
                    R.drawable.filter_icon_arrow_up_01
                }
        }
    }

    override fun setData(model: FilterGroupModel) {
        // The icon shows only in outside-tab mode and only when both image URLs are non-empty.
        iconView.isVisible = model.unSelectedIconImage.isNotEmpty() && model.selectedIconImage.isNotEmpty() && model.isTabOutSide()
        arrowView.isVisible = !model.isTabOutSide()
        this.model = model
        val selectedList = model.data.filter { it.isSelected }
        if (model.isTabOutSide()) {
            // Falls back to an empty title when the group has no options.
            val title: String = model.data.firstOrNull()?.text ?: ""
            titleView.text = title
            titleView.isSelected = selectedList.isNotEmpty()
            iconView.loadUrl(if (selectedList.isNotEmpty()) model.selectedIconImage else model.unSelectedIconImage)
                .start()
            tagView.isVisible = false
        } else {
            val title: String =
                if (selectedList.isEmpty()) model.title else selectedList.joinToString("、") { it.text }
            titleView.text = title
            titleView.isSelected = selectedList.isNotEmpty()
            titleView.typeface =
                if (selectedList.isNotEmpty()) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            // A tag shows only when exactly one option is selected. Two selections that each have
            // a tag give null, which hides tagView.
            val tag = if (selectedList.isNotEmpty() && selectedList.size == 1) {
                selectedList.firstOrNull()?.tag
            } else {
                null
            }
            tagView.isVisible = !tag.isNullOrEmpty()
            tagView.text = tag
            // the width is measured from the group title unless single select style is on
            val maxTitle: String = if (singleSelectStyle) title else model.title
            // With singleSelectStyle off, a title measuring 60px and a joined text of 150px still
            // give a width of 60, and the text is cut with an end ellipsis. With the style on and
            // maxWidth 100, the width becomes 100.
            val params = (titleView.layoutParams as LayoutParams).apply {
                width =
                    titleView.paint.measureText(maxTitle).toInt().coerceAtMost(getRealMaxWidth())
            }
            titleView.layoutParams = params
            // Uses the same selection test as updateArrowIcon, via selectedList, so both paths
            // pick the same drawable.
            arrowView.setImageResource(getArrowIconRes(model.isExpand,selectedList.isNotEmpty()))
        }
    }

    /**
     * Children are added as icon, title, tag, arrow, which fixes their left-to-right order in the
     * row.
     */
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val layoutSize = LayoutSize(-2, -2)
        layoutSize.setPaddingRect(null, 6, 8, 6, 16)
        layoutParams = layoutSize.createMarginLayoutParams(this@LabelFilterItemView)
        setBackgroundResource(2131230977)
        addToLinearLayout(iconView, width = 16, height = 16, marginRight = 4)
        addToLinearLayout(titleView) { view, size ->
            size.setTextSize2(view, 12)
            // getTextColor can read alternate here because constructor properties are assigned
            // before init runs.
            view.setTextColor(ContextCompat.getColorStateList(context, getTextColor()))
            view.gravity = Gravity.CENTER
            view.maxLines = 1
            view.ellipsize = TextUtils.TruncateAt.END
        }
        addToLinearLayout(tagView, marginLeft = ScreenUtils.dp2px(2f)) { view, size ->
            size.setTextSize2(view, 10)
            view.setTextColor(Color.parseColor("#6C778E"))
            view.typeface = Typeface.DEFAULT_BOLD
            view.gravity = Gravity.CENTER
            view.maxLines = 1
            view.setPadding(ScreenUtils.dp2px(3f), ScreenUtils.dp2px(1f), ScreenUtils.dp2px(3f), ScreenUtils.dp2px(1f))
            view.ellipsize = TextUtils.TruncateAt.END
            view.background = GradientDrawable().apply {
                setStroke(ScreenUtils.dp2px(0.5f), Color.parseColor("#E6E6EB"))
                cornerRadius = ScreenUtils.dp2px(1f).toFloat()
            }
        }
        // The arrow starts in the collapsed, unselected state until setData or updateArrowIcon
        // runs.
        addToLinearLayout(arrowView, marginLeft = 4) { view, _ ->
            view.setImageResource(getArrowIconRes(false,false))
        }
    }

    fun setServiceModel(serviceModel: Boolean) {
    }

}
