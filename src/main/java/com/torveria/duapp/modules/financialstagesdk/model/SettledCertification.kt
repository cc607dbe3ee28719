/*
 * Two nullable strings, url and title, each null unless supplied.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class SettledCertification(
    val url : String? = null,
    val title: String? = null,
)
