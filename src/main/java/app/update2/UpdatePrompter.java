/*
 * Contract for the update prompt UI: it builds a Dialog for an activity or exposes a
 * DialogFragment, binds config, shows update details and dismisses.
 */
package app.update2;

import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.DialogFragment;

import app.dialog.util.UpdateConfig;

import com.torveria.duapp.libs.update.model.Update;

public interface UpdatePrompter {

    Dialog createDialog(Activity activity);

    DialogFragment getDialogFragment();

    void dismiss();

    void bindUpdateInfo(UpdateConfig updateConfig);

    void showUpdate(Update update);
}
