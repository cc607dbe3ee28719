/*
 * Suspending extension on any ApiResult that does nothing and returns Unit.
 */
package com.torveria.duapp.libs.seller_homes.common.api

internal suspend fun ApiResult<*>.loadResultOnError1() = Unit
