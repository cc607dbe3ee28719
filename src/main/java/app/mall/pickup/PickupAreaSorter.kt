/*
 * Sorts a tree of pickup areas level by level. Children are sorted recursively and written back
 * onto their parent. Each area's isPreSelected is set from selected. A sorted copy of the top
 * level is returned.
 */
package app.mall.pickup

import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.pickup.model.PickupPointAreaInfoModel

object PickupAreaSorter {
    var provinceList: MutableList<PickupPointAreaInfoModel>? = mutableListOf()
    var cityList: MutableList<PickupPointAreaInfoModel>? = mutableListOf()
    var districtList: MutableList<PickupPointAreaInfoModel>? = mutableListOf()
    var currentKeyword = ""

    fun sortAreas(areaList: List<PickupPointAreaInfoModel>?): List<PickupPointAreaInfoModel> {
        // Null and empty input both return a new empty list.
        if (areaList.isNullOrEmpty()) {
            return emptyList()
        }
        val unlimitedDesc = getStringRes(2131756485)
        for (area in areaList) {
            if (area.children?.isNotEmpty() == true) {
                area.children = sortAreas(area.children)
            }
            area.isPreSelected = area.selected
        }
        // Entries without a first letter sort first, except the "unlimited" entry which goes last
        return areaList.sortedBy { if (it.firstUs == null) (if (it.name == unlimitedDesc) "Z" else "") else it.firstUs }
    }
}
