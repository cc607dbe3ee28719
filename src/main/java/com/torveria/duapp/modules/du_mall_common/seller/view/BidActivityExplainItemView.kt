/*
 * Binds a GuideLabelExplainModel into an item layout with title, description and an image that is
 * shown or hidden.
 */
package com.torveria.duapp.modules.du_mall_common.seller.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.du_mall_common.databinding.ItemBidActivityExplainBinding
import com.torveria.duapp.modules.du_mall_common.seller.model.GuideLabelExplainModel

/**
 * 出价活动说明项：标题、内容和可选图片
 */
class BidActivityExplainItemView constructor(context: Context, attrs: AttributeSet?) :
    AbsModuleView<Any>(context, attrs) {

    private lateinit var binding: ItemBidActivityExplainBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // Stored so update can reach the views, which means createViewBinding must run before
        // update.
        binding = ItemBidActivityExplainBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun update(item: Any) {
        // Throws ClassCastException if the item is not a GuideLabelExplainModel.
        val data = item as GuideLabelExplainModel
        super.update(data)
        binding?.apply {
            // A null subtitle or content shows as empty text.
            titleText.text = data.subTitle.orEmpty()
            descText.text = data.content.orEmpty()
            // Only the first image is used. A missing or empty URL hides the image, which also
            // resets visibility on a reused view.
            data.images?.getOrNull(0)?.takeIf { it.isNotEmpty() }?.let {
                image.isVisible = true
                image.loadUrl(it).start()
            } ?: kotlin.run {
                image.isVisible = false
            }
        }
    }
}
