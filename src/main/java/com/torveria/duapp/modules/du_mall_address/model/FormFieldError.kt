/*
 * Pairs a form field with the error message to show for it.
 */
package com.torveria.duapp.modules.du_mall_address.model

data class FormFieldError(
    val fieldKey: FormFieldKey,
    val errorMsg: String
)
