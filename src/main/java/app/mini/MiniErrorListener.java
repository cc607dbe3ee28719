/*
 * Declares two host callbacks: one for a changed MiniKey, and one for a MiniError whose Throwable
 * may be null.
 */
package app.mini;

import com.torveria.duapp.modules.rn.models.MiniKey;
import com.torveria.duapp.modules.rn.utils.MiniError;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 小程序错误异常信息解析交由宿主处理
 */
public interface MiniErrorListener {
    void onKeyChanged(@NotNull MiniKey key);
    void onError(@NotNull MiniError miniError, @Nullable Throwable throwable);
}
