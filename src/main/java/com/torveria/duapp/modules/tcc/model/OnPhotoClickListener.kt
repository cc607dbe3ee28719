package com.torveria.duapp.modules.tcc.model

import android.view.View

/**
 * Taps on an uploaded photo tile (PhotoItemView): its delete mark, or the photo itself.
 */
interface OnPhotoClickListener {
    fun onClickDelete(model: ApplyPhotoWidgetModel)

    fun onClickPhoto(view: View, model: ApplyPhotoWidgetModel)
}
