/*
 * Measures how long each selected entry takes to become available and reports it through
 * FenririaTrack.reportResourceLoad. onItemSelected moves a forward-only index and either reports a
 * local hit at once with zero cost or starts a timer. onDownloadFinished then reports the elapsed
 * uptime for that index as a download success or failure and clears the timer, so a second finish
 * call reports nothing.
 */
package app.report;

import android.os.SystemClock;

import com.torveria.duapp.libs.fenriria.model.FenririaEntry;
import com.torveria.duapp.libs.fenriria.track.FenririaTrack.ResSource;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class FenririaLoadTimer {

    @NotNull
    public final List<FenririaEntry> entries;
    /**
     * Starts at -1, before any selection; after that only strictly larger indices are accepted.
     */
    public int currentIndex;
    /**
     * Zero means no download is being timed.
     */
    public long startTime;
    
    public FenririaLoadTimer(@NotNull ArrayList<FenririaEntry> entries){
        this.entries = entries;
        this.currentIndex = -1;
    }

    public final void onDownloadFinished(boolean isSuccess){
        int currentIndex = this.currentIndex;
        long l = startTime;
        FenririaEntry entry;
        if (currentIndex >= 0 && l != 0L) {
            startTime = 0L;
            // getOrNull gives null for an index past the list, and then nothing is reported.
            entry = CollectionsKt.getOrNull(this.entries, currentIndex);
            if (entry != null) {
                FenririaTrack.reportResourceLoad(entry.getId(), entry.getMd5(), entry.getName(),
                    isSuccess ? ResSource.DOWNLOAD_SUCCESS : ResSource.DOWNLOAD_FAILED, SystemClock.uptimeMillis() - l);
            }
        }
    }

    public final void onItemSelected(int index, boolean isDownload){
        FenririaEntry entry;
        // Selecting 2 and then 1 leaves the index at 2 and reports nothing.
        if (index <= currentIndex) {
            return;
        }
        currentIndex = index;
        if (isDownload) {
            startTime = SystemClock.uptimeMillis();
        } else {
            startTime = 0L;
            entry = CollectionsKt.getOrNull(this.entries, index);
            if (entry != null) {
                FenririaTrack.reportResourceLoad(entry.getId(), entry.getMd5(), entry.getName(), ResSource.LOCAL, 0L);
            }
        }
    }

}
