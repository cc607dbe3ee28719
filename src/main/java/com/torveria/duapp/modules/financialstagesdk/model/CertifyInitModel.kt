/*
 * Holds a nullable certify token and URL, neither of which has a default value.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class CertifyInitModel(
    val certifyToken: String?,
    val certifyUrl: String?
)
