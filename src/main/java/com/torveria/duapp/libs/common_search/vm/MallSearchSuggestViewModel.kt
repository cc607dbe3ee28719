/*
 * Collects the suggestion page's launch arguments from the saved state handle, exposes suggestion
 * data and an empty-state signal as LiveData, and reads AB test values when it is built. Property
 * initializers and the init block run top to bottom, so the ABTest read comes before the
 * content-guide values are fetched.
 */
package com.torveria.duapp.libs.common_search.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.libs.common_search.ab.ABTest
import com.torveria.duapp.libs.common_search.utils.getSavedStateParam

internal class MallSearchSuggestViewModel (
    application: Application, stateHandle: SavedStateHandle
): SearchBaseViewModel(application) {

    private val searchSource: String? = getSavedStateParam("searchSource", String::class.java, stateHandle)

    private val searchSessionId: String? = getSavedStateParam("searchSessionId", String::class.java, stateHandle)

    private val communitySearchId: String? = getSavedStateParam("communitySearchId", String::class.java, stateHandle)

    private val originSelectedTabId: String? = getSavedStateParam("originSelectedTabId", String::class.java, stateHandle)

    /**
     * javaObjectType passes the boxed java.lang.Boolean class instead of the primitive boolean
     * class, which matches the nullable Boolean? field.
     */
    private val resultSimplifyStyle: Boolean? =
        getSavedStateParam("resultSimplifyStyle", Boolean::class.javaObjectType, stateHandle)

    private val suggestSource: String? = getSavedStateParam("suggestSource", String::class.java, stateHandle)

    val suggestList = MutableLiveData<SuggestData?>()

    /**
     * 列表show参数填充体
     */
    private val listShowExposureExtraParams = mutableMapOf<String, Any>()

    val emptyInfo = MutableLiveData<Unit>()

    init {
        // Reading the property only for its side effect; the value is discarded.
        ABTest.preCreateFragmentAb //提前触发 AB 配置读取
    }

    /**
     * Must stay above contentGuideContent: initializers run in order, and moving this below would
     * leave it null when the map is built.
     */
    val KEY_CONTENT_GUIDE_CONTENT = "zmx_content"

    /**
     * True only when the value is exactly "1"; the default "0" keeps it false.
     */
    private val isContentGuideInDL =
        AbTestManager.getStringValue("search_guide_content", "0") == "1"

    /**
     * Always holds one entry, the raw AB string or "0" when unset.
     */
    private val contentGuideContent =
        mutableMapOf<String, String>().apply {
            val source = AbTestManager.getStringValue(KEY_CONTENT_GUIDE_CONTENT, "0")
            put("content_guide_content_value", source)
        }

}
