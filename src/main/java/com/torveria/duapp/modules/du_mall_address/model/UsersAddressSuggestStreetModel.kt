/*
 * Wraps one suggested street, left null when none is given.
 */
package com.torveria.duapp.modules.du_mall_address.model

data class UsersAddressSuggestStreetModel(
    val suggestedStreetDTO: ParseStreetInfo? = null,
)
