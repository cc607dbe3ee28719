/*
 * Shows one image in a wrapped-size item view by loading the URL of an SpuImageUrlModel into
 * secondPhoto.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.photo.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.mall_seller.databinding.ItemMerchantTaskPhotoBinding
import com.torveria.duapp.modules.mall_seller.merchant.task.photo.model.SpuImageUrlModel

class PhotoTaskImageItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<Any?>(context, attrs,defStyleAttr) {

    init {
        // Sets wrap-content FrameLayout params in init, which runs before binding is inflated.
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private val binding = ItemMerchantTaskPhotoBinding.inflate(LayoutInflater.from(context), this, true)

    override fun update(any: Any?) {
        // Any value that is not an SpuImageUrlModel, null included, makes this cast throw
        // ClassCastException.
        val model = any as SpuImageUrlModel
        super.update(model)
        binding.secondPhoto.loadUrl(model.url).load()
    }
}
