/*
 * Holds popup data for the browser screen in popupData, and the disk-cache key under which the
 * touch-page list is read.
 */
package com.torveria.duapp.modules.web.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.torveria.duapp.libs.seller_common.model.CommonDialogModel

class BrowserViewModel(application: Application):  AndroidViewModel(application) {
    val popupData: MutableLiveData<CommonDialogModel?> = MutableLiveData()
    val cacheKey = "touch_page_list_cache"
}
