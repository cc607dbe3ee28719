/*
 * Tracks the confirmed address levels, the page on display and a pending choice one level past
 * them.
 */
package com.torveria.duapp.common.helper.address.model

data class AddressSelectionState(
    val confirmedPath: List<AddressDataResponseModel>,
    val displayPageIndex: Int,
    val pendingSelectedCode: String? = null,
    val hasPendingNextLevel: Boolean,
    val isLoadingNextLevel: Boolean = false
) {
    val pendingPageIndex: Int
        get() = confirmedPath.size

    fun selectedCodeForPage(pageIndex: Int = displayPageIndex): String? {
        // With two confirmed levels, page 2 gives the pending code only when hasPendingNextLevel
        // is set; later pages give null.
        return confirmedPath.getOrNull(pageIndex)?.code
            ?: if (pageIndex == pendingPageIndex && hasPendingNextLevel) pendingSelectedCode else null
    }
}
