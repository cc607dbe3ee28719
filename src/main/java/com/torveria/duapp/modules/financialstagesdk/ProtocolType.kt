/*
 * Protocol types whose desc only repeats the numeric type as text.
 */
package com.torveria.duapp.modules.financialstagesdk

enum class ProtocolType(val type: Int,val desc: String) {
    TYPE_3(3,"3"),
    TYPE_100(100,"100"),
}
