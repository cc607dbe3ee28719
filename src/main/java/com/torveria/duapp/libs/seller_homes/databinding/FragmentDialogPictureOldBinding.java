package com.torveria.duapp.libs.seller_homes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds the root, the title text and the ViewPager2 of the picture dialog fragment.
 */
public final class FragmentDialogPictureOldBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ViewPager2 viewPager;

    public FragmentDialogPictureOldBinding(@NonNull ConstraintLayout rootLayout,
                                           @NonNull TextView titleText,
                                           @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // The ConstraintLayout passed first is the root.
        return this.rootLayout;
    }
}
