/*
 * Groups a feed title, a lastId and untyped List<Any> items; each field defaults to null.
 */
package com.torveria.duapp.modules.du_mall_common.widget.qianchuan.model

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel

@IsNotNetModel
data class QCAdapterListModel(
  val feedTitle: String? = null,
  val lastId: String? = null,
  val list: List<Any>? = null
)
