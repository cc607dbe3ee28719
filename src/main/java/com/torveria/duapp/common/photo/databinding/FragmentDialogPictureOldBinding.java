package com.torveria.duapp.common.photo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Same shape as ActivityPhotoOldBinding, but with a ConstraintLayout root and a ViewPager2 in
 * place of ViewPager.
 */
public final class FragmentDialogPictureOldBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final ViewPager2 viewPager;

    public FragmentDialogPictureOldBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView2, @NonNull ViewPager2 viewPager2) {
        this.rootView = constraintLayout;
        this.textView = textView2;
        this.viewPager = viewPager2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
