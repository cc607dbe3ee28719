/*
 * Holds typed references to the views of the dialog_nearby_store layout, so callers need no
 * lookups of their own. inflate builds the view tree and hands the root to bind. bind finds eight
 * child views by id, throws if any is absent, and passes them with the root to the constructor.
 * The constructor stores each view once under its layout-id name and again under a second name, so
 * both names point at the same object. getRoot exposes the outer ConstraintLayout.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.PlaceholderLayout;
import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class DialogNearbyStoreBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView distanceText;

    @NonNull
    public final IconFontTextView locationIcon;

    @NonNull
    public final PlaceholderLayout placeholderLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView storeRecyclerView;

    /**
     * Parameters follow the order bind passes them: root, contentLayout, storeImage,
     * placeholderLayout, storeRecyclerView, divider, storeNameText, locationIcon, distanceText.
     * The two AppCompatTextView arguments bind by position, so swapping them would put the
     * distance view under storeNameText and tvCityName.
     */
    public DialogNearbyStoreBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull ConstraintLayout constraintLayout2, @NonNull DuImageLoaderView duImageLoaderView,
            @NonNull PlaceholderLayout placeholderLayout2, @NonNull RecyclerView recyclerView,
            @NonNull View view, @NonNull AppCompatTextView appCompatTextView,
            @NonNull IconFontTextView iconFontTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.rootLayout = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.storeImage = duImageLoaderView;
        this.placeholderLayout = placeholderLayout2;
        this.storeRecyclerView = recyclerView;
        this.divider = view;
        this.storeNameText = appCompatTextView;
        this.locationIcon = iconFontTextView;
        this.distanceText = appCompatTextView2;
        // The second names copy fields already assigned above, so these lines must stay after the
        // first nine assignments; reading a blank final field before it is assigned does not
        // compile. Example: clCityFilter and contentLayout are the same ConstraintLayout, so a
        // visibility change made through one shows through the other.
        this.clCityFilter = this.contentLayout;
        this.ivFilter = this.storeImage;
        this.rvStoreList = this.storeRecyclerView;
        this.tvCityName = this.storeNameText;
        this.tvClose = this.locationIcon;
        this.tvStoreCount = this.distanceText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the first constructor argument, which bind obtains by casting the inflated root
        // view to ConstraintLayout.
        return this.rootLayout;
    }

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final DuImageLoaderView storeImage;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView storeNameText;

    /** The same views under the ids their users read. */
    @NonNull
    public final ConstraintLayout clCityFilter;
    @NonNull
    public final DuImageLoaderView ivFilter;
    @NonNull
    public final RecyclerView rvStoreList;
    @NonNull
    public final AppCompatTextView tvCityName;
    @NonNull
    public final IconFontTextView tvClose;
    @NonNull
    public final AppCompatTextView tvStoreCount;

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static DialogNearbyStoreBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNearbyStoreBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build the root's layout params
        // from parent without adding it, and the adding happens separately below. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_nearby_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Child lookup and validation live in bind, so inflate and a direct bind call fail the
        // same way when the layout lacks an id.
        return bind(root);
    }

    @NonNull
    public static DialogNearbyStoreBinding bind(@NonNull View rootView) {
        // findChildViewById searches the views beneath rootView. Each of the eight lookups must
        // succeed or bind throws NullPointerException naming the missing id, and when several are
        // absent the first in this order is the one reported.
        View constraintLayout2View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentLayout);
        if (constraintLayout2View == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.contentLayout));
        }
        View duImageLoaderViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.storeImage);
        if (duImageLoaderViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.storeImage));
        }
        View placeholderLayout2View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.placeholderLayout);
        if (placeholderLayout2View == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.placeholderLayout));
        }
        View recyclerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.storeRecyclerView);
        if (recyclerViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.storeRecyclerView));
        }
        View viewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.divider);
        if (viewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.divider));
        }
        View appCompatTextViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.storeNameText);
        if (appCompatTextViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.storeNameText));
        }
        View iconFontTextViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.locationIcon);
        if (iconFontTextViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.locationIcon));
        }
        View appCompatTextView2View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.distanceText);
        if (appCompatTextView2View == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.distanceText));
        }
        // The casts assume each id sits on a view of the declared type, and rootView itself must
        // be a ConstraintLayout; a mismatch raises ClassCastException here rather than at the null
        // checks above.
        return new DialogNearbyStoreBinding((ConstraintLayout) rootView, (ConstraintLayout) constraintLayout2View, (DuImageLoaderView) duImageLoaderViewView, (PlaceholderLayout) placeholderLayout2View, (RecyclerView) recyclerViewView, (View) viewView, (AppCompatTextView) appCompatTextViewView, (IconFontTextView) iconFontTextViewView, (AppCompatTextView) appCompatTextView2View);
    }
}
