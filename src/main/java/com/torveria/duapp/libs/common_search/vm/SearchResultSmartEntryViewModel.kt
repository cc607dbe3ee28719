/*
 * Holds the smart entry's UI state and moves it between the collapsed and expanded-input states.
 * It also offers a bus that carries top bar capability values.
 */
package com.torveria.duapp.libs.common_search.vm

import com.torveria.duapp.common.base.BaseViewModel
import com.torveria.duapp.common.utils.livebus.BusLiveData
import com.torveria.duapp.libs.common_search.model.SearchResultTopBarCapability
import com.torveria.duapp.libs.du_component.util.MutableStateLiveData

internal class SearchResultSmartEntryViewModel: BaseViewModel() {
    private val _state = MutableStateLiveData(SmartEntryState())

    /**
     * The same mutable object as _state, so outside callers can update it too.
     */
    val state: MutableStateLiveData<SmartEntryState> = _state

    val busLiveData = BusLiveData<SearchResultTopBarCapability>()

    /**
     * 展开为 EXPANDED_INPUT 输入态
     */
    fun expand() {
        // Leaves loadingHint and loadingSeconds as they were.
        state.update { it.copy(uiState = SmartEntryUiState.EXPANDED_INPUT) }
    }

    /**
     * 收起为 COLLAPSED，并重置加载提示与秒数
     */
    fun collapse() {
        // Clears the hint to "" and the seconds to 0 so no old loading progress shows on the next
        // expand.
        state.update { it.copy(uiState = SmartEntryUiState.COLLAPSED, loadingHint = "", loadingSeconds = 0) }
    }

}
