/*
 * Walks a throwable and then each of its causes in turn. It returns true at the first link that is
 * a CancellationException or whose message contains "Canceled", and false once the chain runs out.
 */
package app.tracking2;

import java.util.concurrent.CancellationException;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

/** 取消异常判断工具 */
public final class CancellationUtils {
    /**
     * 判断异常或其因果链（cause chain）中是否存在取消异常
     */
    public static boolean isCancellation(@NotNull Throwable e) {
        Throwable current = e;

        while (current != null) {
            // 1. 取消异常（CancellationException）及其子类
            if (current instanceof CancellationException) {
                return true;
            }

            // 2. 消息与"Canceled"匹配
            String message = current.getMessage();
            if (message != null && !StringsKt.isBlank(message)) {
                // The match is a case-insensitive substring test, so "Request was canceled" and
                // "CANCELED" both count.
                if (StringsKt.contains(message, "Canceled", true)) {
                    return true;
                }
            }

            // 3. 遍历因果链，防止嵌套包装导致漏判
            current = current.getCause();
        }

        return false;
    }
}
