/*
 * Sends messages on named channels, either with a ByteBuffer payload or empty, and delivers full
 * or empty responses by int reply id; only cleanupMessageData takes a long id.
 */
package action;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public interface PlatformMessenger {

    void dispatchPlatformMessage(@NotNull String channel, @NotNull ByteBuffer message,
                                 int messageId, int replyId);

    void dispatchEmptyPlatformMessage(@NotNull String channel, int replyId);

    void cleanupMessageData(long messageId);

    void invokePlatformMessageEmptyResponseCallback(int replyId);

    void invokePlatformMessageResponseCallback(int responseId, @NotNull ByteBuffer response
            , int replyId);
}
