/*
 * Fetches the search result page config and copies its preLoadInCommunity flag into SearchPrefs; a
 * failed result, null data or a non-Boolean value leaves the stored flag unchanged.
 */
package com.torveria.duapp.libs.common_search.utils

import com.torveria.duapp.libs.common_search.api.Result2
import com.torveria.duapp.libs.common_search.api.SearchFacade
import com.torveria.duapp.libs.common_search.model.ResultSearchConfigModel

/**
 * 初始化获取搜索结果页配置
 */
private suspend fun initConfig() {
    val result = SearchFacade.getSearchConfig()
    if (result is Result2.Success<*>) {
        val searchConfig = result.data ?: return
        val resultSearchConfigModel = (searchConfig as ResultSearchConfigModel?)
        // A missing key or non-Boolean value returns early.
        val preLoadInCommunity = (resultSearchConfigModel?.conf?.get("preLoadInCommunity") as? Boolean) ?: return
        SearchPrefs.preLoadInCommunity = preLoadInCommunity
    }
}
