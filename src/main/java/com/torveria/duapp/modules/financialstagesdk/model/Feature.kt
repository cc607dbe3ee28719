/*
 * Holds an image URL, title and description as three nullable strings without defaults.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class Feature(
    val imgUrl: String?,
    val title: String?,
    val desc: String?
)
