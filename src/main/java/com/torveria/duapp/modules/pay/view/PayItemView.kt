/*
 * Draws one payment-method row inside a FrameLayout, showing an icon, title, subtitle, summary or
 * action notice, tags, a check glyph or loading spinner, and a bottom divider. The constructor
 * inflates the content and reads the styled attributes. After that, `drawableStateChanged` copies
 * the View's enabled and selected state into private fields and calls `refreshCheckState` to
 * restyle the check glyph and set the alphas. The divider bounds are set in `onSizeChanged`, and
 * the divider is painted in `dispatchDraw` over the children unless the divider flags suppress it.
 * Summary and action notice share one slot: showing either one hides the other.
 */
package com.torveria.duapp.modules.pay.view

import app.display.ScreenUtils
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethodActivityTagModel
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.databinding.LayoutPayItemBinding

class PayItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Bound in `init` to the inflated child, so every method may use it once construction is done.
     */
    lateinit var binding: LayoutPayItemBinding
    private val divider: ColorDrawable =
        ColorDrawable(ContextCompat.getColor(context, R.color.color_divider))
    private val dividerHeight: Int =
        context.resources.getDimensionPixelOffset(R.dimen.divider_height_primary)
    /**
     * `enabled` and `selected` are cached copies of the View state, written only in
     * `drawableStateChanged`. Their defaults match a fresh View, so a refresh runs only when the
     * real state differs from the cached value.
     */
    private var enabled = true
    private var selected = false
    /**
     * Falls back to the title text when the pay-method attribute is missing or empty.
     */
    var payMethod: String = ""

    // 如果选中的时候不展示分割线
    var selectedNotShowDivider = false
    /**
     * When true, the divider is never drawn, whatever the enabled, selected and
     * `selectedNotShowDivider` values are.
     */
    var notShowDivider = false

    init {
        // Inflated with attachToRoot false and then added explicitly, so the layout root becomes
        // this FrameLayout's single child and `bind` receives that root.
        val content =
            LayoutInflater.from(context).inflate(R.layout.layout_pay_item, this, false)
        addView(content)
        with(LayoutPayItemBinding.bind(content)) {
            this@PayItemView.binding = this

            val a = context.obtainStyledAttributes(attrs, R.styleable.PayItemView)
            // When the attribute is absent, the resource id is 0, and it is passed to
            // `loadResource` as is.
            itemIcon.loadResource(a.getResourceId(R.styleable.PayItemView_piv_icon, 0)).load()



            selectedNotShowDivider = a.getBoolean(
                R.styleable.PayItemView_piv_selected_not_show_divider,
                false
            )

            notShowDivider = a.getBoolean(
                R.styleable.PayItemView_piv_not_show_divider,
                false
            )


            val disableTint = a.getColor(
                R.styleable.PayItemView_piv_disable_tint,
                ContextCompat.getColor(context, R.color.color_gray_disable)
            )

            if (disableTint == 0) {
                ColorStateList.valueOf(disableTint)
            }

            a.getBoolean(
                R.styleable.PayItemView_piv_need_check_item_when_disabled,
                true
            )
            // The title is set before the pay-method fallback below, because the fallback reads
            // this text.
            itemTitle.text = a.getString(R.styleable.PayItemView_piv_title)

            // At construction `isEnabled` is still the default true, so a summary from XML starts
            // fully opaque.
            setSummary(a.getString(R.styleable.PayItemView_piv_summary))

            payMethod = a.getString(R.styleable.PayItemView_piv_pay_method) ?: ""
            if (TextUtils.isEmpty(payMethod)) {
                payMethod = itemTitle.text.toString()
            }

            // Recycled after the last attribute read; the TypedArray must not be used after this.
            a.recycle()

            setWillNotDraw(false)
            // Makes the row clickable so it receives taps and pressed state even before a listener
            // is attached.
            isClickable = true
        }
    }

    /**
     * 设置标签
     * @param tags 标签
     * @param showDescription 标签描述
     */
    fun setTags(
        tags: List<PayMethodActivityTagModel>?,
        clickUrl: String? = "",
        handleGestureClick: ((String, PayMethodActivityTagModel) -> Unit)? = null,
        showDescription: Boolean = true
    ) {

        // Tags are shown only while the View is enabled and are cleared otherwise. The check runs
        // only when this is called, so tags set while enabled stay visible after disabling until
        // `setTags` runs again.
        binding.run {
            if (isEnabled) {
                tagView.setTagData(tags,clickUrl ?: "", handleGestureClick, showDescription)
            } else {
                tagView.setTagData(null)
            }
        }
    }

    /**
     * Empty or null text hides the notice and drops its listener. Non-empty text hides the
     * summary, shows the notice, and uses the same 0.5 disabled alpha as `refreshCheckState`.
     */
    fun setAction(text: String?, action: OnClickListener?) {
        with(binding) {
            if (text.isNullOrEmpty()) {
                transNoticeView.visibility = GONE
                transNoticeView.setOnClickListener(null)
            } else {
                itemSummary.visibility = GONE
                transNoticeView.visibility = VISIBLE
                tvNotice.text = text
                transNoticeView.setOnClickListener(action)
                tvNotice.alpha = if (isEnabled) 1.0f else 0.5f
            }
        }
    }

    /**
     * Chooses the glyph and colour from the cached state. Disabled always shows the disabled
     * glyph, even when selected. Enabled and selected shows the filled check in the primary
     * colour. Any other case shows the unchecked glyph in grey. The alphas below follow the live
     * `isEnabled` value instead.
     */
    fun refreshCheckState() {
        with(binding) {
            val textRes: Int
            if (!enabled) {
                itemCheckBox.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_F1F1F5
                    )
                )
                textRes = R.string.iconfont_disabled
            } else {
                if (selected) {
                    itemCheckBox.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_primary
                        )
                    )
                    textRes = R.string.iconfont_check_filled
                } else {
                    itemCheckBox.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_gray_disable
                        )
                    )
                    textRes = R.string.iconfont_unchecked
                }
            }
            itemCheckBox.setText(textRes)

            if (isEnabled) {
                itemIcon.imageAlpha = 255
                itemTitle.setTextColor(ContextCompat.getColor(context, R.color.black_14151A))
                itemTitle.alpha = 1f
                itemSubTitle.alpha = 1f
                itemSummary.alpha = 1f
                tvNotice.alpha = 1f
            } else {
                // The icon alpha 76 of 255 is about 30% opacity, while the texts drop to half
                // opacity.
                itemIcon.imageAlpha = 76
                itemTitle.setTextColor(ContextCompat.getColor(context, R.color.black_14151A))
                itemTitle.alpha = 0.5f
                itemSubTitle.alpha = 0.5f
                itemSummary.alpha = 0.5f
                tvNotice.alpha = 0.5f
            }
        }
    }

    /**
     * Called after the children are drawn, so the divider paints over the bottom edge of the
     * content.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (notShowDivider) {
            return
        }
        // The divider is skipped only when enabled, selected and `selectedNotShowDivider` are all
        // true. For example, an enabled, selected row with the flag false still draws it.
        if (!enabled || !selected || !selectedNotShowDivider) {
            divider.draw(canvas)
        }
    }

    /**
     * Runs on each drawable-state change, such as `setEnabled` or `setSelected`. When both change
     * in one pass, `refreshCheckState` runs twice. The title's enabled flag is kept equal to the
     * row's.
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        if (isEnabled != enabled) {
            enabled = isEnabled
            binding.itemTitle.isEnabled = enabled
            refreshCheckState()
        }
        if (isSelected != selected) {
            selected = isSelected
            refreshCheckState()
        }
    }


    fun getIconImageView(): DuImageLoaderView {
        return binding.itemIcon
    }

    val title: String
        get() = binding.itemTitle.text?.toString() ?: ""

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Insets the divider 20 dp from the left and spans it to the right edge as a strip
        // `dividerHeight` tall at the bottom. For example, with height 56 px and dividerHeight 1
        // px, the strip covers y 55 to 56.
        divider.setBounds(
            ScreenUtils.dpToPx(20),
            height - dividerHeight,
            width,
            height
        )
    }

    fun setIcon(icon: String?) {
        // Replaces any icon loaded from the XML attribute.
        binding.itemIcon.loadUrl(icon).load()
    }


    /**
     * While loading, the check glyph is INVISIBLE, so it keeps its space and the row does not
     * shift, and the row stops accepting clicks.
     */
    fun setRightLoading(showLoading: Boolean) {
        with(binding) {
            if (showLoading) {
                itemCheckBox.visibility = INVISIBLE

                itemLoading.visibility = VISIBLE
                isClickable = false
            } else {
                // Ending the loading state forces the check glyph back to VISIBLE, even if
                // `setRightView(false)` had hidden it before.
                itemCheckBox.visibility = VISIBLE

                itemLoading.visibility = GONE
                isClickable = true
            }
        }
    }

    fun setRightView(needCheckItem: Boolean) {
        binding.run {
            // GONE frees the glyph's space, unlike the INVISIBLE used while loading.
            itemCheckBox.visibility = if (needCheckItem) View.VISIBLE else View.GONE
        }
    }


    fun setSubTitle(title: CharSequence?) {
        with(binding) {
            if (title.isNullOrEmpty()) {
                itemSubTitle.visibility = GONE
            } else {
                itemSubTitle.visibility = VISIBLE
                itemSubTitle.text = title
            }
        }
    }

    fun setSubTitleColor(@ColorRes colorId: Int) {
        binding.run {
            itemSubTitle.setTextColor(ContextCompat.getColor(context, colorId))
        }
    }

    fun setSubTitleMarginStart(marginStartPx: Int) {
        with(binding) {
            // The cast throws if the subtitle's parent does not give it MarginLayoutParams.
            // Reassigning the params requests a new layout.
            val mLayoutParams = itemSubTitle.layoutParams as ViewGroup.MarginLayoutParams
            mLayoutParams.marginStart = marginStartPx
            itemSubTitle.layoutParams = mLayoutParams
        }
    }

    fun setSummary(summary: CharSequence?) {
        with(binding) {
            if (summary.isNullOrEmpty()) {
                itemSummary.visibility = GONE
            } else {
                // Showing a summary hides the action notice, while an empty summary hides only
                // itself and leaves the notice unchanged.
                transNoticeView.visibility = GONE
                itemSummary.visibility = VISIBLE
                itemSummary.text = summary
                itemSummary.alpha = if (isEnabled) 1.0f else 0.5f
            }
        }
    }

    fun setTitle(title: CharSequence?) {
        binding.itemTitle.text = title
    }

    fun setTitleColor(@ColorRes colorId: Int) {
        binding.itemTitle.setTextColor(resources.getColor(colorId))
    }
}
