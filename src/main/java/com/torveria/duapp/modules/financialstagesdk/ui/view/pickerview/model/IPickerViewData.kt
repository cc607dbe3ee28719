package com.torveria.duapp.modules.financialstagesdk.ui.view.pickerview.model

/**
 * An item a finance picker wheel can show: the wheel displays [getPickerViewText].
 */
interface IPickerViewData {
    fun getPickerViewText(): String
}
