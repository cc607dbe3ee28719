/*
 * A generic response wrapper; a default one has code 0, so isSuccess is false.
 */
package com.torveria.duapp.libs.duapm2.model

data class Result<T>(
    val code: Int = 0, val msg: String? = null, val data: T? = null,
    val status: Int = 0
)
