/*
 * Lets a pop-up show only while its PopupWindow host is showing, and reports the window's
 * dismissal through PopupWindowDismissListener; other hosts get false and no listener.
 */
package pop.strategy;

import android.widget.PopupWindow;

import com.torveria.duapp.common.pop.manager.PopDismissHelper;
import com.torveria.duapp.common.pop.manager.PopHolder;
import com.torveria.duapp.common.pop.manager.PopStrategyProvider;

import org.jetbrains.annotations.NotNull;

public  final class PopupWindowPopStrategy extends PopStrategy {

    public PopupWindowPopStrategy(PopStrategyProvider host) {
        super(host);
    }

    @Override
    public boolean canShow(@NotNull PopHolder hookHolder) {
        if (host instanceof PopupWindow) {
            return ((PopupWindow) host).isShowing();
        }
        return false;
    }

    @Override
    public void show(@NotNull PopDismissHelper callback) {
        // Replaces any dismiss listener already set on the window.
        if (host instanceof PopupWindow) {
            ((PopupWindow) host).setOnDismissListener(new PopupWindowDismissListener(callback,this));
        }
    }

}
