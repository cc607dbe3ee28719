/*
 * Update prompter base that only records the update and config, and on dismiss passes both to the
 * update manager to handle. showUpdate and bindUpdateInfo must run before dismiss, and
 * bindUpdateInfo needs a non-null config. All methods are final, so subclasses cannot supply a
 * dialog fragment.
 */
package app.update;

import androidx.fragment.app.DialogFragment;

import app.dialog.util.UpdateConfig;
import app.update2.UpdatePrompter;

import com.torveria.duapp.libs.update.model.Update;

abstract public class AbstractDialogUpdateHandler implements UpdatePrompter {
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
    public final DialogFragment getDialogFragment() {
        return null;
    }
}
