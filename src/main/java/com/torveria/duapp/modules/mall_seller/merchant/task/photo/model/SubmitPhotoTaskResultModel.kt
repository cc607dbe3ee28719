/*
 * Holds the optional prompt text of a submit result; it defaults to null.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.photo.model

data class SubmitPhotoTaskResultModel(
    val promptText:String? = null
)
