package com.torveria.duapp.common.utils.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds no view fields. getRoot returns null for this binding.
 */
public final class DialogTextTooBinding implements ViewBinding {

    @Override
    public final @NonNull
    View getRoot() {
        return null;
    }
}
