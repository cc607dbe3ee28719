/*
 * Contract for hot-list items, with a mutable exposure time and request id and read-only ext
 * fields.
 */
package com.torveria.duapp.modules.du_mall_common.model

interface IMHHotListCommonModel {

    var exposureStartTime: Long

    var shoppingRequestId: String?

    val extCSpuId: String?

    val extContentType: String?

}
