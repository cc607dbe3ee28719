/*
 * Runs the compress function concurrently for each path in the receiver scope, then gathers the
 * results into a map keyed by path.
 */
package com.torveria.duapp.modules.du_mall_common.order.helper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/*
  为每个图片路径启动压缩任务，按顺序等待结果并以路径记录，非字符串结果记为空字符串
*/
internal suspend fun CoroutineScope.awaitCompressResults(
    paths: List<String>,
    compress: suspend (String) -> Any?
): LinkedHashMap<String, String> {
    val tasks = ArrayList<Deferred<Any?>>()
    paths.forEach { path ->
        tasks.add(async { compressTarget(path, compress) })
    }
    val results = LinkedHashMap<String, String>()
    // Awaiting in index order keeps the map order matching paths; a repeated path keeps its first
    // position but its last result.
    tasks.forEachIndexed { index, deferred ->
        results[paths[index]] = deferred.await() as? String ?: ""
    }
    return results
}
