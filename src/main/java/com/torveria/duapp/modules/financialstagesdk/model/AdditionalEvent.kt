/*
 * Each event constant carries the snake_case string key that identifies it.
 */
package com.torveria.duapp.modules.financialstagesdk.model

/**
 * 按钮事件
 */
enum class AdditionalEvent (val key: String) {
    EVENT_OPEN_LOAN_SYNC("open_loan_sync"),//借钱同步
    /**
     * Has its own key, distinct from open_loan_sync.
     */
    EVENT_OPEN_LOAN_SYNC_CHOOSE("open_loan_sync_choose"),
    EVENT_STRONG_POP_CONSULT("strong_pop_consult"),
    EVENT_STRONG_POP_CONSULT_QUERY("strong_pop_consult_query"),
    EVENT_QUERY_AGREEMENTS("query_agreements")//查询协议
}
