/*
 * Tracks sent packets by sequence id until a reply or a timeout completes them. send stores a
 * PendingRequest and, when a consumer is given, links it to a stream whose emitter the request
 * keeps. handleResponse parses the reply's UTF-8 data into the stored type and emits it. A timer
 * task running every second fails requests older than 3 s with code 504. Both paths complete the
 * emitter, and pendingRequests is the state they share; only the timer removes entries here.
 */
package com.torvivia.core.impl

import com.fasterxml.jackson.databind.type.TypeFactory
import com.torveria.duapp.libs.customer_service.boot.MonitorResultConsumer
import com.torveria.duapp.message.MessageOuterClass
import com.torvivia.core.Torvivia
import com.torvivia.core.codec.ProxyPacket
import com.torvivia.core.impl.connector.DuConnector
import com.torvivia.core.impl.exception.TaskResponseException
import com.torvivia.sdk.client.IMClientRegistry
import com.torvivia.sdk.extensions.CompositeDisposableHelper
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import java.lang.reflect.ParameterizedType
import java.util.Date
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import logging.LogConfig
import reactive.ApiCall
import reactive.ResultEmitter
import common.result.CodedResult
import rx.android.scheduler.MainThreadScheduler
import timer.TickTimer

/**
 * Keeps sent requests until their reply arrives; a request without a reply for 3 s
 * is answered with the timeout error and dropped.
 */
class RequestPacketQueue {

    // record of pending (unhandled) requests, keyed by packet id
    @JvmField
    val pendingRequests = ConcurrentHashMap<Int, PendingRequest<*>>(16, .75f, 4)
    /**
     * Created on first use; send adds each consumer subscription to its mCompositeDisposable.
     */
    val compositeDisposableHelper by lazy { CompositeDisposableHelper() }
    /**
     * One shared error instance; timed-out requests receive only its code, 504.
     */
    val taskResponseException by lazy {
        TaskResponseException(504, "timeout", "限定时间内未收到消息回执，发送失败")
    }

    /**
     * The timer starts when the queue is constructed. Its task first runs after 3000 ms and then
     * every 1000 ms, so a stale request is failed between about 3 s and 4 s after it was sent.
     */
    val timer = TickTimer("Im_Request_Looper", "\u200bcom.torvivia.core.impl.RequestPacketQueue").also {
        it.schedule(object : TimerTask() {
            override fun run() {
                val timeout = 3000L
                // The cutoff is now minus 3000 ms. A request sent at t=10000 expires at a tick
                // where now is 13001 or later, because sentTime must be strictly before the
                // cutoff.
                var dt = Date().time - timeout
                val expired = Date(dt)
                // Removing entries from a ConcurrentHashMap while iterating over it does not
                // throw, because the iteration is weakly consistent.
                for(pair in pendingRequests) {
                    val (id, request) = pair
                    if (request.sentTime.before(expired)) {
                        // The entry is removed before emitting, so it is dropped even when emitter
                        // is null, as it is for requests sent without a consumer.
                        pendingRequests.remove(id)
                        val error = taskResponseException
                        @Suppress("UNCHECKED_CAST")
                        (request.emitter as ResultEmitter<CodedResult<Any?>>?)?.run {
                            // Only the error code reaches the consumer, with null data; the error
                            // text is not passed on.
                            onNext(CodedResult(error.code, null))
                        }
                        request.emitter?.run {
                            onComplete()
                        }
                        LogConfig.sink.log(DuConnector.LogTag.tag, "packet->${request.packet} ${timeout}ms timeout")
                    }
                }
            }
        }, 3000, 1000)
    }

