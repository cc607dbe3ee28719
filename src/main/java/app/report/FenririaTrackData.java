/*
 * A mutable record of one module event, handed to FenririaTrack.reportModuleTrack. Only moduleId
 * is required, and the nullable fields are filled in as they become known. isSuccessState decides
 * both sampling and whether detail is reported. Equality and hashing look only at moduleId.
 */
package app.report;

import com.torveria.duapp.libs.fenriria.model.FenririaEntry;
import com.torveria.duapp.libs.fenriria.track.ModuleId;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FenririaTrackData {

    @Nullable
    public FenririaEntry entry;
    @Nullable
    public String entryId;
    @Nullable
    public String entryName;
    @Nullable
    public Boolean needFetchConfig;
    @Nullable
    public String detail;
    @Nullable
    public Long duration;
    @NotNull
    public final ModuleId moduleId;

    public FenririaTrackData(@NotNull ModuleId moduleId){
        this.moduleId = moduleId;
    }

    public final boolean isSuccessState() {
        ModuleId moduleId = this.moduleId;
        // INSTALL_SO counts as a success, so install events are sampled like the other successes.
        // REFLECT_ERROR and the other error ids are not sampled.
        return moduleId == ModuleId.SUCCESS || moduleId == ModuleId.CONFIG_SUCCESS || moduleId == ModuleId.PRELOAD_SUCCESS || moduleId == ModuleId.INSTALL_SO || moduleId == ModuleId.LOADRAW_SUCCESS;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FenririaTrackData)) {
            return false;
        }
        FenririaTrackData that = (FenririaTrackData)obj;
        // Two records with the same moduleId are equal even when their entries, durations or
        // details differ, so a set keeps one record per module id.
        return moduleId == that.moduleId;
    }

    @Override
    public int hashCode() {
        return moduleId.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "TrackData(moduleId=" + moduleId + ")";
    }

}
