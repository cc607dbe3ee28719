/*
 * H5 trigger result with link, icon type, template, duration and the interface's ruleId.
 */
package com.torveria.duapp.modules.qsn_common.model

data class QsnTriggerResultH5Model(
    val href: String? = null,
    val iconType: String? = null,
    val template: Int = 0,
    val duration: Long = 3,
    override val ruleId: Long = 0
) : QsnTriggerResultItemModel {

    /**
     * Copies the model passed in, not this instance, and changes only its ruleId.
     */
    fun translateModel(
        model: QsnTriggerResultH5Model,
        ruleId: Long,
    ) = model.copy(ruleId = ruleId)

}
