/*
 * Builds one right-holder question for the product correction flow: a bold title with a small info
 * icon beside it and a list of check options below. The layout is built once in init from the
 * fields, and onChanged then refills those same views from each model. On each bind it sets the
 * title, rebinds the icon's tap to show the model's description in a tip popup, and turns the
 * model's children into button models for the options view. The user's choice goes to a
 * RightHolderSelectListener, which is given the model and this view.
 */
package com.torveria.duapp.modules.mall_seller.correction.views

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintSet
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import app.display.ScreenUtils
import com.torveria.duapp.libs.layout.dsl.builder.addConstraintLayout
import com.torveria.duapp.libs.layout.dsl.builder.addFrameLayout
import com.torveria.duapp.libs.layout.dsl.builder.addImageView
import com.torveria.duapp.libs.layout.dsl.builder.addTextView
import com.torveria.duapp.libs.layout.dsl.helper.DslViewUtils
import com.torveria.duapp.libs.layout.dsl.helper.bottomToBottomOf
import com.torveria.duapp.libs.layout.dsl.helper.bottomToBottomOfView
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.libs.layout.dsl.helper.marginStart
import com.torveria.duapp.libs.layout.dsl.helper.marginTop
import com.torveria.duapp.libs.layout.dsl.helper.setGravity
import com.torveria.duapp.libs.layout.dsl.helper.startToEndOfView
import com.torveria.duapp.libs.layout.dsl.helper.startToStartOf
import com.torveria.duapp.libs.layout.dsl.helper.topToBottomOfView
import com.torveria.duapp.libs.layout.dsl.helper.topToTopOf
import com.torveria.duapp.libs.layout.dsl.helper.topToTopOfView
import com.torveria.duapp.modules.du_mall_common.model.correction.NameAndCodeAndChildren
import com.torveria.duapp.modules.du_mall_common.model.correction.ProductCorrectionRightHolderModel
import com.torveria.duapp.modules.du_mall_common.model.correction.RightHolderButtonModel
import com.torveria.duapp.modules.mall_seller.correction.ProductTipPopupHelper
import com.torveria.duapp.modules.mall_seller.correction.RightHolderPositionListener
import com.torveria.duapp.modules.mall_seller.correction.widget.ProductCorrectionRightHolderCheckView

/**
 * 产品纠错权利人选项
 */
class ProductCorrectionRightHolderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val positionListener: RightHolderPositionListener? = null
) : AbsModuleView<ProductCorrectionRightHolderModel>(context, attrs, defStyleAttr) {
    /**
     * Gets a generated id so that the icon container and the options view can be constrained
     * against it.
     */
    val title = AppCompatTextView(context).apply { DslViewUtils.assignNewId(this) }
    /**
     * Tap target wrapping the icon; it stretches to the title's height, so the whole strip beside
     * the title is clickable.
     */
    val desc = FrameLayout(context)
    val icon = ImageView(context)
    val options = ProductCorrectionRightHolderCheckView(context)

    override fun onChanged(data: ProductCorrectionRightHolderModel) {
        // The listener is replaced on every bind so the popup shows the current model's
        // description, anchored on icon; a null rightHolder passes a null text.
        desc.setDefaultClickListener {
            ProductTipPopupHelper.showTipPopup(
                context,
                icon,
                false,
                data.rightHolder?.desc,
                0.4f
            )
        }
        title.text = data.rightHolder?.nextTitle
        // Null children give an empty list, and a missing name or desc becomes an empty string;
        // for example, a child with a null name maps to a button whose name is "".
        val option = data.rightHolder?.children?.map {
            RightHolderButtonModel(it.code, it.name.orEmpty(), it.desc.orEmpty())
        }.orEmpty()
        val selectedPosition = data.selectedPosition
        // RightHolderSelectListener stores the pick on the model, then forwards it to positionListener.
        options.setItems(option, selectedPosition, RightHolderSelectListener(data, this))
    }

    init {
        addConstraintLayout {
            layoutWidthHeight(MATCH_PARENT, WRAP_CONTENT)
            addTextView(title) {
                layoutWidthHeight(WRAP_CONTENT, WRAP_CONTENT)
                setTextColor(Color.parseColor("#FF000000"))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                startToStartOf()
                topToTopOf()
            }
            addFrameLayout(desc) {
                // A MATCH_CONSTRAINT height with top and bottom tied to title makes the container
                // exactly as tall as the title, with the 12dp icon centered in it.
                layoutWidthHeight(WRAP_CONTENT, ConstraintSet.MATCH_CONSTRAINT)
                addImageView(icon) {
                    layoutWidthHeight(ScreenUtils.dpToPx(12f), ScreenUtils.dpToPx(12f))
                    setGravity(Gravity.CENTER, this)
                    setImageResource(2131231815)
                }
                marginStart(ScreenUtils.dpToPx(2f), this)
                topToTopOfView(title)
                bottomToBottomOfView(title)
                startToEndOfView(title)
            }
            // adds the already created options view to this layout
            DslViewUtils.handleView(
                this.context,
                this,
                null,
                true,
                ProductCorrectionRightHolderCheckView::class.java,
                { options }
            ) {
                // Placed 16dp below the title and tied to the parent's bottom, so the wrap-content
                // constraint layout ends where the options end.
                layoutWidthHeight(MATCH_PARENT, WRAP_CONTENT)
                marginTop(ScreenUtils.dpToPx(16f), this)
                topToBottomOfView(title)
                bottomToBottomOf()
            }
        }
    }

}
