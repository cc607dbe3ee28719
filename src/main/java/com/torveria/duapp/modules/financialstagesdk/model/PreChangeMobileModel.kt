/*
 * Single-field holder for a mobile number string, null unless supplied.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class PreChangeMobileModel(
    /**
     * 电话号码
     */
    val mobile: String? = null,)
