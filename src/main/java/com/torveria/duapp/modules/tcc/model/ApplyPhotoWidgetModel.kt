/*
 * Bundles a photo URL, an integer tag and its click listener.
 */
package com.torveria.duapp.modules.tcc.model

data class ApplyPhotoWidgetModel(
  val url: String,
  val tag: Int,
  val photoErrorClickListener: OnPhotoClickListener
)
