/*
 * Binds the picture dialog layout, which has a position text above a ViewPager2 of pictures.
 * inflate builds fragment_dialog_picture_old, adds it to the parent only when asked and a parent
 * exists, then calls bind. bind casts the root to ConstraintLayout and finds both children by id.
 * getRoot returns that root.
 */
package com.torveria.duapp.libs.seller_homes.databinding;

import com.torveria.duapp.libs.seller_homes.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class FragmentDialogPictureOldBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvPosition;
    @NonNull
    public final ViewPager2 vpPicture;

    /**
     * The titleText parameter is the view stored as tvPosition; it comes from the tvPosition id.
     */
    public FragmentDialogPictureOldBinding(@NonNull ConstraintLayout rootLayout,
                                           @NonNull TextView titleText,
                                           @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.tvPosition = titleText;
        this.vpPicture = viewPager;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static FragmentDialogPictureOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_dialog_picture_old, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDialogPictureOldBinding bind(@NonNull View rootView) {
        // The root must be a ConstraintLayout, and the tvPosition and vpPicture ids must both be
        // present under it.
        return new FragmentDialogPictureOldBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.tvPosition), rootView.findViewById(R.id.vpPicture));
    }
}
