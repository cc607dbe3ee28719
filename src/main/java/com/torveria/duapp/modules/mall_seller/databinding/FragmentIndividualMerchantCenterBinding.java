/*
 * Gives typed access to the views of the fragment_individual_merchant_center layout. inflate
 * builds the tree and hands its root to bind, or bind can take an existing tree. bind finds five
 * child views and throws NullPointerException on the first absent one. It then passes them with
 * the LinearLayout root to the constructor. All six fields are final and set at construction, so a
 * binding returned by bind has all six filled and none change afterwards.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.smartlayout.DuSmartLayout;

public final class FragmentIndividualMerchantCenterBinding implements ViewBinding {
    /**
     * Declared before rootView but assigned after it. bind follows the constructor's parameter
     * order (root, firstView, secondView, contentLayout, recyclerView, smartLayout), not the field
     * order.
     */
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * Plain View, as is secondView, so any view class at those IDs satisfies bind.
     */
    @NonNull
    public final View firstView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final View secondView;
    @NonNull
    public final DuSmartLayout smartLayout;

    public FragmentIndividualMerchantCenterBinding(@NonNull LinearLayout rootView, @NonNull View firstView, @NonNull View secondView, @NonNull LinearLayout contentLayout, @NonNull RecyclerView recyclerView, @NonNull DuSmartLayout smartLayout) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.smartLayout = smartLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attach, so the returned root stands alone.
     */
    @androidx.annotation.NonNull
    public static FragmentIndividualMerchantCenterBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentIndividualMerchantCenterBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params, but attaching waits for the addView
        // below. That needs a non-null parent, or addView throws NullPointerException.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.fragment_individual_merchant_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups search under rootView, not rootView itself, in the order firstView, secondView,
     * contentLayout, recyclerView, smartLayout. With secondView and smartLayout both absent, the
     * message names secondView. Casts run only in the return expression, after all five lookups
     * pass, so the root must be a LinearLayout and smartLayout a DuSmartLayout, or
     * ClassCastException follows.
     */
    @androidx.annotation.NonNull
    public static FragmentIndividualMerchantCenterBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View firstViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstView);
        if (firstViewView == null) throw new NullPointerException("Missing required view with ID: firstView");
        android.view.View secondViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondView);
        if (secondViewView == null) throw new NullPointerException("Missing required view with ID: secondView");
        android.view.View contentLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentLayout);
        if (contentLayoutView == null) throw new NullPointerException("Missing required view with ID: contentLayout");
        android.view.View recyclerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerView);
        if (recyclerViewView == null) throw new NullPointerException("Missing required view with ID: recyclerView");
        android.view.View smartLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.smartLayout);
        if (smartLayoutView == null) throw new NullPointerException("Missing required view with ID: smartLayout");
        return new FragmentIndividualMerchantCenterBinding((android.widget.LinearLayout) rootView, (android.view.View) firstViewView, (android.view.View) secondViewView, (android.widget.LinearLayout) contentLayoutView, (androidx.recyclerview.widget.RecyclerView) recyclerViewView, (com.torveria.duapp.libs.smartlayout.DuSmartLayout) smartLayoutView);
    }
}
