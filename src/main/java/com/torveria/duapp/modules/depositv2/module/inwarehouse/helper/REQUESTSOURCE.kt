/*
 * Lists the five pages a request can come from.
 */
package com.torveria.duapp.modules.depositv2.module.inwarehouse.helper

enum class REQUESTSOURCE{
    ORDER_DETAIL,ORDER_LIST,DEPOSIT_DETAIL,DEPOSIT_LIST,INBOUND_PENDING_PAGE
}
