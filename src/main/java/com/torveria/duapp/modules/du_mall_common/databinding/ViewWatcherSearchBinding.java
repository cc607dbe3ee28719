/*
 * Implements ViewBinding with no views; getRoot throws a NullPointerException on each call, as
 * throw null does.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewWatcherSearchBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        throw null;
    }
}
