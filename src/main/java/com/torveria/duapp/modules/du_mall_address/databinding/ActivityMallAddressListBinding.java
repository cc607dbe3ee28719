/*
 * Holds typed references to the views of the activity_mall_address_list layout: a toolbar, an add
 * button, loading and empty containers and a bottom frame, under a LinearLayout root. inflate
 * builds the view tree and hands it to bind, which looks up each view by id and passes them all to
 * the constructor.
 */
package com.torveria.duapp.modules.du_mall_address.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

public final class ActivityMallAddressListBinding implements ViewBinding {
    @NonNull
    public final ShapeTextView addButton;
    @NonNull
    public final FrameLayout emptyContainer;
    @NonNull
    public final FrameLayout flBottom;
    @NonNull
    public final FrameLayout loadingContainer;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final Toolbar toolbar;

    public ActivityMallAddressListBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView addButton, @NonNull FrameLayout emptyContainer, @NonNull FrameLayout flBottom, @NonNull FrameLayout loadingContainer, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.emptyContainer = emptyContainer;
        this.flBottom = flBottom;
        this.loadingContainer = loadingContainer;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMallAddressListBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still uses parent for layout params. Attaching is
        // done by hand below, so a null parent with attachToParent true throws on addView.
        View root = inflater.inflate(com.melnetec.seller.R.layout.activity_mall_address_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds activity_mall_address_list's views (ids are the field names). */
    @NonNull
    public static ActivityMallAddressListBinding bind(@NonNull View rootView) {
        // rootView must be a LinearLayout or the cast throws. The lookups are not checked, so an
        // id absent from the layout leaves that field null instead of failing here.
        return new ActivityMallAddressListBinding((LinearLayout) rootView, (ShapeTextView) rootView.findViewById(com.melnetec.seller.R.id.addButton), (FrameLayout) rootView.findViewById(com.melnetec.seller.R.id.emptyContainer), (FrameLayout) rootView.findViewById(com.melnetec.seller.R.id.flBottom), (FrameLayout) rootView.findViewById(com.melnetec.seller.R.id.loadingContainer), (Toolbar) rootView.findViewById(com.melnetec.seller.R.id.toolbar));
    }
}
