/*
 * Holds an optional left and right text pair for one market item.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class LooperMarketItemModel(val leftText: String? = null, val rightText: String? = null)
