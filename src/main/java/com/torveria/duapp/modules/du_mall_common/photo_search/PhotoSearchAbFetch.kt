/*
 * Suspends while requesting the photo-search AB result from CommonProductFacade with an empty
 * parameter map, then unwraps the response as PhotoAbResult.
 */
package com.torveria.duapp.modules.du_mall_common.photo_search

import com.torveria.duapp.modules.du_mall_common.api.CommonProductFacade
import com.torveria.duapp.modules.du_mall_common.api.unwrapResult
import com.torveria.duapp.modules.du_mall_common.model.PhotoAbResult

suspend fun fetchSearchAb() {
    val param = LinkedHashMap<String, Any?>()
    val result = CommonProductFacade.searchPhotoAb(param).unwrapResult<PhotoAbResult>()
}
