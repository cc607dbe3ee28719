/*
 * Parcelable selection of SizeItems keyed by each item's key, with null allowed as a key.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class SizeSelectModel(
    val selectMap: MutableMap<String?, SizeItem> = mutableMapOf()
) : Parcelable {

    fun putSelectItem(item: SizeItem) {
        // An item with the same key overwrites the earlier one.
        selectMap[item.key] = item
    }

    fun updateSelectItemValue(key: String?, value: String?) {
        // An unknown key does nothing and adds no item.
        selectMap[key]?.value = value
    }
}
