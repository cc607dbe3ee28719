/*
 * Holds per-fragment state: the owning BaseFragment and a Handler on the main looper created at
 * construction. It also keeps a mutable loaded flag and a retry counter, which start as false and
 * zero.
 */
package ui.fragment;

import android.os.Handler;
import android.os.Looper;

import com.torveria.duapp.common.ui.BaseFragment;

import org.jetbrains.annotations.NotNull;

public final class FragmentContext {
    @NotNull
    public final BaseFragment fragment;
    public boolean hasLoaded;
    @NotNull
    public final Handler mainHandler;
    public int retryCount;

    public FragmentContext(@NotNull BaseFragment fragment) {
        this.fragment = fragment;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }
}
