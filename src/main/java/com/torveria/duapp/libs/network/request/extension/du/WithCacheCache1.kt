/*
 * Wraps any value, null included, as a CacheSuccess result with no API tag.
 */
package com.torveria.duapp.libs.network.request.extension.du

internal object WithCacheCache1 : (Any?) -> DuResult<Any, DuApiException> {
    override fun invoke(it: Any?): DuResult<Any, DuApiException> {
        return DuResult.CacheSuccess(it, null)
    }
}
