package app.channel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import action.AppLogBridge;
import action.PlatformMessenger;

/**
 * The messenger between the hawk engine and the app's channels: keeps the handler of each channel,
 * runs incoming messages on it (buffering them while no handler is set and buffering is on), sends
 * messages to the engine through the platform messenger and hands the engine's replies to their
 * callbacks.
 */
public final class HawkMessenger implements BinaryMessenger {
    /** The engine side (ModuleManager). */
    @Nullable
    public PlatformMessenger platformMessenger;
    public final Object handlersLock = new Object();
    public final HashMap<String, MessageHandler> messageHandlers = new HashMap<>();
    public final AtomicBoolean enableBufferingIncomingMessages = new AtomicBoolean(false);
    public final HashMap<String, List<BufferedMessage>> bufferedMessages = new HashMap<>();
    public final TaskExecutor platformTaskQueue = new MainThreadExecutor();
    public final HashMap<Integer, BinaryMessenger.MessageReply> pendingReplies = new HashMap<>();
    private final MessageCodec codec = new MessageCodec() {
    };
    private int nextReplyId = 1;

    /** Runs a dispatch task (MainThreadExecutor: on the main thread). */
    public interface TaskExecutor {
        void execute(@NonNull MessageDispatchTask task);
    }

    /** A unit of work that DispatchRunnable runs. */
    public interface DispatchTask {
        void dispatch();
    }

    /** The answer to one incoming message. */
    public interface Reply extends BinaryMessenger.MessageReply {
    }

    /** The codec marker that MethodChannel takes from its messenger. */
    public interface MessageCodec extends BinaryMessenger.CodecMarker {
    }

    /** A channel's handler and the queue it runs on (null: the platform queue). */
    public static final class MessageHandler {
        @NonNull
        public final MethodChannel.IncomingMessageHandler handler;
        @Nullable
        public final TaskExecutor taskQueue;

        public MessageHandler(@NonNull MethodChannel.IncomingMessageHandler handler, @Nullable TaskExecutor taskQueue) {
            this.handler = handler;
            this.taskQueue = taskQueue;
        }
    }

    /** A message that arrived before its channel had a handler. */
    public static final class BufferedMessage {
        @Nullable
        public final ByteBuffer message;
        public final long messageData;
        public final int replyId;

        public BufferedMessage(@Nullable ByteBuffer message, long messageData, int replyId) {
            this.message = message;
            this.messageData = messageData;
            this.replyId = replyId;
        }
    }

    /**
     * Runs message on handler and answers replyId through the platform messenger; without a
     * handler, or when the handler throws, the answer is empty.
     */
    public void handleMessage(@Nullable MessageHandler handler, @Nullable ByteBuffer message, final int replyId) {
        if (handler == null) {
            invokeEmptyResponse(replyId);
            return;
        }
        try {
            handler.handler.onMessage(message, reply -> {
                PlatformMessenger engine = platformMessenger;
                if (engine == null) {
                    return;
                }
                if (reply == null) {
                    engine.invokePlatformMessageEmptyResponseCallback(replyId);
                } else {
                    // The engine reads direct buffers only.
                    ByteBuffer direct = reply.isDirect() ? reply : ByteBuffer.allocateDirect(reply.remaining()).put(reply.duplicate());
                    engine.invokePlatformMessageResponseCallback(replyId, direct, direct.position());
                }
            });
        } catch (Exception e) {
            AppLogBridge.logError("HawkMessenger", "Uncaught exception in binary message listener: " + e.getMessage());
            invokeEmptyResponse(replyId);
        }
    }

    private void invokeEmptyResponse(int replyId) {
        PlatformMessenger engine = platformMessenger;
        if (engine != null) {
            engine.invokePlatformMessageEmptyResponseCallback(replyId);
        }
    }

    @Override
    public void send(@NonNull String channel, @Nullable ByteBuffer message, @Nullable MethodChannel.EmptyStreamHandler callback) {
        int replyId = 0;
        if (callback != null) {
            synchronized (pendingReplies) {
                replyId = nextReplyId++;
                pendingReplies.put(replyId, callback);
            }
        }
        PlatformMessenger engine = platformMessenger;
        if (engine == null) {
            return;
        }
        if (message == null) {
            engine.dispatchEmptyPlatformMessage(channel, replyId);
        } else {
            engine.dispatchPlatformMessage(channel, message, message.position(), replyId);
        }
    }

    /** Sends message on the business channel without a reply. */
    @Override
    public void dispatchMessage(@Nullable ByteBuffer message) {
        send("business", message, null);
    }

    @Override
    public void setMessageHandler(@NonNull String channel, @Nullable MethodChannel.IncomingMessageHandler handler) {
        setMessageHandler(channel, handler, null);
    }

    /**
     * Sets (or, with null, removes) the channel's handler; messages buffered for the channel run
     * on it right away.
     */
    @Override
    public void setMessageHandler(@NonNull String channel, @Nullable MethodChannel.IncomingMessageHandler handler,
            @Nullable BinaryMessenger.CodecMarker codecMarker) {
        List<BufferedMessage> buffered;
        MessageHandler info = handler == null ? null : new MessageHandler(handler, null);
        synchronized (handlersLock) {
            if (info == null) {
                messageHandlers.remove(channel);
                return;
            }
            messageHandlers.put(channel, info);
            buffered = bufferedMessages.remove(channel);
        }
        if (buffered != null) {
            for (BufferedMessage item : buffered) {
                platformTaskQueue.execute(new MessageDispatchTask(this, info, item.message, item.replyId, item.messageData));
            }
        }
    }

    @Override
    public MessageCodec getCodec() {
        return codec;
    }
}
