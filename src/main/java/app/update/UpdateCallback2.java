/*
 * Receives the stages of one update check, from the offered update to its end.
 */
package app.update;

import com.torveria.duapp.libs.update.model.Update;

public interface UpdateCallback2 {
    void onStart(Update update);

    void onReady(Update update);

    void onCancel();

    void onComplete();

    void onError(Throwable throwable);

    void onDismiss();
}
