/*
 * Suspending extension on any ApiResult that always throws NullPointerException when called.
 */
package com.torveria.duapp.libs.seller_homes.common.api

internal suspend fun ApiResult<*>.loadResultWithProgressDialog1(): Unit = throw NullPointerException()
