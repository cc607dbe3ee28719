/*
 * Suspending no-op extension on ApiResult; calling it only returns Unit.
 */
package com.torveria.duapp.libs.seller_homes.common.api

internal suspend fun ApiResult<*>.loadResultOnError2() = Unit
