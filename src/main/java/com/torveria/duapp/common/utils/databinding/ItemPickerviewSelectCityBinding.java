/*
 * Typed view holder for a city picker item. bind takes an already created root, which must be a
 * LinearLayout, finds the check icon, the city layout and the city name text by ID, and builds a
 * binding whose fields are final.
 */
package com.torveria.duapp.common.utils.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemPickerviewSelectCityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView checkIcon;

    @NonNull
    public final LinearLayout cityLayout;

    @NonNull
    public final TextView cityNameText;

    public ItemPickerviewSelectCityBinding(@NonNull final LinearLayout rootView,
                                           @NonNull final ImageView checkIcon,
                                           @NonNull final LinearLayout cityLayout,
                                           @NonNull final TextView cityNameText) {
        this.rootView = rootView;
        this.checkIcon = checkIcon;
        this.cityLayout = cityLayout;
        this.cityNameText = cityNameText;
    }

    @Override
    public final @NonNull
    View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPickerviewSelectCityBinding bind(@NonNull View rootView) {
        // Children are checked in the order checkIcon, cityLayout, cityNameText. The first one not
        // found throws a NullPointerException naming its resource, and later ones are not looked
        // up.
        ImageView checkIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.checkIcon);
        if (checkIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.checkIcon));
        }
        // findChildViewById searches only below the root, so the root's own ID never satisfies
        // this lookup; cityLayout has to be a separate child view.
        LinearLayout cityLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.cityLayout);
        if (cityLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.cityLayout));
        }
        TextView cityNameText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.cityNameText);
        if (cityNameText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.cityNameText));
        }
        // A root that is not a LinearLayout throws ClassCastException here, after all three
        // lookups have succeeded.
        return new ItemPickerviewSelectCityBinding((LinearLayout) rootView, checkIcon, cityLayout, cityNameText);
    }
}
