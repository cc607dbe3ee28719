/*
 * ViewBinding implementation with a single method; getRoot returns null rather than an inflated
 * view.
 */
package com.torveria.duapp.modules.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentDuwebLayoutBinding implements ViewBinding {
    @Override
    @NonNull
    public final View getRoot()
    {
        return null;
    }
}
