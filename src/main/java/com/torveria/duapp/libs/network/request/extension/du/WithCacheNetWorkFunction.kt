/*
 * Pairs any load result, unchanged, with false.
 */
package com.torveria.duapp.libs.network.request.extension.du

internal class WithCacheNetWorkFunction : Function1<DuResult<*, *>, Pair<Boolean, DuResult<*, *>>> {

    override fun invoke(loadResult: DuResult<*, *>): Pair<Boolean, DuResult<*, *>> {
        return false to loadResult
    }
}
