/*
 * Turns a handler's answer into the reply bytes for one incoming call: success sends a one-element
 * JSON array, error sends [code, message, details], and notImplemented sends a null reply.
 */
package app.channel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONArray;

public final class MethodResultImpl implements MethodChannel.MethodResult {
    public final MethodChannel.IncomingMessageHandler handler;

    @NonNull
    public final BinaryMessenger.MessageReply reply;

    public MethodResultImpl(MethodChannel.IncomingMessageHandler handler, @NonNull HawkMessenger.Reply callback) {
        this.handler = handler;
        this.reply = callback;
    }

    public void success(Object result) {
        this.reply.onReply(JsonCodec.encode(new JSONArray().put(JsonValueConverter.wrap(result))));
    }

    public void error(@Nullable Object errorDetails, @NonNull String errorCode, @Nullable String errorMessage) {
        this.reply.onReply(JsonCodec.encode(new JSONArray().put(errorCode).put(JsonValueConverter.wrap(errorMessage)).put(JsonValueConverter.wrap(errorDetails))));
    }

    public void notImplemented() {
        // The null buffer carries no array at all, unlike the success and error replies.
        this.reply.onReply(null);
    }
}
