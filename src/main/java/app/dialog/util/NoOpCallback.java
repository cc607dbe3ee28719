/*
 * An UpdateCallback2 whose every method does nothing. UpdateConfig hands it out when its config
 * has no callback, so callers need no null check.
 */
package app.dialog.util;

import com.torveria.duapp.libs.update.model.Update;

import app.update.UpdateCallback2;

public final class NoOpCallback implements UpdateCallback2 {

    @Override
    public final void onStart(Update update) {

    }

    @Override
    public final void onReady(Update update) {

    }

    @Override
    public final void onCancel() {

    }

    @Override
    public final void onComplete() {

    }

    @Override
    public final void onError(Throwable t) {

    }

    @Override
    public final void onDismiss() {

    }
}
