/*
 * canLogout defaults to false, so a model built without it denies logout; msg and logoutH5Url stay
 * optional.
 */
package com.torveria.duapp.modules.tcc.model

data class WxValidateLogout(
    val canLogout: Boolean = false,
    val msg: String? = null,
    val logoutH5Url: String? = null,
)
