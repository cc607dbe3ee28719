/*
 * Shows one uploaded photo as a square tile and forwards taps to the model's
 * photoErrorClickListener. init sizes the tile from the screen width and reads the lateinit
 * binding, so createViewBinding must have set it first or the access throws. onChanged reloads the
 * image with center crop and rebinds both click handlers for each model.
 */
package com.torveria.duapp.modules.tcc.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.modules.tcc.databinding.ItemApplySelectPhotoBinding
import com.torveria.duapp.modules.tcc.model.ApplyPhotoWidgetModel
import app.display.ScreenUtils

/**
 * 图片上传
 */
class PhotoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<ApplyPhotoWidgetModel>(context, attrs, defStyleAttr) {

    private lateinit var binding: ItemApplySelectPhotoBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        binding = ItemApplySelectPhotoBinding.inflate(inflater, parent, false)
        return binding
    }

    init {
        val layoutParams = binding.selectLayout.layoutParams
        // Fits three tiles per row after 20dp margins on each side and two 8dp gaps; at 1080px
        // wide and 3px per dp this is (1080 - 120 - 48) / 3 = 304px.
        val size = (ScreenUtils.screenWidth - ScreenUtils.dpToPxInt(20) * 2 - ScreenUtils.dpToPxInt(8) * 2) / 3
        layoutParams.height = size
        layoutParams.width = size
        binding.selectLayout.layoutParams = layoutParams
    }

    override fun onChanged(model: ApplyPhotoWidgetModel) {
        val data = model
        binding.photoView.loadUrl(data.url)
            .setScaleType(DuScaleType.CENTER_CROP).bindView()

        // Rebound on every change so the handlers capture the current model; the photo tap also
        // passes the tapped view.
        binding.photoView.setClickListener {
            data.photoErrorClickListener.onClickPhoto(it, data)
        }
        binding.checkIcon.setClickListener {
            data.photoErrorClickListener.onClickDelete(data)
        }
    }
}
