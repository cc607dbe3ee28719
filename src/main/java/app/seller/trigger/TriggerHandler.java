/*
 * Contract for handling one kind of trigger result. The handle method is a Kotlin suspend function
 * seen from Java, so it takes a Continuation. TriggerRequest.release calls onDestroy.
 */
package app.seller.trigger;

import com.torveria.duapp.modules.qsn_common.model.QsnTriggerResultItemModel;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TriggerHandler<T extends QsnTriggerResultItemModel> {
   @Nullable
   Object handle(@NotNull TriggerRequest request, @NotNull T result, @NotNull Continuation<? super TriggerState> continuation);

   void onDestroy();
}
