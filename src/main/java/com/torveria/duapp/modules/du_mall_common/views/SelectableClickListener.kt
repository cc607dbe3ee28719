/*
 * Click handler for one selectable row. It uses the adapter's counts to either show a limit toast
 * or flip the item's and the view's selected state together. It always reports the click to the
 * analytics helper.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.model.ISelectable

class SelectableClickListener(
    private val adapter: DuMallSelectRVAdapter,
    private val item: Any,
    private val view: View
) : View.OnClickListener {
    override fun onClick(v: View) {
        val selectAllFlag: Boolean = adapter.selectAllFlag == true
        val maxSelectCount = adapter.maxSelectCount


        //选中已达到最大值
        val isSelectedMaxCount = if (selectAllFlag && adapter.itemCount > maxSelectCount) {
            adapter.getSelectedCount() == maxSelectCount
        }else{
            adapter.getSelectableCount() == adapter.getSelectedCount() && adapter.getSelectableCount() > 0
        }

        // Only selecting a new item is refused at the cap, and deselecting always passes; item
        // must be an ISelectable or the cast throws.
        if (isSelectedMaxCount && !(item as ISelectable).isSelected) {
            ToastUtils.showToast(String.format(adapter.selectedCountText, maxSelectCount))
        } else {
            val isSelectable = item as ISelectable
            view.isSelected = !(item as ISelectable).isSelected
            isSelectable.isSelected = !(item as ISelectable).isSelected
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
