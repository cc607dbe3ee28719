/*
 * Renders one square photo cell in a grid of four per row for a PhotoErrorWidgetModel.
 * createViewBinding runs first: it inflates the layout and sizes the root from the screen width.
 * onChanged then loads the model's URL into the image and routes image and delete taps to the
 * model's photoErrorClickListener, passing the model along with each tap.
 */
package com.torveria.duapp.modules.mall_seller.correction.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.display.ScreenUtils
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.libs.duimageloaderview.options.ImageSize
import com.torveria.duapp.modules.mall_seller.correction.model.PhotoErrorWidgetModel
import com.torveria.duapp.modules.mall_seller.databinding.SellerItemProdutctCorrectionPhotoBinding
import kotlin.math.roundToInt

class ProductCorrectionPhotoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<PhotoErrorWidgetModel>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Assigned in createViewBinding and read by onChanged, so the binding has to be created before
     * any model is bound.
     */
    lateinit var binding: SellerItemProdutctCorrectionPhotoBinding

    override fun onChanged(t: PhotoErrorWidgetModel) {
        // The image request is a fixed 78dp square, center-cropped, no matter what cell size
        // createViewBinding computed.
        binding.ivPhoto.loadUrl(t.url)
            .setScaleType(DuScaleType.CENTER_CROP)
            .setSize(ImageSize(ScreenUtils.dpToPx(78f), ScreenUtils.dpToPx(78f))).bindView()
        binding.ivPhoto.setDefaultClickListener {
            t.photoErrorClickListener.onClickPhoto(binding.ivPhoto, t)
        }

        binding.photoDel.setDefaultClickListener {
            t.photoErrorClickListener.onClickDelete(t)
        }
    }


    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        binding = SellerItemProdutctCorrectionPhotoBinding.bind(inflater.inflate(R.layout.seller_item_produtct_correction_photo, parent, false))
        // Four items per row: 20dp margins on both sides and three 6dp gaps between items
        val size = ((ScreenUtils.screenWidth - ScreenUtils.dpIntToPx(20) * 2 - ScreenUtils.dpIntToPx(6) * 3) / 4f - ScreenUtils.dpToPx(1.25f)).roundToInt()
        // Width and height share one value, so the cell is square; e.g. on a 1080 px screen where
        // the dp calls give 60 px, 18 px and 3.75 px, the size is (1080 - 120 - 54) / 4 - 3.75 =
        // 222.75, which rounds to 223.
        binding.root.layoutParams = binding.root.layoutParams.apply {
            width = size
            height = size
        }
        return binding
    }


}
