/*
 * Carries weight texts for a consignment: a prefilled value, the value shown now, and tip wording.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.model

data class ConsignmentWeightModel(
    val text: String?,
    //默认填充的值
    val prefilledWeightValue: String?,
    //界面上展示的目前填充的值
    val actualWeightValue: String?,
    //重量提示的文案
    val tipsTextForWeight: String?,
    //重量提示的链接文案
    val linkedTextForWeight: LinkedTextForChargedWeight?
)
