/*
 * Holds the search suggestion page's state as plain fields. It keeps a hot word list, LiveData for
 * suggestions and history, and scroll, coupon and display flags. There are no methods, so callers
 * read and write the fields directly.
 */
package com.torveria.duapp.libs.common_search.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torveria.duapp.libs.common_search.model.SearchHistory
import com.torveria.duapp.libs.common_search.model.SearchHotV2
import com.torveria.duapp.libs.common_search.model.SearchSuggest
import com.torveria.duapp.libs.common_search.model.ShadingWordsCouponVO
import com.torveria.duapp.libs.common_search.utils.CommSearchType

class CommonSearchSuggestionViewModel : ViewModel() {

    /**
     * A plain list rather than LiveData, so changes are not pushed to observers.
     */
    val hotWord = ArrayList<SearchHotV2>()
    val correlateWord = MutableLiveData<SearchSuggest>()
    val historyWord = MutableLiveData<SearchHistory>()
    var omegaTitle = ""
    var omegaTxt = ""
    var scrollY = 0
    var velocity = 0
    var recommendTxt: String = ""
    var shadingWordsCouponInfo: ShadingWordsCouponVO? = null
    var isShowShadingWords: Boolean = false
    var isShowNewCustomer: Boolean = true

    var searchType = CommSearchType.UN_KNOW
    /**
     * A LinkedHashMap, so iteration follows insertion order.
     */
    val trackMap: java.util.LinkedHashMap<Int, Int> = java.util.LinkedHashMap()
    // 共鸣id
    var dynamicId = 0
}
