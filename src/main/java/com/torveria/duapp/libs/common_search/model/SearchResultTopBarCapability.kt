/*
 * Four flags, all true by default, gate the top bar's all-tab arrow and filter button; presets
 * cover both extremes.
 */
package com.torveria.duapp.libs.common_search.model

data class SearchResultTopBarCapability(
    val showAllTabArrow: Boolean = true,
    val canOpenAllTabDropDown: Boolean = true,
    val showFilterButton: Boolean = true,
    val canOpenFilterDropDown: Boolean = true,
) {
    /**
     * False if either all-tab flag is false.
     */
    val isAllTabDropDownEnabled: Boolean
        get() = showAllTabArrow && canOpenAllTabDropDown

    companion object {
        val Default = SearchResultTopBarCapability()

        /**
         * Turns every flag off.
         */
        val AiModeRestricted = SearchResultTopBarCapability(
            showAllTabArrow = false,
            canOpenAllTabDropDown = false,
            showFilterButton = false,
            canOpenFilterDropDown = false,
        )
    }
}
