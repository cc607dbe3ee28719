/*
 * Holds one activity type option with its code, display name and selection flag.
 */
package com.torveria.duapp.modules.depositv2.module.apply.model

data class ActivityTypeModel(
    val code: String? = null,
    val name: String? = null,
    val selected: Boolean? = null,
)
