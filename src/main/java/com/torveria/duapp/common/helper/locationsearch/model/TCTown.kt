/*
 * A single optional title string, with no other fields or behavior.
 */
package com.torveria.duapp.common.helper.locationsearch.model

data class TCTown(
    val title: String?
)
