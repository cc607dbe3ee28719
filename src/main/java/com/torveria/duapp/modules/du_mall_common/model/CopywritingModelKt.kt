/*
 * Turns a null copywriting detail into a freshly built default instance.
 */
package com.torveria.duapp.modules.du_mall_common.model

fun CopywritingModelDetail?.orEmpty(): CopywritingModelDetail = this ?: CopywritingModelDetail()