    /**
     * Registers the packet as pending. When a consumer is given, the reply is delivered to it on the
     * main thread; the reply data type is read from the consumer's first generic interface.
     */
    fun send(
        lifecycle: AndroidLifecycle?,
        packet: ProxyPacket,
        consumer: MonitorResultConsumer<*>?
    ) {
        // This default is used when no type can be read, and handleResponse then passes the raw
        // string through unchanged.
        var dType: Class<*> = Any::class.java
        if (consumer != null) {
            // The type is read from the generic interfaces of the MonitorResultConsumer class
            // itself, not from the consumer's runtime class, so it is the same for every consumer.
            val genericInterface = MonitorResultConsumer::class.java.genericInterfaces.getOrNull(0)
            if (genericInterface is ParameterizedType) {
                val resultType = genericInterface.actualTypeArguments.getOrNull(0)
                if (resultType != null) {
                    LogConfig.sink.log(DuConnector.LogTag.tag, resultType.toString())
                    // Only a parameterised result type yields a data type: for a result type
                    // X<Foo>, Foo becomes dType.
                    if (resultType is ParameterizedType) {
                        val dataType = resultType.actualTypeArguments.getOrNull(0)
                        if (dataType != null) {
                            LogConfig.sink.log(DuConnector.LogTag.tag, dataType.toString())
                            dType = dataType as Class<*>
                        }
                    }
                }
            }
        }
        // sentTime is taken here, so the 3 s timeout counts from this call.
        val request = PendingRequest<Any>(packet, Date(), dType)

        if (consumer != null) {
            // The lambda hands the stream's emitter to the request. Until it runs, emitter stays
            // null and the null-safe emits are skipped.
            ApiCall.create<CodedResult<Any>> { request.emitter = it }.let {
                    // In debug builds each result is logged as JSON by TestPrinter, and dispose
                    // and finally hooks are attached; otherwise the stream is used unchanged.
                    if (IMClientRegistry.instance.store.isDebug) {
                        it.doOnNext {
                            it.run(TestPrinter)
                        }.doOnDispose(StartupLogTask()).doFinally(ShutdownLogTask())
                    } else {
                        it
                    }
                }
                .run {
                    // a non-null lifecycle is rejected
                    if (lifecycle != null) {
                        // This throws before the subscription is made and before the request is
                        // put in the map, so nothing is left pending.
                        throw NullPointerException()
                    }
                    // The consumer receives results on the main thread, including timeouts, which
                    // are emitted from the timer thread.
                    observeOn(MainThreadScheduler.getMainScheduler()).subscribe(consumer)
                }.apply {
                    compositeDisposableHelper?.run {
                        mCompositeDisposable.add(this@apply)
                    } ?: CompositeDisposableHelper().run{
                        mCompositeDisposable.add(this@apply)
                    }

                }
        }
        // Entries are keyed by seqId. A second send with the same seqId replaces the earlier
        // entry, whose emitter then receives neither a reply nor a timeout.
        pendingRequests.put(packet.seqId, request)
    }

    /**
     * Represents one in-flight request: its packet, when it was sent, the class its reply data is
     * parsed into, and the emitter that send sets when a consumer exists.
     */
    class PendingRequest<D>(
        val packet: ProxyPacket,
        val sentTime: Date,
        val responseType: Class<*>
    ) {
        var emitter: ResultEmitter<CodedResult<D>>? = null

        init {
            AtomicInteger(0).lazySet(1)
        }

        /**
         * Converts the reply data, emits it with code 300 and then completes; a null message emits
         * null data instead. Exceptions are printed, not rethrown.
         */
        @Suppress("UNCHECKED_CAST")
        fun handleResponse(message: MessageOuterClass.Message?) {
            val dType = responseType
            try {
                if (message != null) {
                    val dataStr = message.data.toStringUtf8()
                    var data: Any? = dataStr
                    LogConfig.sink.log("find-action-- $dType")
                    // String and Any keep the raw text. The primitive Float, Int and Long types
                    // parse it and become null when parsing fails, so "12a" gives null for Int.
                    when (dType) {
                        String::class.java,
                        Any::class.java -> { }
                        Float::class.javaPrimitiveType -> data = dataStr.toFloatOrNull()
                        Int::class.javaPrimitiveType -> data = dataStr.toIntOrNull()
                        Long::class.javaPrimitiveType -> data = dataStr.toLongOrNull()
                        else -> {
                            // Any List subtype is read as a list of untyped elements, so JSON
                            // objects inside it arrive as maps rather than as a declared element
                            // class.
                            if (List::class.java.isAssignableFrom(dType)) {
                                try {
                                    val p = TypeFactory.defaultInstance()
                                        .constructCollectionType(List::class.java, Any::class.java)
                                    // Empty text gives null without a parse attempt, and malformed
                                    // JSON is caught and also gives null.
                                    data = if (data != null && dataStr.isNotEmpty()) Torvivia.jsonMapper.readValue(dataStr, p) else null
                                } catch (e: Exception) {
                                    data = null
                                    e.printStackTrace()
                                }
                            } else {
                                try {
                                    // Any other class is bound from JSON to dType itself, with the
                                    // same handling for empty text and parse failures.
                                    data = if (data != null && dataStr.isNotEmpty()) Torvivia.jsonMapper.readValue(dataStr, dType) else null
                                } catch (e: Exception) {
                                    data = null
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                    // The cast is unchecked, so a type mismatch only shows up where the consumer
                    // uses the data.
                    emitter?.onNext(CodedResult(300, data as D))
                    emitter?.onComplete()
                } else {
                    emitter?.onNext(CodedResult(300, null))
                    emitter?.onComplete()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Debug-only logger that writes each result as JSON under the connector's log tag.
     */
    private object TestPrinter: (CodedResult<*>) -> Unit{
        override fun invoke(result: CodedResult<*>) {
            LogConfig.sink.log(DuConnector.LogTag.tag, Torvivia.jsonMapper.writeValueAsString(result))
        }
    }
}
