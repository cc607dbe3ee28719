/*
 * Data holder whose single result flag defaults to false when omitted.
 */
package com.torveria.duapp.modules.tcc.model

data class AggregateAlipaySaveModel(
    val result: Boolean = false,
)
