/*
 * An UpdateView that neither shows nor binds anything; UpdateConfig.getView returns it.
 */
package app.dialog.util;

import com.torveria.duapp.libs.update.model.Update;

import app.update.UpdateView;

public final class NoOpListener implements UpdateView {
    @Override
    public final void show() {
    }

    @Override
    public final void bindUpdate(Update update) {
    }
}
