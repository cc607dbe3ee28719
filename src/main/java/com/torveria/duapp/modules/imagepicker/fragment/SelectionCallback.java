package com.torveria.duapp.modules.imagepicker.fragment;

import android.view.View;

/**
 * The preview pages' tap listener: a tap on an image shows or hides the preview's top group
 * (close, complete) and bottom group (check) together.
 */
public final class SelectionCallback {
    public final ImagePickerPreViewFragment fragment;

    public SelectionCallback(ImagePickerPreViewFragment fragment) {
        this.fragment = fragment;
    }

    public final void onBarsVisibilityChanged(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        if (fragment.topGroup != null) {
            fragment.topGroup.setVisibility(visibility);
        }
        if (fragment.bottomGroup != null) {
            fragment.bottomGroup.setVisibility(visibility);
        }
    }
}
