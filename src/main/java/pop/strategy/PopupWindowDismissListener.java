/*
 * Forwards each PopupWindow dismissal to the stored PopDismissHelper; PopupWindowPopStrategy
 * installs it in show.
 */
package pop.strategy;

import android.widget.PopupWindow;

import com.torveria.duapp.common.pop.manager.PopDismissHelper;
import com.torveria.duapp.common.pop.manager.PopStrategyProvider;

public final class PopupWindowDismissListener implements PopupWindow.OnDismissListener {

    public final PopDismissHelper callback;

    public final PopupWindowPopStrategy strategy;

    public PopupWindowDismissListener(PopDismissHelper callback, PopupWindowPopStrategy strategy) {
        this.callback = callback;
        this.strategy = strategy;
    }

    @Override
    public final void onDismiss() {
        PopStrategyProvider host = strategy.host;
        callback.onDismiss();
    }
}
