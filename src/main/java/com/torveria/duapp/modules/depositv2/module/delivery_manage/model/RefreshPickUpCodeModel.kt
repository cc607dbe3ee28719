/*
 * Wraps a single nullable code string, with no other fields.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.model

data class RefreshPickUpCodeModel(
    val code: String?
)
