/*
 * Maintains the filter dropdown and availability flags from tab drop-window state codes. Each
 * branch updates its flag and calls refresh only when the flag actually changes, so repeated codes
 * cause no extra refresh calls. Unlisted codes are ignored, and no code here sets
 * isFilterAvailable back to false.
 */
package com.torveria.duapp.libs.common_search.activity

import com.torveria.duapp.libs.common_search.model.SearchTabDropWindowStateChange

class InitCallback2(private val activity: CommonSearchResultActivity) {
    operator fun invoke(it: SearchTabDropWindowStateChange) {
        when (it.state) {
            1001 -> {
                if (!activity.isFilterDropDownShowing) {
                    activity.isFilterDropDownShowing = true
                    activity.refreshFilterButton()
                }
            }
            1002 -> {
                if (activity.isFilterDropDownShowing) {
                    activity.isFilterDropDownShowing = false
                    activity.refreshFilterButton()
                }
            }
            2001 -> {
                if (!activity.isFilterAvailable) {
                    activity.isFilterAvailable = true
                    activity.updateFilterButtonVisibility()
                }
            }
        }
    }
}
