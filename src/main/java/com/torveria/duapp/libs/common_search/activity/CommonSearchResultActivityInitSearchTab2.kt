/*
 * When the top bar allows the filter drop-down, finds the page container's position on screen and
 * posts an expand event with its top y coordinate and true. Otherwise it does nothing.
 */
package com.torveria.duapp.libs.common_search.activity

import com.torveria.duapp.libs.common_search.model.SearchTabDropWindowExpand

class CommonSearchResultActivityInitSearchTab2(
    private val activity: CommonSearchResultActivity,
) : Function0<Unit> {
    override fun invoke() {
        if (this.activity.getTopBarCapability().canOpenFilterDropDown) {
            val location =
                IntArray(2)
            // getLocationOnScreen fills the array with x then y in screen pixels, so location[1]
            // is the container's top edge.
            this.activity.binding.pageContainer.getLocationOnScreen(location)
            this.activity.getViewModel().flowBus.post(
                SearchTabDropWindowExpand(
                    location[1],
                    true
                )
            )
        }
    }
}
