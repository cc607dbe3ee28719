package com.torveria.duapp.modules.du_mall_common.views.price_trend

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import callback2.Callback2
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.ui.view.ProductImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.layout.dsl.builder.addDuImageLoaderView
import com.torveria.duapp.libs.layout.dsl.builder.addFrameLayout
import com.torveria.duapp.libs.layout.dsl.builder.addLinearLayout
import com.torveria.duapp.libs.layout.dsl.builder.addTextView
import com.torveria.duapp.libs.layout.dsl.builder.addView
import com.torveria.duapp.libs.layout.dsl.helper.DslViewUtils
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.libs.layout.dsl.helper.marginStart
import com.torveria.duapp.modules.du_mall_common.extension.findActivity
import com.torveria.duapp.modules.du_mall_common.model.price_trend.RecentBuyTabInfoModel
import com.torveria.duapp.modules.du_mall_common.utils.MallScreenGridUtils
import app.display.ScreenUtils
import widget.TextViewFactory

/**
 * Compact mode with source 1 uses a plain white background and a full-size tint overlay; every
 * other combination uses the stroked background that follows isSelected.
 */
class RecentBuySkuItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, strokeColor: String = "#FFFFFF",
    val source: Int = 0, private val compactMode: Boolean = false,
    private val singleSelect: Boolean = false, // 为 true 时点击已选中的项不触发回调
) : AbsModuleView<Any?>(context, attrs, defStyleAttr), Callback2 {

    /**
     * Invoked from run(), and only while a model is bound.
     */
    var onItemExpose: ((RecentBuyTabInfoModel) -> Unit)? = null
    var clickItemCallback: ((RecentBuyTabInfoModel) -> Unit)? = null
    @JvmField var longClickItemCallback: ((RecentBuyTabInfoModel, View) -> Unit)? = null

    private val contentLayout: LinearLayout = LinearLayout(context).also { DslViewUtils.ensureId(it) }
    private val productImage: ProductImageLoaderView = ProductImageLoaderView(context).also { DslViewUtils.ensureId(it) }
    private val divider : View = View(context).also { DslViewUtils.ensureId(it) }
    private val labelContainer : FrameLayout = FrameLayout(context).also { DslViewUtils.ensureId(it) }
    private val nameView: TextView = TextViewFactory.createTextView(context)
    private val labelImage: DuImageLoaderView = DuImageLoaderView(context).also { DslViewUtils.ensureId(it) }
    private val labelSize : Int = ScreenUtils.dpToPx(15)

    init {
        layoutWidthHeight(width = WRAP_CONTENT, height = WRAP_CONTENT)
        if (source == 1 && compactMode) {
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#FFFFFF"))
            }
        } else {
            background = StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_selected), GradientDrawable().apply {
                    setStroke(ScreenUtils.dpToPx(0.5f), Color.parseColor("#2B2C3C"))
                    setColor(Color.WHITE)
                    cornerRadius = ScreenUtils.dpToPx(2).toFloat()
                })
                addState(intArrayOf(-android.R.attr.state_selected), GradientDrawable().apply {
                    // Color.parseColor throws on a malformed strokeColor, so the unselected stroke
                    // falls back to gray rather than failing construction.
                    setStroke(ScreenUtils.dpToPx(0.5f), try {
                        Color.parseColor(strokeColor)
                    } catch (e: Exception) {
                        Color.GRAY
                    })
                    setColor(Color.WHITE)
                })
            }
        }

        addLinearLayout(contentLayout) {
            layoutWidthHeight(width = WRAP_CONTENT, height = ScreenUtils.dpToPx(36))
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            addFrameLayout(labelContainer) {
                layoutWidthHeight(width = ScreenUtils.dpToPx(34f), height = ScreenUtils.dpToPx(34f))
                val padding = ScreenUtils.dpToPx(1)
                setPadding(padding, padding, padding, padding)
                addDuImageLoaderView(productImage) {
                    layoutWidthHeight(width = MATCH_PARENT, height = MATCH_PARENT)
                }
            }
            addTextView(nameView) {
                layoutWidthHeight(width = WRAP_CONTENT, height = WRAP_CONTENT)
                setTextColor(Color.parseColor("#14151A"))
                maxWidth = ScreenUtils.dpToPx(100)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }
            addDuImageLoaderView(labelImage) {
                layoutWidthHeight(width = WRAP_CONTENT, height = labelSize)
                marginStart(ScreenUtils.dpToPx(4), this)
                visibility = GONE
            }
        }

        addView(divider) {
            // Added at zero size on purpose; onLayout stretches it over the whole item whenever it
            // is visible, which is only in compact mode with source 1.
            layoutWidthHeight(width = 0, height = 0)
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#05000000"))
                cornerRadius = ScreenUtils.dpToPx(2).toFloat()
            }
            visibility = if (source == 1 && compactMode) {
                VISIBLE
            } else GONE
        }

        setDefaultClickListener {
            // Clicks that arrive before any model is bound are ignored.
            val data = data as RecentBuyTabInfoModel? ?: return@setDefaultClickListener
            if (!singleSelect) {
                clickItemCallback?.invoke(data)
            } else {
                if (!data.selected) {
                    clickItemCallback?.invoke(data)
                }
            }
        }

        setOnLongClickListener(RecentBuySkuItemLongClickListener(this))
    }

    override fun run() {
        // Does nothing until a model is bound.
        val model = data as RecentBuyTabInfoModel? ?: return
        onItemExpose?.invoke(model)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The divider's layout params give it no size, so every layout pass sizes it to the full
        // bounds here.
        if (divider.visibility == View.VISIBLE) {
            divider.layout(0, 0, width, height)
        }
    }

    override fun onChanged(t: Any?) {
        // t must be a non-null RecentBuyTabInfoModel; any other value makes this cast throw.
        val data = t as RecentBuyTabInfoModel
        nameView.text = data.name.orEmpty()

        val labelModel = data.showLabel
        val hasLabel = labelModel != null
        // A null img and an empty img both count as having no image.
        val hasImg = data.img?.isNotEmpty() == true

        // Both branches set minimum width, padding, name width and gravity, so values from an
        // earlier bind never carry over. Text-only items are centred with 20 dp side padding, and
        // the name is capped at a quarter of the screen width, e.g. 270 px on a 1080 px screen.
        if (hasImg.not() && hasLabel.not()) {
            contentLayout.run {
                minimumWidth = ScreenUtils.dpToPx(63)
                setPadding(ScreenUtils.dpToPx(20f), paddingTop, ScreenUtils.dpToPx(20f), paddingBottom)
                nameView.maxWidth = MallScreenGridUtils.getScreenWidthPx(this@RecentBuySkuItemView.findActivity()) / 4
                gravity = Gravity.CENTER
            }
        } else {
            contentLayout.run {
                minimumWidth = 0
                // With no image, the name would otherwise touch the start edge, so 10 dp start
                // padding is added.
                setPadding( if (hasImg) 0 else ScreenUtils.dpToPx(10), paddingTop, ScreenUtils.dpToPx(10), paddingBottom)
                nameView.maxWidth = ScreenUtils.dpToPx(100)
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }
        }
        labelContainer.visibility = if (hasImg) VISIBLE else GONE
        productImage.loadUrl(data.img.orEmpty()).apply {
            retryOnError = true
        }.bindView()
        labelImage.apply {
            visibility = if (hasLabel) VISIBLE else GONE
        }.loadUrl(labelModel?.url.orEmpty()).apply {
            // With no label the ratio falls back to 1.
            aspectRatio = labelModel?.imgRatio() ?: 1f
            retryOnError = true
        }.bindView()

        // The compact background has no selected state, so selection is shown by text colour and
        // weight instead of isSelected.
        if (source == 1 && compactMode) {
            nameView.setTextColor(
                if (data.selected) 
                    Color.parseColor("#14151A") else 
                    Color.parseColor("#7F7F8E"))
            nameView.typeface = if(data.selected)  Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        } else {
            isSelected = data.selected
        }
    }
}
