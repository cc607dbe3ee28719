/*
 * Renders one property value as a flexbox chip whose width follows its text, with a floor tied to
 * a quarter of the screen. createViewBinding must run before onChanged, since onChanged reads the
 * lateinit binding that createViewBinding assigns and would otherwise throw. Each onChanged call
 * resets the text, text size, selection, opacity and click listener from the model, so a rebind
 * fully replaces the previous look.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.display.ScreenUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.modules.du_mall_common.utils.DeviceUtils2
import com.torveria.duapp.modules.mall_seller.databinding.LayoutDialogWbsPropertyAutoItemBinding
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WBSPropertyItemModel

/**
 * Wrap-content chip for one property value. Clicking it passes the bound model to onItemClick,
 * and does nothing when no listener is given.
 */
class WBSDialogAutoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @JvmField
    val onItemClick: ((WBSPropertyItemModel) -> Unit)? = null
) : AbsModuleView<WBSPropertyItemModel>(context, attrs, defStyleAttr) {
    companion object {
        const val INITIAL_VALUE = 0
    }
    lateinit var binding: LayoutDialogWbsPropertyAutoItemBinding
    /**
     * Target chip width in pixels: a fixed 100dp on large screens, otherwise a quarter of the
     * screen after 12dp margins on both sides. For example, a 1080px screen at density 3 gives
     * (1080 - 72) / 4 = 252.
     */
    val imageViewItemWidth: Int = if(DeviceUtils2.isLargeScreenMall(requireActivity())){
        ScreenUtils.dpToPx(100)
    }else{
        (ScreenUtils.getScreenWidth(requireActivity()) - ScreenUtils.dpToPx(12) * 2) / 4
    }
    init {
        layoutParams = FlexboxLayoutManager.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // 4.5dp on each side adds 9dp horizontally, which onChanged subtracts from the minimum
        // content width so the whole chip is at least imageViewItemWidth wide.
        setPadding(ScreenUtils.dpToPx(4.5f),INITIAL_VALUE,ScreenUtils.dpToPx(4.5f),INITIAL_VALUE)
    }

    override fun onChanged(model: WBSPropertyItemModel) {
        binding.apply {
            contentLayout.minimumWidth = imageViewItemWidth - ScreenUtils.dpToPx(9)
            // Text is hidden only for image-style models whose property does not set showValue to
            // true, so a null property also hides it.
            val showText = if (model.isShowImage){
                (model.property?.showValue == true)
            }else{
                true
            }
            tvName.isVisible = showText
            tvName.text = model.property?.value
            // ASCII characters count as one, all others as two
            val value = model.property?.value ?: ""
            var length = 0
            for (char in value) {
                length += if (char < '\u0080') 1 else 2
            }
            // A weighted length over 6 switches to 12dp. "Size 42" weighs 7 and shrinks, while
            // three non-ASCII characters weigh 6 and keep 14dp. The loop walks UTF-16 chars, so a
            // surrogate pair weighs 4.
            if (length > 6){
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12f)
            }else{
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14f )
            }
            tvName.requestLayout()
            contentLayout.isSelected = model.isSelected == true
            contentLayout.isEnabled = model.isEnable == true
            // Both branches set alpha, so a chip rebound from a disabled model to an enabled one
            // returns to full opacity.
            if (contentLayout.isEnabled) {
                for (i in 0 until contentLayout.childCount) {
                    val child = contentLayout.getChildAt(i)
                    child.alpha = 1.0f
                }
            } else {
                for (i in 0 until contentLayout.childCount) {
                    val child = contentLayout.getChildAt(i)
                    child.alpha = 0.3f
                }
            }
            contentLayout.setOnClickListener {
                onItemClick?.invoke(model)
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        parent: Boolean
    ): ViewBinding? {
        val inflate = LayoutDialogWbsPropertyAutoItemBinding.inflate(inflater, container,false)
        binding = inflate
        return inflate
    }
}
