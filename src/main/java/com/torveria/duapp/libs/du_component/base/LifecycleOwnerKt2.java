/*
 * Static helpers that find the activity, fragment, liveness and resumed state behind a lifecycle
 * owner, and report errors. Owners are handled by type: Fragment, Activity and
 * RecyclerItemLifecycleOwner; any other type throws when EnvFlags.enabled is set and otherwise
 * yields null or false. findFragmentActivity resolves a context and unwraps it through
 * findActivity, while isOwnerAlive recurses into a recycler item's parent owner. reportError
 * rethrows when EnvFlags.enabled is set and otherwise hands the throwable to BM.community(),
 * rethrowing unchecked anything that fails along the way.
 */
package com.torveria.duapp.libs.du_component.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.RestrictTo;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.debug.EnvFlags;

import com.melnetec.seller.R;
import com.torveria.duapp.common.extension.ViewAliveKt;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.libs.du_component.recyclerView.CpRvItemView;
import com.torveria.duapp.libs.du_component.recyclerView.RecyclerItemLifecycleOwner;

import java.util.Map;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LifecycleOwnerKt2 {
    @Nullable
    public static final FragmentActivity findFragmentActivity(@NotNull LifecycleOwner lifecycleOwner) {
        Activity findActivity;
        // The type test is taken once and reused by the branches below.
        boolean z = lifecycleOwner instanceof RecyclerItemLifecycleOwner;
        if (z) {
            // A recycler item owner answers directly with its stored parent activity, which may be
            // null.
            return ((RecyclerItemLifecycleOwner) lifecycleOwner).parentActivity;
        }
        Context context = null;
        if (lifecycleOwner instanceof Fragment) {
            // A fragment that is not attached gives a null context, so the method then returns
            // null.
            Context context2 = ((Fragment) lifecycleOwner).getContext();
            context = context2;
        } else if (lifecycleOwner instanceof Activity) {
            context = (Activity) lifecycleOwner;
        } else if (z) {
            context = ((RecyclerItemLifecycleOwner) lifecycleOwner).view.getContext();
        } else if (EnvFlags.enabled) {
            throw new IllegalStateException("LifecycleOwner is not Activity、Fragment、ViewSelfLifeCycleOwner");
        }
        // Null unless the context unwraps to a FragmentActivity; for example, a plain Activity
        // gives null.
        return (context == null || (findActivity = findActivity(context)) == null || !(findActivity instanceof FragmentActivity)) ? null : (FragmentActivity) findActivity;
    }

    @NotNull
    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public static final ViewModelProvider.Factory getViewModelFactory(@NotNull ViewModelStoreOwner viewModelStoreOwner) {
        // Uses the owner's own default factory when it offers one, otherwise a NewInstanceFactory
        // that builds view models through their no-argument constructors.
        return viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelProviderFactory() : new ViewModelProvider.NewInstanceFactory();
    }

    public static final boolean isResumed(@NotNull LifecycleOwner lifecycleOwner) {
        // RESUMED is the highest state, so this is true only while the owner is resumed.
        return lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    public static final boolean isOwnerAlive(@NotNull LifecycleOwner lifecycleOwner) {
        if (lifecycleOwner instanceof Fragment) {
            return ViewAliveKt.isFragmentAlive((Fragment) lifecycleOwner);
        }
        if (lifecycleOwner instanceof Activity) {
            return ViewAliveKt.isActivityAlive((Activity) lifecycleOwner);
        }
        if (lifecycleOwner instanceof RecyclerItemLifecycleOwner) {
            RecyclerItemLifecycleOwner recyclerItemLifecycleOwner = (RecyclerItemLifecycleOwner) lifecycleOwner;
            LifecycleOwner lifecycleOwner2 = recyclerItemLifecycleOwner.parentLifecycleOwner;
            // A recycler item counts as alive only if it has a parent owner and that parent is
            // alive, checked recursively through nested item owners.
            if (lifecycleOwner2 != null && isOwnerAlive(lifecycleOwner2)) {
                return true;
            }
            return false;
        } else if (EnvFlags.enabled) {
            throw new IllegalStateException("LifecycleOwner is not Fragment、Activity、ViewSelfLifeCycleOwner");
        } else {
            return false;
        }
    }

    @Nullable
    public static final Fragment findFragment(@Nullable CpRvItemView cpRvItemView) {
        Fragment fragment = null;
        View view = cpRvItemView;
        // Walks up from the item view and stops at the first view whose
        // fragment_container_view_tag holds a Fragment; a null start or reaching the root gives
        // null.
        while (view != null) {
            Object tag = view.getTag(R.id.fragment_container_view_tag);
            if (tag instanceof Fragment) {
                fragment = (Fragment) tag;
            }
            if (fragment != null) {
                return fragment;
            }
            ViewParent parent = view.getParent();
            // A parent that is not a View, such as the window root, ends the walk.
            view = parent instanceof View ? (View) parent : null;
        }
        return fragment;
    }

    @Nullable
    public static final Activity findActivity(@Nullable Context context) {
        // Unwraps ContextWrapper layers through getBaseContext; for example, a ContextThemeWrapper
        // around an activity yields that activity.
        for (Context context2 = context; context2 != null; context2 = ((ContextWrapper) context2).getBaseContext()) {
            if (context2 instanceof Activity) {
                return (Activity) context2;
            }
            // A context that is neither an Activity nor a wrapper cannot lead to an activity, so
            // the search stops with null.
            if (!(context2 instanceof ContextWrapper)) {
                return null;
            }
        }
        return null;
    }

    /**
     * The extras supplier is invoked only on the reporting path, so a flagged build never calls
     * it.
     */
    public static final void reportError(@NotNull Throwable th, @NotNull String tag, @Nullable Function0<? extends Map<String, String>> function0) {
        try {
            if (EnvFlags.enabled) {
                throw th;
            }
            BM.community().reportException(tag, th, function0 != null ? function0.invoke() : null);
        } catch (Throwable th2) {
            // Whatever is caught, the original throwable under the flag or a failure from
            // reporting, leaves unchecked through sneakyThrow.
            throw sneakyThrow(th2);
        }
    }

    /**
     * Reports a view model creation failure under a fixed tag, with no extra fields.
     */
    public static void reportViewModelCreateException(IllegalStateException e) {
        reportError(e, "viewmodel_create_exception", null);
    }

    // Rethrows any throwable without declaring it, as Kotlin does.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
