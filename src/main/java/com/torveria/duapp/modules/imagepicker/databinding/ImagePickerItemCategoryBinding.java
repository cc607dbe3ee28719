/*
 * Carries no bound views; its only member is the getRoot override that the ViewBinding interface
 * requires.
 */
package com.torveria.duapp.modules.imagepicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ImagePickerItemCategoryBinding implements ViewBinding {
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return null;
    }
}
