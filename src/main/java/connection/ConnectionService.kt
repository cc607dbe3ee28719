package connection

import common.result.CodedResult
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * The IM client's connection state, as a service that ClientInitializer.getService() hands out.
 */
interface ConnectionService {

    /**
     * Hands the consumer CodedResult(300, null) on the main thread once the IM connection is
     * authenticated (at once when it already is); disposing the result stops the watch.
     */
    fun observeConnectState(consumer: Consumer<in CodedResult<Void>>): Disposable
}
