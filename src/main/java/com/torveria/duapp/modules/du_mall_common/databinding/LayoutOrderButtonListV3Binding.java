/*
 * Binds a ConstraintLayout-rooted layout with a title, a button container, an image loader view
 * and a list container. inflate builds the tree and passes the root to bind, which finds the four
 * children by id and feeds them to the constructor. Three of them are also stored under a second
 * final field, so each pair names one object.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class LayoutOrderButtonListV3Binding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final DuImageLoaderView imageView;

    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final TextView titleView;

    /** The same views under the ids their users read. */
    @NonNull
    public final LinearLayout llButtonList;
    /**
     * Holds the same DuImageLoaderView object as imageView.
     */
    @NonNull
    public final DuImageLoaderView viewIconMore;
    /**
     * Holds the same LinearLayout object as listContainer.
     */
    @NonNull
    public final LinearLayout viewMore;

    /**
     * buttonContainer and listContainer are both LinearLayout, third and fifth here, so swapping
     * them compiles and also swaps what llButtonList and viewMore point at.
     */
    public LayoutOrderButtonListV3Binding(@NonNull ConstraintLayout rootView,
            @NonNull TextView titleView, @NonNull LinearLayout buttonContainer,
            @NonNull DuImageLoaderView imageView, @NonNull LinearLayout listContainer) {
        this.rootLayout = rootView;
        this.buttonContainer = buttonContainer;
        this.imageView = imageView;
        this.listContainer = listContainer;
        this.titleView = titleView;
        // Each copy reads a field set just above, so these lines stay after those assignments.
        this.llButtonList = this.buttonContainer;
        this.viewIconMore = this.imageView;
        this.viewMore = this.listContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutOrderButtonListV3Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given, so nothing is attached and the root takes no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOrderButtonListV3Binding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_order_button_list_v3, parent, false);
        // addView is called straight on parent, so a true flag requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOrderButtonListV3Binding bind(@NonNull View rootView) {
        // bind checks titleView, buttonContainer, imageView and listContainer in turn and throws
        // on the first that is absent, naming it by resource name. A layout missing both imageView
        // and listContainer reports only imageView.
        View titleViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleView);
        if (titleViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.titleView));
        }
        View buttonContainerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.buttonContainer);
        if (buttonContainerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.buttonContainer));
        }
        View imageViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imageView);
        if (imageViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.imageView));
        }
        View listContainerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.listContainer);
        if (listContainerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.listContainer));
        }
        // View types are checked only by these casts, after every lookup; a mismatch throws
        // ClassCastException instead of the missing-view exception.
        return new LayoutOrderButtonListV3Binding((ConstraintLayout) rootView, (TextView) titleViewView, (LinearLayout) buttonContainerView, (DuImageLoaderView) imageViewView, (LinearLayout) listContainerView);
    }
}
