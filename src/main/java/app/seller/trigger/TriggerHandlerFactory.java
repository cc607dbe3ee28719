/*
 * Picks a TriggerHandler for a trigger result and its tracking params, and may return null when it
 * has none.
 */
package app.seller.trigger;

import app.qsn.track.QsnTrackParams;
import com.torveria.duapp.modules.qsn_common.model.QsnTriggerResultModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TriggerHandlerFactory {
   @Nullable
   TriggerHandler<?> createHandler(@NotNull QsnTrackParams params, @NotNull QsnTriggerResultModel result);
}
