/*
 * Holds just a nullable version number, left null when it is absent.
 */
package com.torveria.duapp.common.bean

data class AddressVersionModel(
    val version: Int? = null
)
