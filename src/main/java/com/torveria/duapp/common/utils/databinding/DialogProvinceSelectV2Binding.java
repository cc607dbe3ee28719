package com.torveria.duapp.common.utils.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.torveria.duapp.common.widget.PlaceholderLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;

/**
 * Binding for the province selection dialog. getRoot returns rootView, a ShapeLinearLayout.
 */
public final class DialogProvinceSelectV2Binding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final PlaceholderLayout placeholderLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Parameter order matches field order. All five must be non-null.
     */
    public DialogProvinceSelectV2Binding(@NonNull final ShapeLinearLayout rootView,
                                         @NonNull final PlaceholderLayout placeholderLayout,
                                         @NonNull final TabLayout tabLayout,
                                         @NonNull final TextView titleView,
                                         @NonNull final ViewPager2 viewPager) {
        this.rootView = rootView;
        this.placeholderLayout = placeholderLayout;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.viewPager = viewPager;
    }

    @Override
    public final @NonNull
    View getRoot() {
        return rootView;
    }
}
