/*
 * Each call posts a new SearchBoxClickEvent(2) on the view model's flow bus for its listeners to
 * handle.
 */
package com.torveria.duapp.libs.common_search.activity

import com.torveria.duapp.libs.common_search.model.SearchBoxClickEvent

class CommonSearchResultActivityInitSearchBox4(
    private val activity: CommonSearchResultActivity,
) : Function0<Unit> {
    override fun invoke() {
        activity.getViewModel().flowBus.post(SearchBoxClickEvent(2))
    }
}
