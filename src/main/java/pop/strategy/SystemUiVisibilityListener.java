/*
 * Treats certain system UI visibility values on a view as a pop-up dismissal and forwards them to
 * the stored callback.
 */
package pop.strategy;

import android.view.View;

import com.torveria.duapp.common.pop.manager.PopDismissHelper;
import com.torveria.duapp.common.pop.manager.PopStrategyProvider;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {

    public final PopDismissHelper callback;

    public final ViewPopStrategy strategy;

    public SystemUiVisibilityListener(PopDismissHelper callback, ViewPopStrategy strategy) {
        this.callback = callback;
        this.strategy = strategy;
    }

    /**
     * The match is exact, so a combined value such as 4|2 = 6 does not notify, and each matching
     * change calls onDismiss again.
     */
    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        // 仅在可见性值恰为 4 或 8 时通知关闭
        if (visibility == 4 || visibility == 8) {
            PopStrategyProvider host = strategy.host;
            callback.onDismiss();
        }
    }


}
