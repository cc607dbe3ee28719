package rxhelper

import io.reactivex.ObservableTransformer

/**
 * The transformer that every mini-program request chain composes before it picks its threads. The
 * chains choose their own schedulers, so it hands the stream on as it is.
 */
class RxTransformers private constructor() {

    fun <T> rxTransformer(): ObservableTransformer<T, T> = ObservableTransformer { upstream -> upstream }

    companion object {
        @JvmField
        val sInstance = RxTransformers()
    }
}
