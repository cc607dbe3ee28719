/*
 * Holds only a no-argument callback to run for adding a photo.
 */
package com.torveria.duapp.modules.mall_seller.correction.model

data class PhotoErrorAddWidgetModel(val clickAddPhoto:()->Unit)
