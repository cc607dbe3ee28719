/*
 * A view binding whose getRoot returns null, so callers get no root view from it.
 */
package com.torveria.duapp.common.base.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CoreCommonActivityListBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
