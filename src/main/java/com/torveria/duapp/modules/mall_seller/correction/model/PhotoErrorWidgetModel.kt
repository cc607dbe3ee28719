/*
 * Pairs a photo URL with the listener that gets its tap and delete callbacks.
 */
package com.torveria.duapp.modules.mall_seller.correction.model

data class PhotoErrorWidgetModel(val url:String,val photoErrorClickListener:OnPhotoErrorClickListener)
