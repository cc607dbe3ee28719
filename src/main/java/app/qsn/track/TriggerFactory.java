/*
 * Picks a handler for one server trigger in a given scene. A null return leaves the trigger
 * without a handler.
 */
package app.qsn.track;

import com.torveria.duapp.modules.qsn_common.model.QsnTriggerResultModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TriggerFactory {

    @Nullable
    TriggerHandler<?> createHandler(
            @NotNull QsnTrackParams sceneInfo,
            @NotNull QsnTriggerResultModel trigger
    );
}
