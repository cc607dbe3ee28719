/*
 * Navigator for the new mini runtime: it builds the main fragment with the options in its
 * arguments, or opens an activity class chosen by the translucent flag through the injected
 * launcher.
 */
package com.torveria.duapp.modules.rn.newruntime;

import android.content.Context;
import android.os.Bundle;

import com.torveria.duapp.modules.rn.models.MiniOption;
import com.torveria.duapp.modules.rn.newruntime.container.NewMiniReactActivity;
import com.torveria.duapp.modules.rn.newruntime.container.NewMiniReactMainFragment;

import app.minirn.MiniNavigator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NewMiniRuntimeLauncher implements MiniNavigator {

    public NewMiniRuntimeLauncher(@NotNull MiniActivityLauncher imp) {
        this.launcher = imp;
    }

    @NotNull
    @Override
    public final NewMiniReactMainFragment createFragment(@NotNull MiniOption options) {
        NewMiniReactMainFragment fragment = new NewMiniReactMainFragment();
        Bundle bundle = new Bundle();
        // Stored under the key "mini_options"; code reading the fragment's arguments must use the
        // same key.
        bundle.putParcelable("mini_options", options);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final void open(@Nullable Context context, @NotNull MiniOption option) {
        // Translucent options get the translucent activity; all others get the standard one.
        Class activityClass = option.isTranslucent() ?
                NewMiniReactActivity.NewMiniUITranslucentReactActivity.class :
                NewMiniReactActivity.NewMiniUIXReactActivity.class;

        // The context may be null here and is passed on as is to the launcher.
        launcher.launch(context, option, activityClass);
    }

    @NotNull
    public final MiniActivityLauncher launcher;
}
