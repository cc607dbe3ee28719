/*
 * Event holding the results of a quick card bind: card id, bank card token, SMS popup flag and
 * business code, each optional and null by default.
 */
package com.torveria.duapp.common.event

class QuickBindResultEvent(
    val cardId: String? = null,
    val bankCardToken: String? = null,
    val needAutoPopSms:String? = null,
    val businessCode: String? = null
) : SCEvent()
