package app.log;

import android.app.Activity;

import androidx.annotation.NonNull;

public interface ActivityCallback {
    /**
     * Both the activity and the event name are declared non-null.
     */
    void onActivity(@NonNull Activity activity, @NonNull String eventName);
}
