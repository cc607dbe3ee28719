/*
 * ViewBinding with no bound views; getRoot returns null.
 */
package com.torveria.duapp.common.photo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentPictureOldBinding implements ViewBinding {
    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }
}
