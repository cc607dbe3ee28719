/*
 * Carries a page's item list, optional data, message and cache flag.
 */
package com.torveria.duapp.libs.network.request

@InternalDuHttpRequestApi
data class PagedSuccessWrapper<T,ITEM>(val list: List<ITEM>, val data: T?, val msg: String, val isCache: Boolean)
