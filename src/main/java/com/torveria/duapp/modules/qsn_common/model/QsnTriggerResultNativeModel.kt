/*
 * Carries the native survey payload of a rule match, with the rule ID kept alongside it.
 */
package com.torveria.duapp.modules.qsn_common.model

data class QsnTriggerResultNativeModel(
    val template:Int = 0,
    //问卷ID
    val questionId:Long = 0,
    val verifyCode:String? = null,
    val passParams:String? = null,
    override val ruleId:Long = 0
) : QsnTriggerResultItemModel {
    /**
     * Ignores the receiver and returns a copy of the given model with only ruleId replaced.
     */
    fun translateModel(model :QsnTriggerResultNativeModel, ruleId: Long) : QsnTriggerResultNativeModel {
        return model.copy(ruleId = ruleId)
    }
}
