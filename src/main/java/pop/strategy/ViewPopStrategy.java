/*
 * Handles pop-ups hosted in a View: showing is allowed only while the view is VISIBLE, so
 * INVISIBLE or GONE gives false, and show installs SystemUiVisibilityListener to detect dismissal.
 */
package pop.strategy;

import android.view.View;

import com.torveria.duapp.common.pop.manager.PopDismissHelper;
import com.torveria.duapp.common.pop.manager.PopHolder;
import com.torveria.duapp.common.pop.manager.PopStrategyProvider;

import org.jetbrains.annotations.NotNull;

public final class ViewPopStrategy extends PopStrategy {

    public ViewPopStrategy(PopStrategyProvider host) {
        super(host);
    }

    @Override
    public boolean canShow(@NotNull PopHolder hookHolder) {
        return host instanceof View && ((View) host).getVisibility() == View.VISIBLE;

    }

    @Override
    public void show(@NotNull PopDismissHelper callback) {
        // This replaces any system UI visibility listener already on the view.
        if (host instanceof View) {
            ((View) host).setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(callback,this));
        }
    }
}
