/*
 * Reads the cached touch-page list off the main thread and, if page is in it, requests that page's
 * popup and posts any non-null result to popupData.
 */
package com.torveria.duapp.modules.web.ui

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.libs.seller_common.api.CommonFacade
import com.torveria.duapp.libs.seller_common.model.CommonDialogModel
import com.torveria.duapp.libs.seller_common.model.TouchPageListModel
import app.diskcache.CacheManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BrowserViewModel.queryPopup(page: String){
    // The cache read runs on the IO dispatcher; a missing entry yields null.
    val touchPageListModel = withContext(Dispatchers.IO) {
        CacheManager.get(cacheKey, TouchPageListModel::class.java) as TouchPageListModel?
    }
    val touchPageList = touchPageListModel?.touchPageList
    // A missing cache entry or list counts as not listed, so no request is made.
    if (touchPageList?.contains(page) == true) {
        CommonFacade.queryPopup(page,object : ToastErrorCallback<CommonDialogModel?>() {
            override fun onSuccess(data: CommonDialogModel?) {
                val model = data
                if (model != null) {
                    popupData.postValue(model)
                }
            }
        })
    }
}
