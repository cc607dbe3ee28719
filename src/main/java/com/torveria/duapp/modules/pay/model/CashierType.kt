/*
 * Three cashier types, each carrying a lowerCamelCase string value.
 */
package com.torveria.duapp.modules.pay.model

enum class CashierType(val value: String) {
    HalfCashier("halfCashier"),
    FullCashier("fullCashier"),
    MicroCashier("microCashier")
}
