/*
 * Renders one property value as a fixed-width flexbox tile, with an optional image and the value
 * name. init sets the width once from imageViewItemWidth, and onChanged sets a matching minimum
 * content height so tiles come out at least square. createViewBinding must run before onChanged,
 * which reads the lateinit binding that createViewBinding assigns. Each bind sets the image, text,
 * bottom padding, selection, opacity and click listener afresh from the model.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.display.ScreenUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.DrawableScale
import com.torveria.duapp.common.extension.applyErrorDrawable
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.modules.du_mall_common.utils.DeviceUtils2
import com.torveria.duapp.modules.mall_seller.databinding.LayoutDialogWbsPropertySquareItemBinding
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WBSPropertyItemModel
import imaging.ColorBlocker

/**
 * Clicking the content passes the bound model to onItemClick. With no listener a click does
 * nothing, and a disabled content layout does not deliver clicks.
 */
class WBSDialogSquareItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @JvmField val onItemClick: ((WBSPropertyItemModel) -> Unit)? = null
) : AbsModuleView<WBSPropertyItemModel>(context, attrs, defStyleAttr) {
    companion object {
        const val INITIAL_VALUE = 0
    }
    lateinit var binding: LayoutDialogWbsPropertySquareItemBinding
    /**
     * Same width rule as the auto chip: 100dp on large screens, otherwise a quarter of the screen
     * minus 24dp of margins. At 1080px and density 3 that is 252px.
     */
    val imageViewItemWidth: Int = if(DeviceUtils2.isLargeScreenMall(requireActivity())){
        ScreenUtils.dpToPx(100)
    }else{
        (ScreenUtils.getScreenWidth(requireActivity()) - ScreenUtils.dpToPx(12) * 2) / 4
    }
    init {

        layoutParams = FlexboxLayoutManager.LayoutParams(
            imageViewItemWidth,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setPadding(ScreenUtils.dpToPx(4.5f),INITIAL_VALUE,ScreenUtils.dpToPx(4.5f),INITIAL_VALUE)
    }

    override fun onChanged(model: WBSPropertyItemModel) {
        binding.apply {
            // This is the width minus the 9dp of horizontal padding set in init. At 252px and
            // density 3 the minimum height is 225px, equal to the content width.
            contentLayout.minHeight = imageViewItemWidth - ScreenUtils.dpToPx(9)
            val showText = if (model.isShowImage){
                (model.property?.showValue == true)
            }else{
                true
            }
            // A non-empty colorBlockUrl takes priority over coverUrl and is loaded with the
            // ColorBlocker transformation. A cover image is loaded with no transformation.
            val isUrl = !model.property?.colorBlockUrl.isNullOrEmpty()
            imgLogo.isVisible = model.isShowImage
            if (model.isShowImage){
                val url = if (isUrl){
                    model.property?.colorBlockUrl
                }else{
                    model.property?.coverUrl
                }
                imgLogo.loadUrl(url).apply {
                    applyErrorDrawable(this, DrawableScale.OneToOne)
                    setFadeDuration(300)
                    transformation = if (isUrl) ColorBlocker() else null
                    bindView()
                }
            }
            tvName.isVisible = showText
            tvName.text = model.property?.value
            // A 16dp bottom inset is used only when both image and name show. Every other
            // combination gets 4dp, and the top, left and right insets stay as they are.
            if (model.isShowImage && showText){
                contentLayout.setPadding(
                    contentLayout.paddingLeft,contentLayout.paddingTop,contentLayout.paddingRight,ScreenUtils.dpToPx(16)
                )
            }else{
                contentLayout.setPadding(
                    contentLayout.paddingLeft,contentLayout.paddingTop,contentLayout.paddingRight,ScreenUtils.dpToPx(4)
                )
            }
            contentLayout.isSelected = model.isSelected == true
            contentLayout.isEnabled = model.isEnable == true
            // Both branches set alpha, so a tile rebound from a disabled model to an enabled one
            // is no longer dimmed.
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
        val view = LayoutDialogWbsPropertySquareItemBinding.inflate(inflater, container,false)
        binding = view
        return view
    }
}
