/*
 * Callbacks for one photo item: a tap also gets the tapped view, while deletion gets only the
 * model.
 */
package com.torveria.duapp.modules.mall_seller.correction.model

import android.view.View

interface OnPhotoErrorClickListener {
    fun onClickPhoto(v:View,model:PhotoErrorWidgetModel)
    fun onClickDelete(model:PhotoErrorWidgetModel)
}
