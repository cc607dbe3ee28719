/*
 * Builds a LiveData that first re-emits every value of the cache source wrapped as CacheSuccess,
 * then runs the request on the IO dispatcher and emits its result. A thrown exception becomes the
 * result through handleError on the main thread. In the doSuspendSuccess block the cache source is
 * detached before the optional writer stores the data.
 */
package com.torveria.duapp.libs.network.request.extension.du

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.liveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 *
 * @description ：请求主逻辑：内联方式
 */
internal inline fun <reified T> liveDataAppMagicWithCache(
    cacheSource: LiveData<T?>,
    apiTag: Any,
    isCheckNotNull: Boolean,
    successCode: Int,
    crossinline execute: suspend DuApiProcessor<T>.() -> DuResult<T, DuApiException>,
    noinline cacheWriter: (suspend CoroutineScope.(T?) -> Unit)?
): LiveData<DuResult<T, DuApiException>> = liveData {
    //拼装结果返回链，伪相等于 emitSource（CacheLiveData），初始化源，获取缓存命中值
    @Suppress("UNCHECKED_CAST")
    val source = cacheSource.map { DuResult.CacheSuccess(it, apiTag) as DuResult<T, DuApiException> }
    //生成数据源
    val disposable: DisposableHandle = emitSource(source)
    //生成请求api链路
    val processor = DuApiProcessor<T>(apiTag, successCode, isCheckNotNull)
    //执行并获取结果 Success or Failed
    val result = try {
        //执行
        withContext(Dispatchers.IO) {
            // The processor is the receiver, and the DuResult this returns becomes result.
            processor.execute()
        }
    } catch (e: Exception) {
        // handleError always runs on the main thread, either directly or through async on Main.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            //处理捕获的异常
            processor.handleError(e)
        } else {
            //异步捕获
            coroutineScope {
                // The value of await is handleError's return value, which becomes result.
                async(Dispatchers.Main) {
                    //处理异常
                    processor.handleError(e)
                }
            }.await()
        }
    }
    //结果成功时释放缓存源并写入缓存
    result.doSuspendSuccess {
        // Detaching first means no later cache value can follow and replace the request result.
        disposable.dispose()
        cacheWriter?.let {
            // The writer is waited on, so the result is emitted only after the write finishes.
            withContext(Dispatchers.Default) {
                it(data)
            }
        }
    }
    //发射请求结果
    emit(result)
}
