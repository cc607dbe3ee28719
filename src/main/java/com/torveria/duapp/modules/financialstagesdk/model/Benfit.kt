/*
 * Data holder for a nullable title and subtitle string pair; data class gives value-based
 * equality.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class Benfit(
    val title: String?,
    val subTitle: String?
)
