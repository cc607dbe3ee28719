/*
 * Pairs a required BillMonthIncomeModel with an optional BillDetailDTOModel and an optional click
 * callback that receives the item itself.
 */
package com.torveria.duapp.modules.tcc.model

data class BillItem(
    val type: Int = 0,
    val billMonthIncomeModel: BillMonthIncomeModel,
    val billDetailModel: BillDetailDTOModel? = null,
    val billItemClickListener: ((BillItem) -> Unit)? = null
){
    companion object
}
