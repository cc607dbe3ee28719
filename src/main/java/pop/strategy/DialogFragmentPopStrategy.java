/*
 * Decides whether a pop-up hosted by a DialogFragment may show. canShow requires a DialogFragment
 * host that ViewAliveKt.isFragmentAlive accepts and whose lifecycle state is at least CREATED;
 * otherwise it returns false. show attaches an observer carrying the dismiss callback and this
 * strategy to the fragment's own lifecycle, not its view's.
 */
package pop.strategy;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.torveria.duapp.common.extension.ViewAliveKt;
import com.torveria.duapp.common.pop.manager.PopDismissHelper;
import com.torveria.duapp.common.pop.manager.PopHolder;
import com.torveria.duapp.common.pop.manager.PopStrategyProvider;
import com.torveria.duapp.common.pop.strategy.DialogFragmentPopStrategy$setOnDismissListener$1;

import org.jetbrains.annotations.NotNull;

public final class DialogFragmentPopStrategy extends PopStrategy {

    public DialogFragmentPopStrategy(PopStrategyProvider host) {
        super(host);
    }

    @Override
    public boolean canShow(@NotNull PopHolder hookHolder) {
        if (host instanceof DialogFragment){
            return ViewAliveKt.isFragmentAlive((Fragment) host)&&
                    ((DialogFragment) host).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED);
        }
        return false;
    }

    @Override
    public void show(@NotNull PopDismissHelper callback) {
        // Each call adds another observer; other host types are left untouched.
        if (host instanceof DialogFragment){
            ((DialogFragment) host).getLifecycle().addObserver(
                    new DialogFragmentPopStrategy$setOnDismissListener$1(
                            callback,
                            this
                    )
            );
        }
    }

    }
