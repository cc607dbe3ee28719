/*
 * Groups the results of one combined save, with one nullable part per response; each defaults to
 * null, so any subset may be present.
 */
package com.torveria.duapp.modules.tcc.model

data class AggregateSaveModel(
    val jointApplySubmitModel: JointApplySubmitModel? = null,
    val wechatApplyPersonalResp: AggregateWechatSaveModel? = null,
    val jzbApplyPersonalResp: AggregateJzbSaveModel? = null,
    val alipayApplyPersonalResp: AggregateAlipaySaveModel? = null,
    val personalAccountBindResp: AggregateAccountBind? = null
)
