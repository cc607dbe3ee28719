/*
 * Immutable to-do entry of three optional strings, each defaulting to null.
 */
package com.torveria.duapp.libs.seller_homes.common.model

data class ToDoItem(val title: String? = null, val value: String? = null, val key: String? = null) {

    /**
     * Shows all three fields in declaration order.
     */
    override fun toString(): String {
        return "ToDoItem(title=$title, value=$value, key=$key)"
    }
}
