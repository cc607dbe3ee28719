package net.elvilio;

import java.net.URI;
import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WebSocketListener2 {
    void onBinaryMessage(@NotNull ByteBuffer byteBuffer);

    /**
     * The reason is nullable, so handlers must not assume text comes with the code.
     */
    void onClose(@NotNull WebSocket2 webSocket, boolean remote, int code, @Nullable String reason);

    void onClosing(@NotNull WebSocket2 webSocket);

    void onConnect(@NotNull URI uri);

    void onError(@NotNull WebSocket2 webSocket, @NotNull Exception exception);

    /**
     * Text and binary messages arrive through separate callbacks.
     */
    void onMessage(@NotNull String message);

    void onOpen(@NotNull WebSocket2 webSocket);

    /** Told when a connect attempt begins, before the socket opens. */
    default void onConnectStart(@NotNull WebSocket2 webSocket) {
    }

    /** Told when the login request goes out on an open socket. */
    default void onLoginStart(@NotNull WebSocket2 webSocket) {
    }
}
