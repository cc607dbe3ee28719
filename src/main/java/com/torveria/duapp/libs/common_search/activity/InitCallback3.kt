/*
 * Selector that returns the state's top bar capability, which may be null; as an object, it is one
 * shared instance.
 */
package com.torveria.duapp.libs.common_search.activity

import com.torveria.duapp.libs.common_search.model.SearchResultTopBarCapability
import com.torveria.duapp.libs.common_search.vm.CommonSearchResultState

object InitCallback3 : ((CommonSearchResultState) -> SearchResultTopBarCapability?) {
    override fun invoke(it: CommonSearchResultState) = it.topBarCapability
}
