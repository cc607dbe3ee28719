/*
 * Extends DuHttpRequest so callers can consume response data already converted from T to S by the
 * transformer lambda. An observeForever listener registered at construction runs the transformer
 * on every Success and Error state of mutableAllStateLiveData and stores the result in
 * currentMapData. The observeMap overloads attach lifecycle-bound observers to the same LiveData
 * and run the transformer again for each state they receive. When the stream is already Finished
 * at subscription, they rebuild the missed result from the inherited currentError and
 * currentSuccess.
 */
package com.torveria.duapp.libs.network.request

import androidx.lifecycle.LifecycleOwner
import api.model.SimpleErrorMsg
import app.safety.SafetyCheckable

class DuMapHttpRequest<T, S> @JvmOverloads constructor(
    safety: SafetyCheckable?,
    cache: EmptyCacheRequest<T>? = null,
    val transformer: (data: T) -> S?
) : DuHttpRequest<T>(safety, cache) {

    /**
     * Last mapped value, written only by clearAll, onPreSuccessMap, onPreErrorMap and
     * mutableCurrentMapData.
     */
    var currentMapData: S? = null
        private set

    @InternalDuHttpRequestApi
    var mutableCurrentMapData: S?
        get() = currentMapData
        set(value) {
            currentMapData = value
        }

    /**
     * Resets the mapped value along with the base state so it does not keep reporting data from
     * before the reset.
     */
    override fun clearAll() {
        super.clearAll()
        currentMapData = null
    }

    @InternalDuHttpRequestApi
    fun onPreErrorMap(mapData: S?) {
        currentMapData = mapData
    }

    @InternalDuHttpRequestApi
    fun onPreSuccessMap(mapData: S?) {
        currentMapData = mapData
    }

    init {
        // Keeps the mapped data in step with every success or error state
        mutableAllStateLiveData.observeForever {
            // A Success with null data leaves currentMapData unchanged, while an Error with a null
            // error or a null payload sets it to null; the SimpleErrorMsg built here is only read
            // back for its transformer(e.data) value.
            when (it) {
                is ResponseState.Success -> {
                    it.successWrapper.data?.let {
                        onPreSuccessMap(transformer(it))
                    }
                }
                is ResponseState.Error -> {
                    onPreErrorMap(it.errorWrapper.error?.let { e ->
                        SimpleErrorMsg<S>(
                            e.code,
                            e.msg,
                            e.data?.let {
                                transformer(it)
                            }
                        )
                    }?.data)
                }
                else -> {
                }
            }
        }
    }


    fun observeMap(
        owner: LifecycleOwner,
        onLoading: () -> Unit  = {},
        onSuccess: (S?,String,Boolean) -> Unit = {d,msg,isCache ->},
        onSuccessData: (S,String,Boolean) -> Unit = {a,b,isCache ->},
        onError: (SimpleErrorMsg<S>?,Boolean) -> Unit = {a,b ->},
        onFinished: (Boolean) -> Unit  = { },
    ) {
        // Read before observing: LiveData hands a new observer only the latest value, so if that
        // value is Finished, this observer never saw the Loading, Success and Error states, and
        // they must be replayed from the stored results.
        var firstFinish = mutableAllStateLiveData.value is ResponseState.Finished
        mutableAllStateLiveData.observe(owner.resolveViewLifecycleOwner()) {
            when (it) {
                is ResponseState.Loading -> {
                    onLoading()
                }
                is ResponseState.Success -> {
                    var ret: S? = null
                    it.successWrapper.data?.let {
                        // ret stays null when data is null or transformer returns null; onSuccess
                        // still fires with null, but onSuccessData fires only for a non-null
                        // result.
                        ret = transformer(it)
                    }
                    onSuccess(ret, it.successWrapper.msg, it.successWrapper.isCache)
                    ret?.let { r ->
                        onSuccessData(r, it.successWrapper.msg, it.successWrapper.isCache)
                    }

                }
                is ResponseState.Error -> {
                    var ret: SimpleErrorMsg<S>? = null
                    it.errorWrapper.error?.let { e ->
                        ret = SimpleErrorMsg<S>(
                            e.code,
                            e.msg,
                            e.data?.let {
                                transformer(it)
                            }
                        )
                    }
                    // Fires even when the wrapper holds no error, passing null.
                    onError(ret, it.errorWrapper.isCache)
                }
                is ResponseState.Finished -> {
                    // Replays the last result once when the request had already finished before observing
                    if(firstFinish){
                        firstFinish = false
                        // Replay mirrors the live order: onLoading, then the stored error if any,
                        // then the stored success if any; only the first Finished does this
                        // because firstFinish is cleared.
                        onLoading()
                        currentError?.let {
                            onError(it.error?.let { e ->
                                SimpleErrorMsg<S>(
                                    e.code,
                                    e.msg,
                                    e.data?.let {
                                        transformer(it)
                                    }
                                )
                            }, it.isCache)
                        }
                        currentSuccess?.let { sw->
                            var ret: S? = null
                            sw.data?.let {
                                ret = transformer(it)
                            }
                            onSuccess(ret,sw.msg,sw.isCache)
                            ret?.let {
                                onSuccessData(it, sw.msg, sw.isCache)
                            }
                        }
                    }
                    // Runs on every Finished, after any replay.
                    onFinished(it.requestWrapper.isSuccess)
                }
            }
        }
    }

    fun observeMap(
        owner: LifecycleOwner,
        initData: GenericRequestBase<S>?
    ) {
        // Same replay check as the callback overload; here transformer runs on each state's
        // payload, and on the stored error and success during a replay.
        var firstFinish = mutableAllStateLiveData.value is ResponseState.Finished
        mutableAllStateLiveData.observe(owner.resolveViewLifecycleOwner()) {
            when (it) {
                is ResponseState.Loading -> {
                }
                is ResponseState.Success -> {
                    var ret: S? = null
                    it.successWrapper.data?.let {
                        ret = transformer(it)
                    }
                }
                is ResponseState.Error -> {
                    var ret: S? = null
                    it.errorWrapper.error?.let { e ->
                        ret = e.data?.let {
                            transformer(it)
                        }
                    }
                }
                is ResponseState.Finished -> {
                    // Replays the last result once when the request had already finished before observing
                    if(firstFinish){
                        firstFinish = false
                        currentError?.let {
                            it.error?.let { e ->
                                e.data?.let {
                                    transformer(it)
                                }
                            }
                        }
                        currentSuccess?.let { sw->
                            var ret: S? = null
                            sw.data?.let {
                                ret = transformer(it)
                            }
                        }
                    }
                }
            }
        }
    }
}
