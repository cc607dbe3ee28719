package com.torveria.duapp.modules.pay.util

import java.math.BigDecimal

/**
 * The amount as plain digits, without exponent and without trailing zeros ("12.50" shows "12.5",
 * "1E+2" shows "100").
 */
fun BigDecimal.formatToPlainString(): String = stripTrailingZeros().toPlainString()
