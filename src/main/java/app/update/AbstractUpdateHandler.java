/*
 * Same recording prompter base as the dialog variant: it stores the update and config, and dismiss
 * forwards both to the update manager. Unlike that variant, getDialogFragment is not final, so a
 * subclass may return a fragment instead of null.
 */
package app.update;

import androidx.fragment.app.DialogFragment;

import app.dialog.util.UpdateConfig;
import app.update2.UpdatePrompter;

import com.torveria.duapp.libs.update.model.Update;

abstract public class AbstractUpdateHandler implements UpdatePrompter {
    public Update update;
    public UpdateConfig config;
    public UpdateCallback2 listener;


    @Override
    public final void showUpdate(Update update) {
        this.update = update;
    }

    @Override
    public final void bindUpdateInfo(UpdateConfig config) {
        this.config = config;
        this.listener = config.getCallback();
    }

    @Override
    public final void dismiss() {
        UpdateManager.getInstance().handleUpdate(update, config);
    }

    @Override
    public DialogFragment getDialogFragment() {
        return null;
    }
}
