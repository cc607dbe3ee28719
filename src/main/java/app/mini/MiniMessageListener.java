/*
 * Receives each message as a non-null key plus a Bundle of arguments.
 */
package app.mini;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

/**
 * 小程序消息通知监听
 */
public interface MiniMessageListener {
    void handleMessage(@NotNull String key, @NotNull Bundle args);
}
