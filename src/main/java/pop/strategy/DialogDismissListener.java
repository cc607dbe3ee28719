/*
 * Bridges a dialog's dismiss event to the pop-up manager: onDismiss ignores which dialog fired and
 * calls the stored callback's onDismiss each time it runs.
 */
package pop.strategy;

import android.content.DialogInterface;

import com.torveria.duapp.common.pop.manager.PopDismissHelper;
import com.torveria.duapp.common.pop.manager.PopStrategyProvider;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final PopDismissHelper callback;

    public final DialogPopStrategy strategy;

    public DialogDismissListener(PopDismissHelper callback, DialogPopStrategy strategy) {
        this.callback = callback;
        this.strategy = strategy;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        PopStrategyProvider host = strategy.host;
        callback.onDismiss();
    }
}
