/*
 * Decides whether a pop-up tied to an AppCompatActivity host may show. canShow is true only when
 * the host is an AppCompatActivity that ViewAliveKt reports alive and whose lifecycle has reached
 * at least CREATED; any other host yields false. show registers a lifecycle observer holding the
 * dismiss callback and this strategy, and does nothing for other hosts.
 */
package pop.strategy;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.torveria.duapp.common.extension.ViewAliveKt;
import com.torveria.duapp.common.pop.manager.PopDismissHelper;
import com.torveria.duapp.common.pop.manager.PopHolder;
import com.torveria.duapp.common.pop.manager.PopStrategyProvider;
import com.torveria.duapp.common.pop.strategy.ActivityPopStrategy$setOnDismissListener$1;

import org.jetbrains.annotations.NotNull;

public final class ActivityPopStrategy extends PopStrategy {

    public ActivityPopStrategy(PopStrategyProvider host) {
        super(host);
    }

    @Override
    public boolean canShow(@NotNull PopHolder hookHolder) {
        if (host instanceof AppCompatActivity){
            return ViewAliveKt.isActivityAlive((Activity) host)&&
                    ((AppCompatActivity) host).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED);
        }

        return false;
    }

    @Override
    public void show(@NotNull PopDismissHelper callback) {
        // Each call adds a new observer instance, so calling show twice registers two.
        if (host instanceof AppCompatActivity){
            ((AppCompatActivity) host).getLifecycle().addObserver(
                    new ActivityPopStrategy$setOnDismissListener$1(
                            callback,
                            this
                    )
            );
        }
    }
}
