package update.task;

import com.torveria.duapp.libs.update.model.Update;

/**
 * The update strategy: answers whether the user is asked about an update (shouldUpdate; false
 * downloads it at once), whether a download runs without the download notifier (isSilentMode), and
 * whether it waits for Wi-Fi (isWifiOnly).
 */
public abstract class UpdateCallback2 {

    public UpdateCallback2() {
    }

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
