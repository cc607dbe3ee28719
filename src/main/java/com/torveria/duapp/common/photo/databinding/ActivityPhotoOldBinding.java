package com.torveria.duapp.common.photo.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Binding for a RelativeLayout root holding a TextView and a classic ViewPager; getRoot returns
 * that root.
 */
public final class ActivityPhotoOldBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final ViewPager viewPager;

    public ActivityPhotoOldBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView2, @NonNull ViewPager viewPager2) {
        this.rootView = relativeLayout;
        this.textView = textView2;
        this.viewPager = viewPager2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
