/*
 * Holds the system-update screen's LinearLayout root and its placeholder layout. Only a
 * constructor and getRoot exist, so the caller finds the placeholder and passes both views in.
 */
package com.torveria.duapp.modules.financialstagesdk.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.base.core.BasePlaceholderLayout;

public final class ActivitySystemUpdateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final BasePlaceholderLayout placeholderLayout;

    public ActivitySystemUpdateBinding(@NonNull LinearLayout rootLayout,
            @NonNull BasePlaceholderLayout placeholderLayout) {
        this.rootLayout = rootLayout;
        this.placeholderLayout = placeholderLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
