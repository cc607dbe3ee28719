package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The root is typed as a plain View, so callers get no layout-specific API.
 */
public final class ViewShelfSearchBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatTextView searchText;

    /**
     * Both arguments are stored as given.
     */
    public ViewShelfSearchBinding(@NonNull View rootView, @NonNull AppCompatTextView searchText) {
        this.rootView = rootView;
        this.searchText = searchText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
