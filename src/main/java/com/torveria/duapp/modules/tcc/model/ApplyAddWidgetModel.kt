/*
 * Pairs an optional tip string with the callback run on add-photo clicks.
 */
package com.torveria.duapp.modules.tcc.model

data class ApplyAddWidgetModel(
  var addTip: String? = null,
  val clickAddPhoto: () -> Unit //点击添加图片
)
