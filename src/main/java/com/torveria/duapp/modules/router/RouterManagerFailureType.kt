/*
 * Twelve failure kinds, each carrying its integer code, 1 through 12.
 */
package com.torveria.duapp.modules.router

enum class RouterManagerFailureType(var type: Int) {
    ERROR_1(1),
    ERROR_2(2),
    ERROR_3(3),
    ERROR_4(4),
    ERROR_5(5),
    ERROR_6(6),
    ERROR_7(7),
    ERROR_8(8),
    ERROR_9(9),
    ERROR_10(10),
    ERROR_11(11),
    ERROR_12(12)
}
