/*
 * Defines the contract for handling one kind of server trigger item. handle is a Kotlin suspend
 * function seen from Java: it takes a continuation and returns either the result or the suspension
 * marker. TriggerSession.dispose calls onDestroy.
 */
package app.qsn.track;

import com.torveria.duapp.modules.qsn_common.model.QsnTriggerResultItemModel;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 处理来自 QSN 服务端的触发器
 */
public interface TriggerHandler<T extends QsnTriggerResultItemModel> {

    /**
     * 在给定的 TriggerSession 中处理触发器，挂起直到得到 TriggerResult
     */
    @Nullable
    Object handle(
            @NotNull TriggerSession scope,
            @NotNull T trigger,
            @NotNull Continuation<? super TriggerResult> continuation
    );

    void onDestroy();
}
