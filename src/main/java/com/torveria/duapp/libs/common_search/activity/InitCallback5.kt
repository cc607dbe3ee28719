/*
 * Applies a reorder state to the view of the currently selected tab: 0 collapses it, 1 highlights
 * it, and 2 clears the highlight; both 1 and 2 retint the arrow.
 */
package com.torveria.duapp.libs.common_search.activity

import com.torveria.duapp.libs.common_search.model.SearchTabReorderStateChange
import com.torveria.duapp.libs.common_search.widget.CommonSearchTabLayout

class InitCallback5(private val activity: CommonSearchResultActivity) {
    operator fun invoke(it: SearchTabReorderStateChange) {
        val selectedTabPosition = activity.binding.searchMTab.selectedTabPosition
        val tabView = activity.binding.searchMTab.getTabAt(selectedTabPosition)?.customView as? CommonSearchTabLayout.SearchTabItemViewContainer
            ?: return
        when (it.state) {
            0 -> {
                tabView.setExpanded(false)
            }

            1 -> {
                tabView.highlighted = true
                tabView.updateArrowTint()
            }

            2 -> {
                tabView.highlighted = false
                tabView.updateArrowTint()
            }
        }
    }
}
