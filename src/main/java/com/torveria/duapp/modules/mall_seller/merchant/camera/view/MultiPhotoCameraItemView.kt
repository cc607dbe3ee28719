/*
 * Renders one photo slot of a multi-photo camera strip from a PhotoOptionalModel. When the slot
 * has no image it shows only the model's icon; otherwise it shows the captured image plus a delete
 * icon. Taps on the whole item go to onSelect and taps on the delete icon go to deleteImage. The
 * owner sets these callbacks, and an unset callback makes the tap do nothing.
 */
package com.torveria.duapp.modules.mall_seller.merchant.camera.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.display.ScreenUtils
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.modules.du_mall_common.extension.hide
import com.torveria.duapp.modules.mall_seller.databinding.ItemMultiPhotoCameraViewBinding
import com.torveria.duapp.modules.mall_seller.merchant.camera.model.PhotoOptionalModel

/**
 * 照片相机拍摄view
 */
class MultiPhotoCameraItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AbsModuleView<Any?>(context, attrs, defStyle) {

    /**
     * Inflated with attachToRoot true, so the item layout is added as a child of this view during
     * construction.
     */
    private val binding = ItemMultiPhotoCameraViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Receives the model bound by the most recent update and fires for taps anywhere on the item.
     */
    var onSelect: ((PhotoOptionalModel) -> Unit)? = null

    /**
     * Takes no argument, so the owner must track which slot the delete belongs to.
     */
    var deleteImage: (() -> Unit)? = null


    init {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * The unchecked cast throws for null or any type other than PhotoOptionalModel.
     */
    override fun update(model: Any?) {
        (model as PhotoOptionalModel).let { item ->
            setDefaultClickListener {
                // Each update replaces the listener, so the lambda always captures the currently
                // bound item.
                onSelect?.invoke(item)
            }

            binding.iconDelete.loadUrl("https://static.example/resource/mall/image_online/plugin/iconDelete.png").apply {
                this.enableHeif = true
            }.bindView()

            binding.iconDelete.setDefaultClickListener {
                deleteImage?.invoke()
            }

            // A null model and a model without an image both take this icon-only branch, because
            // the safe call yields null either way.
            if (item.model?.image == null) {
                // 没有图片时只展示图标
                binding.icon.visibility = View.VISIBLE
                binding.ivImage.hide()
                binding.iconDelete.hide()
                binding.icon.loadUrl(item.model?.icon).apply {
                    scaleType(DuScaleType.FIT_CENTER)
                    // Converts 1.5dp to pixels and uses it as the same radius on all four corners.
                    val o = ScreenUtils.dpToPx(1.5f)
                    setCorners(o.toFloat(), o.toFloat(), o.toFloat(), o.toFloat())
                }.bindView()
            } else {
                binding.icon.hide()
                binding.ivImage.visibility = View.VISIBLE
                binding.iconDelete.visibility = View.VISIBLE
                // The URL can still be null when the image object exists but has no url.
                binding.ivImage.loadUrl(item.model?.image?.url).apply {
                    scaleType(DuScaleType.FIT_CENTER)
                    val o = ScreenUtils.dpToPx(1.5f)
                    setCorners(o.toFloat(), o.toFloat(), o.toFloat(), o.toFloat())
                }.bindView()
            }

            // 是否展示边框
            binding.border.visibility = if (item.showBorder) View.VISIBLE else GONE
        }
    }
}
