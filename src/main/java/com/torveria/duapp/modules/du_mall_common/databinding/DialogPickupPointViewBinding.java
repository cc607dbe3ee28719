/*
 * Binds the dialog_pickup_point_view layout: a ShapeLinearLayout root with sixteen children,
 * including three PickupPointAreaItemView children, a ClearEditText with two IconFontTextViews,
 * several containers, a RecyclerView, three plain View children and two TextViews. inflate builds
 * the tree detached and passes the root to bind. bind finds every child by id, throws
 * NullPointerException naming the first missing id, and casts the results into the constructor. No
 * field has a second name, so each id maps to exactly one field.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.ClearEditText;
import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.modules.du_mall_common.pickup.view.PickupPointAreaItemView;
import com.torveria.duapp.modules.du_mall_common.pickup.view.PickupPointListView;

public final class DialogPickupPointViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Ninth constructor argument, directly after searchIcon. Both are IconFontTextView, so only
     * their position tells them apart.
     */
    @NonNull
    public final IconFontTextView clearIcon;

    /**
     * Last constructor argument. titleText, the other TextView, is fourth.
     */
    @NonNull
    public final TextView confirmText;

    /**
     * Second constructor argument and the first of three PickupPointAreaItemView arguments.
     * secondAreaItemView is fifth and thirdAreaItemView twelfth, so the three are told apart only
     * by position.
     */
    @NonNull
    public final PickupPointAreaItemView areaItemView;

    /**
     * Sixteenth constructor argument, right after topDivider. Both are plain View, so their
     * positions alone keep them apart.
     */
    @NonNull
    public final View bottomDivider;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final PickupPointListView pickupPointListView;

    @NonNull
    public final RecyclerView pointRecyclerView;

    @NonNull
    public final IconFontTextView searchIcon;

    @NonNull
    public final ClearEditText searchEditText;

    @NonNull
    public final ShapeLinearLayout rootLayout;

    /**
     * Third constructor argument and the first of the three plain View arguments, found under the
     * dividerView id.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final PickupPointAreaItemView thirdAreaItemView;

    @NonNull
    public final View topDivider;

    @NonNull
    public final PickupPointAreaItemView secondAreaItemView;

    @NonNull
    public final TextView titleText;

    /**
     * Takes the views in bind's lookup order, not in field-declaration order: root, areaItemView,
     * dividerView, titleText, secondAreaItemView, frameContainer, searchEditText, searchIcon,
     * clearIcon, listContainer, pickupPointListView, thirdAreaItemView, pointRecyclerView,
     * contentLayout, topDivider, bottomDivider, confirmText. Adding a view means extending this
     * list, the lookups in bind and the final constructor call, all at the same position.
     */
    public DialogPickupPointViewBinding(@NonNull ShapeLinearLayout shapeLinearLayout,
            @NonNull PickupPointAreaItemView pickupPointAreaItemView, @NonNull View view,
            @NonNull TextView textView, @NonNull PickupPointAreaItemView pickupPointAreaItemView2,
            @NonNull FrameLayout frameLayout, @NonNull ClearEditText clearEditText,
            @NonNull IconFontTextView iconFontTextView, @NonNull IconFontTextView iconFontTextView2,
            @NonNull LinearLayout linearLayout, @NonNull PickupPointListView pickupPointListView2,
            @NonNull PickupPointAreaItemView pickupPointAreaItemView3, @NonNull RecyclerView recyclerView,
            @NonNull ConstraintLayout constraintLayout, @NonNull View view2, @NonNull View view3,
            @NonNull TextView textView2) {
        this.rootLayout = shapeLinearLayout;
        this.areaItemView = pickupPointAreaItemView;
        this.dividerView = view;
        this.titleText = textView;
        this.secondAreaItemView = pickupPointAreaItemView2;
        this.frameContainer = frameLayout;
        this.searchEditText = clearEditText;
        this.searchIcon = iconFontTextView;
        this.clearIcon = iconFontTextView2;
        this.listContainer = linearLayout;
        this.pickupPointListView = pickupPointListView2;
        this.thirdAreaItemView = pickupPointAreaItemView3;
        this.pointRecyclerView = recyclerView;
        this.contentLayout = constraintLayout;
        this.topDivider = view2;
        this.bottomDivider = view3;
        this.confirmText = textView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static DialogPickupPointViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPickupPointViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, and parent, when given, only supplies layout params. A true
        // attachToParent adds the root to parent and requires parent to be non-null.
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_pickup_point_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPickupPointViewBinding bind(@NonNull View rootView) {
        // Sixteen lookups follow in constructor order. Each null result stops bind with a
        // NullPointerException carrying the resource name of that id, so when several are absent
        // only the first in this order is reported.
        View pickupPointAreaItemViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.areaItemView);
        if (pickupPointAreaItemViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.areaItemView));
        }
        View viewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.dividerView);
        if (viewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.dividerView));
        }
        View textViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (textViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.titleText));
        }
        View pickupPointAreaItemView2View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondAreaItemView);
        if (pickupPointAreaItemView2View == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.secondAreaItemView));
        }
        View frameLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.frameContainer);
        if (frameLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.frameContainer));
        }
        View clearEditTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.searchEditText);
        if (clearEditTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.searchEditText));
        }
        View iconFontTextViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.searchIcon);
        if (iconFontTextViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.searchIcon));
        }
        View iconFontTextView2View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.clearIcon);
        if (iconFontTextView2View == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.clearIcon));
        }
        View linearLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.listContainer);
        if (linearLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.listContainer));
        }
        View pickupPointListView2View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.pickupPointListView);
        if (pickupPointListView2View == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.pickupPointListView));
        }
        View pickupPointAreaItemView3View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.thirdAreaItemView);
        if (pickupPointAreaItemView3View == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.thirdAreaItemView));
        }
        View recyclerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.pointRecyclerView);
        if (recyclerViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.pointRecyclerView));
        }
        View constraintLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentLayout);
        if (constraintLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.contentLayout));
        }
        View view2View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.topDivider);
        if (view2View == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.topDivider));
        }
        View view3View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.bottomDivider);
        if (view3View == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.bottomDivider));
        }
        View textView2View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.confirmText);
        if (textView2View == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.confirmText));
        }
        // Every cast assumes the view under its id has the declared type, and rootView must be a
        // ShapeLinearLayout; a mismatch throws ClassCastException here. Example: if the layout put
        // a plain View under searchIcon, the null check would pass and this cast would fail.
        return new DialogPickupPointViewBinding((ShapeLinearLayout) rootView, (PickupPointAreaItemView) pickupPointAreaItemViewView, (View) viewView, (TextView) textViewView, (PickupPointAreaItemView) pickupPointAreaItemView2View, (FrameLayout) frameLayoutView, (ClearEditText) clearEditTextView, (IconFontTextView) iconFontTextViewView, (IconFontTextView) iconFontTextView2View, (LinearLayout) linearLayoutView, (PickupPointListView) pickupPointListView2View, (PickupPointAreaItemView) pickupPointAreaItemView3View, (RecyclerView) recyclerViewView, (ConstraintLayout) constraintLayoutView, (View) view2View, (View) view3View, (TextView) textView2View);
    }
}
