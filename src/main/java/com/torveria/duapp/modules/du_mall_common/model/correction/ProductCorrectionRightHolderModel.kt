/*
 * Pairs the right-holder option group with the index of the chosen child; the getters below read
 * that child from rightHolder's children.
 */
package com.torveria.duapp.modules.du_mall_common.model.correction

data class ProductCorrectionRightHolderModel(
        val rightHolder: NameAndCodeAndChildren?,
        var selectedPosition: Int = -1
) {
    val selectedItem: CorrectionSubMenuModel?
        get() = rightHolder?.children?.getOrNull(selectedPosition)
    val isNotRightHolder: Boolean
        get() = selectedItem?.let {
            it.code == "107"
        } ?: false

}
