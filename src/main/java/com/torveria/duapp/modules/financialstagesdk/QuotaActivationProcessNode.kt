/*
 * Quota-activation flow nodes whose strings equal their names. The supply, card-binding and
 * contract steps each pair with a QUERY_ node that checks that step's result.
 */
package com.torveria.duapp.modules.financialstagesdk

//额度激活的流程节点
enum class QuotaActivationProcessNode(val node:String,val desc:String) {
    SUPPLY_PAGE("SUPPLY_PAGE","增信补充资料页面"),
    QUERY_SUPPLY_RESULT("QUERY_SUPPLY_RESULT","查询增信结果页面"),
    BIND_CARD("BIND_CARD","绑卡页面"),
    QUERY_BIND_CARD_RESULT("QUERY_BIND_CARD_RESULT","查询绑卡结果页面"),
    INIT_CONTRACT("INIT_CONTRACT","初始化合同页面"),
    QUERY_SIGN_CONTRACT_RESULT("QUERY_SIGN_CONTRACT_RESULT","签订合同结果页面"),
    REFRESH_CURRENT_PAGE("REFRESH_CURRENT_PAGE","刷新当前页面");
}
