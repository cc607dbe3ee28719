/*
 * Builds the view for one search tab: a container holding a title text and a small arrow image,
 * laid out with ConstraintSet. Size, padding and arrow visibility come from the view model and the
 * top bar capability. If there is no tab model at the position, an empty container is still
 * attached. Every bound tab gets the same click handling and zero padding on its click view.
 */
package com.torveria.duapp.libs.common_search.activity

import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.common_search.ab.ABTest
import com.torveria.duapp.libs.common_search.widget.CommonSearchTabLayout
import com.torveria.duapp.libs.common_search.widget.STabLayout
import com.torveria.duapp.libs.common_search.widget.TabItemBinder
import com.torveria.duapp.libs.widgetcollect.DuDCGlobal
import app.display.dp

class AttachCallback(
    private val activity: CommonSearchResultActivity,
) : TabItemBinder {
    override fun bindTab(tab: STabLayout.Tab, position: Int) {
        val tabView = CommonSearchTabLayout.SearchTabItemViewContainer(this.activity)
        // getOrNull returns null for any position outside the tab list, which skips all content
        // setup below.
        val model = this.activity.getViewModel().tabs.getOrNull(position)
        if (model != null) {
            if (this.activity.getViewModel().isNewSearchTabEnabled()) {
                // -2 is WRAP_CONTENT, so in the new tab style the width follows the title. The
                // older style below uses a fixed 80dp width; both are 20dp tall.
                tabView.setLayoutParams(ViewGroup.MarginLayoutParams(-2, 20.dp))
                // Only the value 3 gets 16dp side padding; every other value falls back to 12dp.
                if (ABTest.v588SearchFilterSortNav.value == 3) {
                    tabView.setPadding(16f.dp, 0, 16f.dp, 0)
                } else {
                    tabView.setPadding(12f.dp, 0, 12f.dp, 0)
                }
            } else {
                tabView.setLayoutParams(ViewGroup.MarginLayoutParams(80.dp, 20.dp))
            }
            // A null tabId becomes an empty key, which can never equal "search_tab_all" below.
            tabView.tabKey = model.tabId.orEmpty()
            val tabNameView = CommonSearchTabLayout.SearchResultTabItemView(
                tabView.getContext()
            )
            // Ids are set before the views are added because the ConstraintSet connections refer
            // to them by id.
            tabNameView.setId(R.id.view_id_search_tab_title)
            tabNameView.setText(model.tabName.orEmpty())
            tabNameView.setLayoutParams(ConstraintLayout.LayoutParams(-2, -2))
            tabView.titleView = tabNameView
            tabView.addView(tabNameView)
            val imageView = ImageView(tabView.getContext())
            imageView.setId(R.id.view_id_search_tab_arrow)
            imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    DuDCGlobal.getContext(), 2131230813
                )
            )
            imageView.setLayoutParams(
                ConstraintLayout.LayoutParams(
                    10f.dp, 10f.dp
                )
            )
            tabView.arrowView = imageView
            tabView.addView(imageView)
            // Both ids are read back from the container's fields, so the constraints are only
            // applied when both views were stored.
            val titleId = tabView.titleView?.id
            val arrowId = tabView.arrowView?.id
            if (titleId != null && arrowId != null) {
                // clone copies the container's current child constraints first. applyTo then
                // writes the combined set back. Without the clone, applyTo would drop any
                // constraints not set here.
                ConstraintSet().apply {
                    this.clone(tabView)

                    connect(
                        titleId, ConstraintSet.START,
                        ConstraintSet.PARENT_ID, ConstraintSet.START
                    )
                    connect(
                        titleId, ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID, ConstraintSet.TOP
                    )
                    // The title ends at the arrow's start, and the arrow starts 2dp after the
                    // title's end. The arrow is centred vertically through its top and bottom
                    // links, and its end is pinned to the parent end.
                    connect(
                        titleId, ConstraintSet.END,
                        arrowId, ConstraintSet.START
                    )

                    connect(
                        arrowId, ConstraintSet.START,
                        titleId, ConstraintSet.END, 2.dp
                    )
                    connect(
                        arrowId, ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID, ConstraintSet.TOP
                    )
                    connect(
                        arrowId, ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM
                    )
                    connect(
                        arrowId, ConstraintSet.END,
                        ConstraintSet.PARENT_ID, ConstraintSet.END
                    )
                }.applyTo(tabView)
            }
            // The arrow shows only when both the new tab style and the all-tab drop-down are on.
            val showArrow = this.activity.getViewModel().isNewSearchTabEnabled() &&
                this.activity.getTopBarCapability().isAllTabDropDownEnabled
            tabView.showArrow = showArrow
            // Only the all tab updates its arrow here. Hiding the arrow also resets expandState to
            // false, so no expanded state survives without an arrow.
            if (tabView.tabKey == "search_tab_all") {
                if (!showArrow) {
                    tabView.expandState = false
                    tabView.updateArrowVisibility(false)
                } else {
                    tabView.updateArrowVisibility(true)
                }
            }
        }
        tab.tabView = tabView
        tab.setRefresh()
        // Tapping a tab other than the current one sets showFilter. The click is reported with the
        // current index and the tapped position in either case.
        tab.clickView.setDefaultClickListener {
            if (tab.position != this.activity.getViewModel().currentTabIndex) {
                this.activity.getViewModel().showFilter = true
            }
            this.activity.reportTabClick(
                this.activity.getViewModel().currentTabIndex, tab.position
            )
        }
        // Wrap-content size, zero minimum width and zero padding make the click view match the
        // custom tab view's size.
        tab.clickView.setLayoutParams(ViewGroup.MarginLayoutParams(-2, -2))
        val clickView = tab.clickView
        clickView.setMinimumWidth(0)
        ViewCompat.setPaddingRelative(clickView, 0, 0, 0, 0)
    }
}
