/*
 * Connects a HawkMessenger to native code through JNI: outgoing platform messages and reply
 * callbacks pass straight to external functions, and incoming messages given to handleMessage are
 * routed to Kotlin handlers. Channel objects come from the shared factory registry and are built
 * lazily, once per name for each instance. handleMessage either queues a message on the messenger,
 * when buffering is on and no handler is registered, or runs a MessageDispatchTask on a task
 * queue. Replies are matched to pending callbacks by reply id, and release frees the native half.
 */
package com.torveria.duapp.hawk.modules

import action.AppLogBridge
import action.PlatformMessenger
import androidx.annotation.Keep
import app.channel.AbstractReporter
import app.channel.BinaryMessenger
import app.channel.HawkMessenger
import app.channel.MessageDispatchTask
import com.torveria.duapp.hawk.fbjni.HybridData
import com.torveria.duapp.hawk.runtime.HawkContext
import com.torveria.duapp.hawk.runtime.HawkRuntime
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.concurrent.locks.ReentrantReadWriteLock

@Keep
class ModuleManager internal constructor(private val context: HawkContext, private val runtime: HawkRuntime) :
    PlatformMessenger {

    companion object {
        private val TAG = "ModuleManager"

        /**
         * Shared by every ModuleManager instance; each factory gets this instance's messenger and
         * context, and a factory returning null marks that channel name as unsupported.
         */
        @JvmField
        val sRegisterChannelMap: MutableMap<String, (BinaryMessenger, HawkContext) -> Any?> =
            LinkedHashMap()

    }

    // Channel objects created so far, keyed by channel name
    private val mChannelCacheMap: MutableMap<String, Any> = LinkedHashMap()
    /**
     * Only the read lock is taken here, so several reply callbacks can run at once while still
     * excluding any holder of the write lock.
     */
    private var shellHolderLock: ReentrantReadWriteLock = ReentrantReadWriteLock()
    private val hawkMessenger: HawkMessenger = HawkMessenger()


    private val mHybridData: HybridData

    init {
        // Set before the native half exists, so the messenger can already route outgoing calls
        // back to this instance.
        hawkMessenger.platformMessenger = this
        mHybridData = initHybrid(runtime)
    }


    /**
     * Looks in the per-instance cache first, then the factory; a missing factory or a null result
     * is logged and returns null, and nothing is cached.
     */
    fun <T : AbstractReporter?> getChannel(channel: String): T? {
        var moduleChannel: Any? = mChannelCacheMap[channel]
        if (moduleChannel == null) {
            moduleChannel = sRegisterChannelMap[channel]?.invoke(hawkMessenger, context)
            if (moduleChannel == null) {
                AppLogBridge.logErrorWithTag(TAG, "不支持 $channel 类型")
                return null
            }
            mChannelCacheMap[channel] = moduleChannel
        }
        // A cached object that is not an AbstractReporter stays cached and returns null with an
        // error log on every call.
        val channelImpl = if (moduleChannel is AbstractReporter) {
            moduleChannel
        } else {
            null
        }

        if (channelImpl == null) {
            AppLogBridge.logErrorWithTag(TAG, " $channel 类型 不匹配")
        }
        // Unchecked cast: the caller's T is not verified beyond being an AbstractReporter.
        return channelImpl as T?
    }

    override fun dispatchEmptyPlatformMessage(channel: String, responseId: Int) {
        nDispatchEmptyPlatformMessage(channel, responseId)
    }

    override fun dispatchPlatformMessage(
        channel: String,
        message: ByteBuffer,
        position: Int,
        responseId: Int
    ) {
        nDispatchPlatformMessage(channel, message, position, responseId)
    }

    override fun invokePlatformMessageEmptyResponseCallback(responseId: Int) {
        shellHolderLock.readLock().lock()
        try {
            nInvokeMessageEmptyResponseCallback(responseId)
        } finally {
            shellHolderLock.readLock().unlock()
        }
    }

    override fun invokePlatformMessageResponseCallback(
        responseId: Int,
        message: ByteBuffer,
        position: Int
    ) {
        // The native side is handed the buffer itself, so a heap buffer is rejected with
        // IllegalArgumentException before the lock is taken.
        require(message.isDirect) { "Expected a direct ByteBuffer." }
        shellHolderLock.readLock().lock()
        try {
            nInvokeMessageResponseCallback(responseId, message, position)
        } finally {
            shellHolderLock.readLock().unlock()
        }
    }

    override fun cleanupMessageData(messageData: Long) {
        // Zero or negative handles are skipped, so they never reach native cleanup.
        if (messageData <= 0L) {
            return
        }
        nCleanupMessageData(messageData)
    }

    fun getMessenger(): HawkMessenger {
        return hawkMessenger
    }

    fun handleMessage(
        channel: String,
        message: ByteBuffer?,
        replyId: Int,
        messageData: Long
    ) {
        // The channel object is created so it is ready for this message; the message is still
        // dispatched if no factory exists.
        if (mChannelCacheMap[channel] == null) {
            val object1 =
                sRegisterChannelMap[channel]?.invoke(hawkMessenger, context)
            object1?.let {
                mChannelCacheMap[channel] = it
            }
        }
        AppLogBridge.logDebug(TAG, " $channel 类型的Channel已经准备好了, 可以分发message")
        val messenger = hawkMessenger
        AppLogBridge.logMessage("Received message from Dart over channel '$channel'")
        var handlerInfo: HawkMessenger.MessageHandler? = null
        var shouldBuffer = false
        synchronized(messenger.handlersLock) {
            handlerInfo = messenger.messageHandlers[channel]
            // Buffering happens only when it is enabled and no handler is registered for the
            // channel yet.
            shouldBuffer = messenger.enableBufferingIncomingMessages.get() && handlerInfo == null
            // No handler yet: keep the message until one is registered
            if (shouldBuffer) {
                if (!messenger.bufferedMessages.containsKey(channel)) {
                    messenger.bufferedMessages[channel] = LinkedList()
                }
                messenger.bufferedMessages[channel]!!.add(
                    HawkMessenger.BufferedMessage(message, messageData, replyId)
                )
            }
        }
        if (!shouldBuffer) {
            val taskQueue = handlerInfo?.taskQueue
            // With buffering off and no handler, the task is still built with a null handler.
            val task = MessageDispatchTask(messenger, handlerInfo, message, replyId, messageData)
            (taskQueue ?: messenger.platformTaskQueue).execute(task)
        }
    }

    fun handleMessageResponse(replyId: Int, reply: ByteBuffer?) {
        val messenger = hawkMessenger
        AppLogBridge.logMessage("Received message reply from JS.")
        // Removing the entry means each reply id's callback runs at most once; unknown ids are
        // ignored.
        val callback = messenger.pendingReplies.remove(replyId)
        if (callback != null) {
            try {
                AppLogBridge.logMessage("Invoking registered callback for reply from JS.")
                callback.onReply(reply)
                // Setting the limit to 0 afterward makes the direct buffer look empty to any later
                // reader.
                if (reply != null && reply.isDirect) {
                    (reply as Buffer).limit(0)
                }
            } catch (e: Exception) {
                AppLogBridge.logError("HawkMessenger", "Uncaught exception in binary message reply handler")
            } catch (e: Error) {
                val thread = Thread.currentThread()
                if (thread.uncaughtExceptionHandler == null) {
                    throw e
                }
                thread.uncaughtExceptionHandler.uncaughtException(thread, e)
            }
        }
    }

    fun release() {
        // Frees the native state made by initHybrid; the external calls below depend on that
        // state.
        mHybridData.resetNative()
    }

    private external fun initHybrid(runtime: HawkRuntime)
            : HybridData

    private external fun nDispatchEmptyPlatformMessage(
        channel: String?,
        responseId: Int
    )

    private external fun nDispatchPlatformMessage(
        channel: String?,
        message: ByteBuffer?,
        position: Int, responseId: Int
    )

    private external fun nInvokeMessageEmptyResponseCallback(responseId: Int)

    private external fun nInvokeMessageResponseCallback(
        rId: Int,
        m: ByteBuffer?,
        p: Int
    )

    private external fun nCleanupMessageData(messageData: Long)

    external fun installModuleManager(moduleManager: ModuleManager)

}
