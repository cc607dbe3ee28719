package com.torveria.duapp.libs.common_search.widget

/** Gives each tab that TabLayoutMediator2 creates its view, by pager position. */
interface TabItemBinder {
    fun bindTab(tab: STabLayout.Tab, position: Int)
}
