/*
 * Holds a successful outcome: nullable data, a message, and a cache-origin flag.
 */
package com.torveria.duapp.libs.network.request

@InternalDuHttpRequestApi
data class SuccessWrapper<T : Any?>(
  val data: T?,
  val msg: String,
  val isCache: Boolean
)
