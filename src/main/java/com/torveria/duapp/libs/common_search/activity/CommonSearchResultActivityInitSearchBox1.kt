/*
 * Returns the current tab item's tabId when called, or null when there is no current tab item.
 */
package com.torveria.duapp.libs.common_search.activity

class CommonSearchResultActivityInitSearchBox1(
    private val activity: CommonSearchResultActivity,
) : Function0<String?> {
    override fun invoke(): String? {
        return this.activity.getViewModel().getCurrentTabItem()?.tabId
    }
}
