/*
 * View binding for the fragment_dialog_picture_old layout, a ConstraintLayout root holding a
 * TextView and a ViewPager2. inflate inflates the layout detached, adds it to the parent only on
 * request and hands it to bind. bind finds each child by id and throws NullPointerException naming
 * the missing resource when one is absent.
 */
package com.torveria.duapp.common.photo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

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

    @NonNull
    public static FragmentDialogPictureOldBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Returns a detached layout with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogPictureOldBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding afterwards makes root the layout itself rather
        // than the parent; attachToParent true needs a non-null parent.
        View root = inflater.inflate(com.melnetec.seller.R.layout.fragment_dialog_picture_old, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDialogPictureOldBinding bind(@NonNull View rootView) {
        TextView textView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.textView);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.textView));
        }
        ViewPager2 viewPager = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.viewPager);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.viewPager));
        }
        // The cast needs the layout's root to be a ConstraintLayout, otherwise it throws
        // ClassCastException.
        return new FragmentDialogPictureOldBinding((ConstraintLayout) rootView, textView, viewPager);
    }
}
