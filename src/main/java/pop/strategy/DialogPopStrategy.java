/*
 * Handles pop-ups whose host is a platform Dialog: a pop-up may show only while the dialog is
 * showing, and dismissal is reported through DialogDismissListener.
 */
package pop.strategy;

import android.app.Dialog;

import com.torveria.duapp.common.pop.manager.PopDismissHelper;
import com.torveria.duapp.common.pop.manager.PopHolder;
import com.torveria.duapp.common.pop.manager.PopStrategyProvider;

import org.jetbrains.annotations.NotNull;

/**
 * 系统原生 Dialog 的弹窗策略
 */
public final class DialogPopStrategy extends PopStrategy {

    public DialogPopStrategy(PopStrategyProvider host) {
        super(host);
    }

    @Override
    public boolean canShow(@NotNull PopHolder hookHolder) {
        if (host instanceof Dialog) {
            return ((Dialog) host).isShowing();
        }
        return false;
    }

    @Override
    public void show(@NotNull PopDismissHelper callback) {
        // setOnDismissListener replaces any listener the dialog already had, so a later show call
        // takes over from earlier ones.
        if (host instanceof Dialog) {

            ((Dialog) host).setOnDismissListener(new DialogDismissListener(callback,this));

        }
    }
}
