package com.torveria.duapp.libs.common_search.utils

/**
 * 确认弹窗回调
 */
private val CSVipRechargeConfirmAction1:(() -> Unit) = {
}
