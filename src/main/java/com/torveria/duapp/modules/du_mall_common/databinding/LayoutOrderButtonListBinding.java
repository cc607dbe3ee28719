/*
 * Binds a ConstraintLayout-rooted layout holding a title, a button container, an icon and a frame.
 * inflate creates the view tree and hands it to bind, which looks up the four child views by id
 * and passes them to the constructor. The constructor also copies each of them into a second final
 * field, so two names reach one view object.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutOrderButtonListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    /** The same views under the ids their users read. */
    @NonNull
    public final LinearLayout llButtonList;
    /**
     * Holds the same TextView object as titleView.
     */
    @NonNull
    public final TextView flMore;
    /**
     * Holds the same ImageView object as iconView.
     */
    @NonNull
    public final ImageView viewIconMore;
    /**
     * Holds the same FrameLayout object as frameContainer.
     */
    @NonNull
    public final FrameLayout viewMore;

    /**
     * Parameter order is root, title, button container, icon, frame; bind passes its lookups in
     * that same order.
     */
    public LayoutOrderButtonListBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView titleView, @NonNull LinearLayout buttonContainer,
            @NonNull ImageView iconView, @NonNull FrameLayout frameContainer) {
        this.rootLayout = rootView;
        this.buttonContainer = buttonContainer;
        this.frameContainer = frameContainer;
        this.iconView = iconView;
        this.titleView = titleView;
        // These copies read the fields set just above, so they must stay after those assignments.
        this.llButtonList = this.buttonContainer;
        this.flMore = this.titleView;
        this.viewIconMore = this.iconView;
        this.viewMore = this.frameContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutOrderButtonListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOrderButtonListBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_order_button_list, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOrderButtonListBinding bind(@NonNull View rootView) {
        // Lookups run in the order titleView, buttonContainer, iconView, frameContainer, and the
        // first id not found under rootView throws with its resource name. For example, a layout
        // lacking only iconView fails there after the first two lookups succeed.
        View titleViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleView);
        if (titleViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.titleView));
        }
        View buttonContainerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.buttonContainer);
        if (buttonContainerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.buttonContainer));
        }
        View iconViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconView);
        if (iconViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.iconView));
        }
        View frameContainerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.frameContainer);
        if (frameContainerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.frameContainer));
        }
        // The casts run only after all four lookups succeed; a root that is not a
        // ConstraintLayout, or a child of another type, throws ClassCastException here.
        return new LayoutOrderButtonListBinding((ConstraintLayout) rootView, (TextView) titleViewView, (LinearLayout) buttonContainerView, (ImageView) iconViewView, (FrameLayout) frameContainerView);
    }
}
