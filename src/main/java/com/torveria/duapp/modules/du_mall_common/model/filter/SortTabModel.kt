/*
 * Holds one sort tab's state and can be passed in a Parcel; @Parcelize writes only constructor
 * values, so index, selected, realShowName, rowType and currentSortMode are lost after
 * unparceling. The getters work out the tab kind from sortType and the direction from
 * currentSortMode.
 */
package com.torveria.duapp.modules.du_mall_common.model.filter

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @param funcType tab功能类型
 * @param currentSortMode 当前排序的正逆序状态
 * @param sortModeUp 正排序
 * @param sortModeDown 逆排序
 * @param defaultSortMode 默认排序的正逆序
 */
@Parcelize
data class SortTabModel(
    val funcType: String? = "0",
    val sortName: String?  = "",
    var sortType: String? = "0",
    val sortModeUp: Int? = 0,
    val sortModeDown: Int? = 1,
    val track: Map<String, String>? = null,
    val defaultSortMode: Int? = null,

    ) : Parcelable {
    // tab索引
    var index: Int = 1
    // 是否选中
    var selected: Boolean = false
    // UI 展示用名称
    var realShowName: String = sortName ?: ""
    // 行类型
    var rowType: String = ""

    // 当前排序状态, 未设置时取defaultSortMode, 都为空时为1
    var currentSortMode: Int? = null
        get() {
            // Example: with nothing assigned and defaultSortMode 0 this returns 0. Assigning null
            // brings the fallback back.
            return field ?: defaultSortMode ?: 1
        }

    val isComprehensiveTab: Boolean
        get() {
            return sortType == "0"
        }

    val isPriceTab: Boolean
        get() {
            return sortType == "2"
        }

    val isPriceUp: Boolean
        get() {
            // With the default codes (up 0, down 1) and no mode set, currentSortMode falls back to
            // 1, so this is true.
            return currentSortMode == sortModeDown
        }

    override fun toString(): String {
        return "SortTabModel(funcType=$funcType, sortName=$sortName, sortType=$sortType, sortModeUp=$sortModeUp, sortModeDown=$sortModeDown, track=$track, defaultSortMode=$defaultSortMode)"
    }

    companion object {
        fun createSortTabModel(rowType: String) : SortTabModel {
            // A non-empty rowType gives funcType "4" and an empty one gives "3".
            val funcType = if (rowType.isNotEmpty()) {
                "4"
            } else {
                "3"
            }
            // sortType keeps its default "0", so this tab also reports isComprehensiveTab.
            val model = SortTabModel(funcType, "筛选")
            model.rowType = rowType
            return model
        }
    }
}
