/*
 * Describes a view that shows a SearchIpEntranceModel, fires exposure when asked, and reports
 * clicks and exposures to callbacks the host assigns.
 */
package com.torveria.duapp.modules.router.model.search

import android.view.View

interface ISearchIpEntranceView {
    fun asView(): View

    fun updateData(model: SearchIpEntranceModel)

    fun triggerExposure()

    /**
     * Item callbacks also receive the item's position.
     */
    var onItemClick: ((entranceItem: SearchIpEntranceItem, pos: Int) -> Unit)?
    var onViewClick: ((entranceModel: SearchIpEntranceModel) -> Unit)?
    var onViewExposure: ((entranceModel: SearchIpEntranceModel) -> Unit)?
    var onItemExposure: ((entranceItem: SearchIpEntranceItem, pos: Int) -> Unit)?

}
