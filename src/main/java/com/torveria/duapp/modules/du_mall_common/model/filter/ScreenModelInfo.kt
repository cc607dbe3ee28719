/*
 * Holds one selectable spec option and converts it into a TYPE_SPECIAL FilterItemModel, turning
 * null fields into empty strings.
 */
package com.torveria.duapp.modules.du_mall_common.model.filter

import com.torveria.duapp.modules.du_mall_common.filter.model.FilterItemModel
import com.torveria.duapp.modules.du_mall_common.filter.model.ViewType

data class ScreenModelInfo constructor(
    val searchField: String? = null,//规格字段名
    val searchValue: String? = null,//规格字段值
    val activityText: String? = null,//规格展示名称
    val definitionKey: String? = null,
    val circleSelectionId: String? = null,
    val activityShortTitle: String? = null,//筛选标签下 规格展示名称
    var isSelected: Boolean = false,//是否选择
){
    var index:Int = 0
    var isMulti:Boolean = false
    var screenView:ScreenView? = null

    /**
     * Built once during construction, while screenView is still null, so this copy has isSelected
     * false and an empty filterTagType until it is reassigned.
     */
    var filterItemModel:FilterItemModel = screenModel2FilterModel()

    /**
     * Selection and tag type come from the attached screenView, not from this object's isSelected;
     * isInLabel picks activityShortTitle over activityText.
     */
    fun screenModel2FilterModel(isInLabel:Boolean = false):FilterItemModel {
        return FilterItemModel(
            extra = searchField ?: "",
            type = ViewType.TYPE_SPECIAL,
            id = searchValue ?: "",
            text = if(isInLabel) activityShortTitle ?: "" else {activityText ?: ""},
            isSelected = screenView?.screenModelInfo?.isSelected ?: false,
            key = definitionKey ?: "",
            filterTagType = screenView?.filterTagType ?: ""
        )
    }

}
