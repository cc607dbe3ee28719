package customview

import listitem.ApplyListItem

/**
 * A view of the credit apply page's list that shows one item: setData hands it its item, and
 * onApplyItem tells it of an item applied to the page.
 */
interface AgreementUrlCallback<DATA : ApplyListItem> {
    fun onApplyItem(item: ApplyListItem)

    fun setData(data: DATA)
}
