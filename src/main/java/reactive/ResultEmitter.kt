package reactive

/**
 * The emitter of an ApiCall made with ApiCall.create: RequestPacketQueue keeps it for each
 * request and hands it the request's result (onNext, then onComplete).
 */
typealias ResultEmitter<T> = io.reactivex.ObservableEmitter<T>
