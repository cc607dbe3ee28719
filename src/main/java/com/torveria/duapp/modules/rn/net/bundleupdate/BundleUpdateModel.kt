/*
 * Generic response envelope carrying status code, message, error list and typed payload.
 */
package com.torveria.duapp.modules.rn.net.bundleupdate

data class BundleUpdateModel<T>(
    val domain: String?,
    val code: Int?,
    val msg: String?,
    val errors: List<BundleUpdateError>?,
    val data: T

)
