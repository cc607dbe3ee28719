/*
 * Connects a named channel on a BinaryMessenger to a MethodHandler. Incoming messages are decoded
 * as JSON objects with method and args and passed to the handler with a MethodResultImpl that
 * wraps the reply; handler exceptions become an error reply. invokeMethod sends calls the other
 * way in the same JSON shape and reads no answer. Unless disabled at construction, the messenger's
 * codec is captured and passed along when the handler is registered.
 */
package app.channel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import java.nio.ByteBuffer;

import action.AppLogBridge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MethodChannel {
    public final BinaryMessenger messenger;

    public final String name;

    public final BinaryMessenger.CodecMarker codec;

    public MethodChannel(
            @NonNull BinaryMessenger messenger,
            @NonNull String name
    ) {
        // The two-argument form keeps the messenger's codec.
        this(messenger, name, Boolean.FALSE);
    }
    public MethodChannel(@NonNull BinaryMessenger messenger, @NonNull String name, @NonNull Boolean disableCodec) {
        this.messenger = messenger;
        this.name = name;
        if (disableCodec) {
            this.codec = null;
        } else {
            this.codec = messenger.getCodec();
        }
    }

    public final class IncomingMessageHandler implements BinaryMessenger.ChannelMarker {
        public final MethodHandler methodHandler;

        public IncomingMessageHandler(MethodHandler handler) {
            this.methodHandler = handler;
        }

        @UiThread
        public void onMessage(ByteBuffer message, final HawkMessenger.Reply reply) throws JSONException {
            // Decoding runs outside the try, so a malformed message throws
            // IllegalArgumentException out of onMessage and sends no reply.
            MethodCall call = methodCallCodec(message);

            try {
                this.methodHandler.onMethodCall(call, new MethodResultImpl(this, reply));
            } catch (RuntimeException | JSONException e) {
                AppLogBridge.logErrorWithTag("MethodChannel#" + name, "Failed to handle method call" + e.getMessage());
                // The error envelope has four entries: the code "error", the exception message,
                // JSON null, and the message again.
                JSONArray error = new JSONArray()
                        .put("error")
                        .put(JsonValueConverter.wrap(e.getMessage()))
                        .put(JSONObject.NULL)
                        .put(JsonValueConverter.wrap(e.getMessage()));
                // Encode the error envelope as a UTF-8 JSON string
                ByteBuffer encoded = null;
                if (error != null) {
                    Object wrapped = JsonValueConverter.wrap(error);
                    // A String result is JSON-quoted before UTF-8 encoding; anything else is
                    // encoded from its toString text.
                    if (wrapped instanceof String) {
                        encoded = StringCodec.encode(JSONObject.quote((String) wrapped));
                    } else {
                        encoded = StringCodec.encode(wrapped.toString());
                    }
                }
                reply.onReply(encoded);
            }
        }
        private MethodCall methodCallCodec(ByteBuffer message) {
            try {
                Object json = JsonCodec.decode(message);
                if (json instanceof JSONObject) {
                    final JSONObject map = (JSONObject) json;

                    // A missing method key makes get throw JSONException, which surfaces as
                    // "Invalid JSON"; a non-string method gives "Invalid method call".
                    final Object methodName = map.get("method");
                    final Object args = map.opt("args");
                    if (methodName instanceof String) {
                        // Both a JSON null and an absent args entry reach the handler as null.
                        return new MethodCall((String) methodName, args == JSONObject.NULL ? null : args);
                    }
                }
                throw new IllegalArgumentException("Invalid method call: " + json);
            } catch (JSONException e) {
                throw new IllegalArgumentException("Invalid JSON", e);
            }
        }
    }

    public final class EmptyStreamHandler implements BinaryMessenger.MessageReply {
        public EmptyStreamHandler() {
        }

        /** The reply to a sent message is not read. */
        @Override
        public void onReply(@Nullable ByteBuffer reply) {
        }
    }

    public interface MethodResult {
    }


    public interface MethodHandler {
        @UiThread
        void onMethodCall(@NonNull MethodCall call, @NonNull MethodResultImpl result) throws JSONException;
    }

    @UiThread
    public void setMethodCallHandler(@Nullable MethodHandler handler) {
        // A null handler is passed on as null; which overload runs depends on whether the codec
        // was disabled at construction.
        if (this.codec != null) {
            this.messenger.setMessageHandler(this.name, handler == null ? null : new MethodChannel.IncomingMessageHandler(handler), this.codec);
        } else {
            this.messenger.setMessageHandler(this.name, handler == null ? null : new MethodChannel.IncomingMessageHandler(handler));
        }

    }
    /**
     * Arguments come before the method name; the message is {"method": method, "args": arguments},
     * and a JSONException is rethrown as IllegalArgumentException.
     */
    public void invokeMethod(@Nullable Object arguments, @NonNull String method) {
        ByteBuffer message = null;
        try {
            JSONObject jsonMessage = new JSONObject();
            jsonMessage.put("method", method);
            jsonMessage.put("args", JsonValueConverter.wrap(arguments));
            message = JsonCodec.encode(jsonMessage);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
        // The null callback means any reply from the other side is not delivered here.
        this.messenger.send(name, message, null);
    }

}
