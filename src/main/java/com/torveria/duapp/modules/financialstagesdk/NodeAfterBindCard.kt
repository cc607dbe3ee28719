/*
 * Next step after card binding. The INIT_CONTRACT string matches
 * QuotaActivationProcessNode.INIT_CONTRACT.
 */
package com.torveria.duapp.modules.financialstagesdk

enum class NodeAfterBindCard(val node: String,val desc: String) {
    RETURN_ORIGINAL_PAGE("RETURN_ORIGINAL_PAGE","哪来回哪,无后续页面"),
    INIT_CONTRACT("INIT_CONTRACT","初始化合同页面")
}
