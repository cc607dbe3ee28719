/*
 * Gives typed access to the activity_checkout_counter_v2 layout, rooted in a ShapeLinearLayout.
 * bind looks up, below the root, the content and container layouts, a logo image, a toolbar and a
 * menuRight view, and stores them together with the root. The inflate overloads are thin wrappers
 * that create the view tree first.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.torveria.duapp.modules.pay.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.dutoolbar.DuToolbar;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class ActivityCheckoutCounterV2Binding implements ViewBinding {
    /**
     * menuRight is a plain View looked up from the root by its own id, so it is found wherever it
     * sits below the root, toolbar included.
     */
    @NonNull
    public final android.view.View menuRight;
    @NonNull
    public final ShapeLinearLayout rootLayout;
    /**
     * contentLayout is a separate ShapeLinearLayout found by id below the root; it is a different
     * field from rootLayout.
     */
    @NonNull
    public final ShapeLinearLayout contentLayout;
    @NonNull
    public final FrameLayout containerLayout;
    /**
     * A DuImageLoaderView looked up by id logoImage.
     */
    @NonNull
    public final DuImageLoaderView logoImage;
    @NonNull
    public final DuToolbar toolbar;

    /**
     * Parameters put menuRight last although the field is declared first; positional callers must
     * follow this order.
     */
    public ActivityCheckoutCounterV2Binding(@NonNull ShapeLinearLayout rootLayout,
                                            @NonNull ShapeLinearLayout contentLayout,
                                            @NonNull FrameLayout containerLayout,
                                            @NonNull DuImageLoaderView logoImage,
                                            @NonNull DuToolbar toolbar, @NonNull android.view.View menuRight) {
        this.menuRight = menuRight;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.containerLayout = containerLayout;
        this.logoImage = logoImage;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ActivityCheckoutCounterV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCheckoutCounterV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_checkout_counter_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCheckoutCounterV2Binding bind(@NonNull View rootView) {
        ShapeLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
        if (contentLayout == null) throw new NullPointerException("Missing required view with ID: contentLayout");
        FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, R.id.containerLayout);
        if (containerLayout == null) throw new NullPointerException("Missing required view with ID: containerLayout");
        DuImageLoaderView logoImage = ViewBindings.findChildViewById(rootView, R.id.logoImage);
        if (logoImage == null) throw new NullPointerException("Missing required view with ID: logoImage");
        DuToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) throw new NullPointerException("Missing required view with ID: toolbar");
        android.view.View menuRight = ViewBindings.findChildViewById(rootView, R.id.menuRight);
        if (menuRight == null) throw new NullPointerException("Missing required view with ID: menuRight");
        // The cast requires the layout root to be a ShapeLinearLayout.
        return new ActivityCheckoutCounterV2Binding((ShapeLinearLayout) rootView, contentLayout, containerLayout, logoImage, toolbar, menuRight);
    }
}
