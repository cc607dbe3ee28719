/*
 * Renders the add-photo tile of the correction photo grid as a square box sized so four tiles fit
 * across the screen, and sends taps to the bound model's callback. createViewBinding inflates the
 * layout and fixes the box size once, while onChanged registers the click handler each time a
 * model is bound.
 */
package com.torveria.duapp.modules.mall_seller.correction.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.mall_seller.correction.model.PhotoErrorAddWidgetModel
import com.torveria.duapp.modules.mall_seller.databinding.SellerItemProdutctErrorPhotoAddBinding
import kotlin.math.roundToInt
import app.display.ScreenUtils

//纠错上传图片中的图片添加项视图
class ProductErrorPhotoAddItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<PhotoErrorAddWidgetModel>(context, attrs, defStyleAttr) {
    lateinit var binding: SellerItemProdutctErrorPhotoAddBinding

    /**
     * The click lambda captures the model passed here, so a tap runs the clickAddPhoto callback of
     * the model from this call.
     */
    override fun onChanged(model: PhotoErrorAddWidgetModel) {
        setDefaultClickListener {
            model.clickAddPhoto.invoke()
        }
    }
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // Always inflates with attachToParent false, whatever the caller passes, and keeps the
        // binding in the field before returning it.
        binding = SellerItemProdutctErrorPhotoAddBinding.inflate(
            inflater,
            parent,
            false
        )
        //尺寸大小设置
        val size = ((ScreenUtils.screenWidth - 2 * ScreenUtils.dpToPx(20f) -
                3 * ScreenUtils.dpToPx(6f)) / 4f - ScreenUtils.dpToPx(1.25f)).roundToInt()
        // The size is the screen width minus 20dp on each side and three 6dp gaps, split four
        // ways, less 1.25dp; for example a 1440px screen at 4px per dp gives (1440 - 160 - 72) / 4
        // - 5 = 297px.
        binding.border.layoutParams = binding.border.layoutParams.apply {
            width = size
            height = size
        }
        return binding
    }
}
