/*
 * Forwards each list scroll state unchanged to binding.floatViewTask; nothing is filtered or
 * stored here.
 */
package com.torveria.duapp.libs.common_search.activity

import com.torveria.duapp.libs.common_search.model.SearchListScrollStateChange

class InitCallback6(private val activity: CommonSearchResultActivity) {
    operator fun invoke(it: SearchListScrollStateChange) {
        activity.binding.floatViewTask.onScrollStateChanged(it.state)
    }
}
