/*
 * Builds a row of bordered after-sale tag boxes from a list of AfterSaleSkuTagModel. Each call to
 * update clears flagsFlow and adds one box for every model that has tags. A box holds an optional
 * prefix label, then one text view per non-blank tag, with a thin divider between neighbouring
 * tags. The colors come from getters that read redStyle each time they are called. The binding
 * must be created before update runs.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import app.display.ScreenUtils
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView
import com.torveria.duapp.libs.layout.dsl.helper.paddingHorizontal
import com.torveria.duapp.libs.layout.dsl.helper.paddingVertical
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutOrderAfterSaleServiceFlagsViewBinding
import com.torveria.duapp.modules.du_mall_common.extension.addChild
import com.torveria.duapp.modules.du_mall_common.extension.addChildView
import com.torveria.duapp.modules.du_mall_common.model.order.AfterSaleSkuTagModel

class AfterSaleServiceFlagsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<List<AfterSaleSkuTagModel>>(context, attrs, defStyleAttr) {

    /**
     * Read on every access, so colors follow redStyle at the moment update builds the views. Views
     * already built keep their colors. This one fills only the divider lines between tags.
     */
    private val backgroundColor: Int
        get() {
            val rgb = if (redStyle) {
                Color.parseColor("#4DFF5A5F")
            } else {
                Color.parseColor("#4DAAAABB")
            }
            return rgb
        }

    /**
     * Fill behind the prefix label.
     */
    private val prefixBackgroundColor: Int
        get() {
            val rgb = if (redStyle) {
                Color.parseColor("#0FFF4657")
            } else {
                Color.parseColor("#0FAAAABB")
            }
            return rgb
        }

    /**
     * Border of each tag box.
     */
    private val strokeColor: Int
        get() {
            val rgb = if (redStyle) {
                Color.parseColor("#4DFF4657")
            } else {
                Color.parseColor("#4DAAAABB")
            }
            return rgb
        }

    /**
     * Shared by the prefix label and every tag text.
     */
    private val textColor: Int
        get() {
            val rgb = if (redStyle) {
                Color.parseColor("#FFFF4657")
            } else {
                Color.parseColor("#FFC7C7D7")
            }
            return rgb
        }

    /**
     * Chooses which of the two palettes the getters return. Set it before update, because changing
     * it later does not restyle boxes that already exist.
     */
    var redStyle: Boolean = true

    /**
     * Set in createViewBinding. update reads it, so update must come after binding creation or the
     * lateinit access throws.
     */
    private lateinit var binding: LayoutOrderAfterSaleServiceFlagsViewBinding

    override fun createViewBinding(
        inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean
    ): ViewBinding? {
        // Inflates with attachToParent fixed to false, whatever the caller passes.
        binding = LayoutOrderAfterSaleServiceFlagsViewBinding.inflate(
            inflater, group, false
        )
        return binding
    }

    override fun update(list: List<AfterSaleSkuTagModel>) {
        super.update(list)
        // Clears the earlier boxes, so a repeated update replaces the tags instead of appending to
        // them.
        binding.flagsFlow.removeAllViews()

        // Models with null or empty tags produce no box. Each remaining model becomes one box with
        // a 0.5dp stroke, 2dp corners and a white fill, in list order.
        list.filter { it.tags.isNullOrEmpty().not() }.forEach {
            val tagParent = ShapeLinearLayout(context).apply {
                shapeViewHelper.run {
                    attributes.strokeWidth = ScreenUtils.dpToPx(.5f).toFloat()
                    setNormalStrokeColor(strokeColor)
                    attributes.cornerRadius = ScreenUtils.dpToPx(2f).toFloat()
                    setNormalBackgroundColor(Color.WHITE)
                }
                gravity = Gravity.CENTER_VERTICAL
                shapeViewHelper.applyBackground()
            }

            // A null or empty prefix adds no label. Otherwise the label is the first child of the
            // box.
            it.tagPrefix?.let { tagPrefix ->
                if (tagPrefix.isNullOrEmpty().not()) {
                    val prefixView = ShapeTextView(context).also { tv ->
                        tv.text = tagPrefix
                        tv.textSize = 10f
                        tv.setTextColor(textColor)
                        paddingHorizontal(ScreenUtils.dpToPx(4f), tv)
                        paddingVertical(ScreenUtils.dpToPx(1f), tv)
                        tv.shapeViewHelper.setNormalBackgroundColor(prefixBackgroundColor)
                        tv.shapeViewHelper.applyBackground()
                    }
                    tagParent.addChildView(prefixView)
                }
            }

            // Blank tags are dropped here. A model whose tags are all blank therefore still yields
            // a box holding only its prefix, or an empty box. This local list shadows the
            // parameter, and the divider check below uses it.
            val list = it.tags?.filter { tag ->
                tag.isNullOrBlank().not()
            } ?: listOf()

            list.forEachIndexed { index, tag ->
                val tv = AppCompatTextView(context).also { tv ->
                    tv.text = tag
                    tv.textSize = 10f
                    // Uses 4dp horizontal and 1dp vertical padding, the same as the prefix label.
                    // maxLines and ellipsize keep a long tag to one truncated line.
                    tv.setPadding(
                        ScreenUtils.dpToPx(4f),
                        ScreenUtils.dpToPx(1f),
                        ScreenUtils.dpToPx(4f),
                        ScreenUtils.dpToPx(1f),
                    )
                    tv.maxLines = 1
                    tv.ellipsize = TextUtils.TruncateAt.END
                    tv.setTextColor(textColor)
                }
                tagParent.addChildView(tv)

                // Dividers go only between kept tags. For tags ["A", " ", "B"], the box holds A,
                // one 0.5dp by 8dp divider, then B, and nothing after the last tag.
                if (index != list.lastIndex) {
                    val lineView = View(context).also { lv ->
                        lv.setBackgroundColor(backgroundColor)
                    }
                    tagParent.addChildView(
                        lineView,
                        width = ScreenUtils.dpToPx(.5f),
                        height = ScreenUtils.dpToPx(8f)
                    )
                }
            }
            binding.flagsFlow.addChild(tagParent)
        }

    }
}
