/*
 * Holds a reminder: a nullable type code, message text, and confirm and cancel button labels.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model

data class SellRemindInfoModel(val type: Int?, val text: String?, val confirmButton: String?, val cancelButton: String?)
