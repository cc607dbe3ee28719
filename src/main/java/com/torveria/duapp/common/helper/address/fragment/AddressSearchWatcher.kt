/*
 * Filters the overseas address page as the user types. After each edit it reads the fragment's
 * data helper, narrows the current level's cached list by name, and pushes rebuilt items to the
 * helper's page item holder. It acts only on overseas levels. The selection state is rebuilt from
 * the helper so the filtered page keeps the code selected for that page.
 */
package com.torveria.duapp.common.helper.address.fragment

import android.text.Editable
import android.text.TextWatcher
import com.torveria.duapp.common.helper.address.model.AddressSelectionState

class AddressSearchWatcher(
    val fragment: AddressSelectTabFragmentV3
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        val keyword = editable?.toString().orEmpty()
        val helper = fragment.provinceDataHelper ?: return
        // Typing on any other level, or before the helper exists, leaves the list unchanged.
        if (!helper.isOverseasLevel(helper.currentLevel)) return

        val allData = helper.cachedLists.getOrNull(helper.currentLevel) ?: return
        // Matching is a case-sensitive substring test, and items with a null name never match. A
        // blank keyword, such as spaces only, restores the full list.
        val filtered = if (keyword.isBlank()) allData
        else allData.filter { it.name?.contains(keyword) == true }

        val pageItems = helper.pageItemsLive
        val hasLowerLevel = helper.hasPendingLevels()
        val state = AddressSelectionState(
            confirmedPath = helper.confirmedPath.toList(),
            displayPageIndex = helper.currentLevel,
            pendingSelectedCode = helper.pendingSelectedCode,
            hasPendingNextLevel = hasLowerLevel,
            isLoadingNextLevel = helper.pendingNextLevel,
        )
        pageItems.value = helper.buildItems(
            state.selectedCodeForPage(),
            filtered,
            null
        )
    }
}
