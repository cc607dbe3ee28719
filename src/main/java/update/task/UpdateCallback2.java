package update.task;

import com.torveria.duapp.libs.update.model.Update;

import java.nio.ByteBuffer;

import profiler.filter.NameFilter;

/**
 * Receives the events of an update task and answers the update, silent-mode and Wi-Fi-only
 * questions.
 */
public abstract class UpdateCallback2 {

    public UpdateCallback2() {
    }

    public abstract void onTaskCreated(NameFilter nameFilter);

    public abstract void onDataReceived(ByteBuffer byteBuffer);

    public abstract void onMessage(String str);

    public abstract void onError(Exception exception);

    public abstract void onInstallStatus(int i, String str, boolean z);

    public abstract void onDownloadStatus(int i, String str, boolean z);

    public abstract boolean shouldUpdate(Update update);

    public abstract boolean isSilentMode();

    public abstract boolean isWifiOnly();

    /**
     * The int argument is ignored, so this leaves the instance in the same state as the
     * no-argument constructor.
     */
    public UpdateCallback2(int i) {
    }
}
