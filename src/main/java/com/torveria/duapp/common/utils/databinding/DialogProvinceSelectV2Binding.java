/*
 * Typed view holder for the dialog_province_select_v2 layout, whose root must be a
 * ShapeLinearLayout. Both inflate methods create the root view and pass it to bind, which looks up
 * five required children by ID and builds the binding. All fields are final and set once in the
 * constructor, so a binding exists only when every child was found and the root cast succeeded.
 */
package com.torveria.duapp.common.utils.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.torveria.duapp.common.widget.PlaceholderLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;

public final class DialogProvinceSelectV2Binding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final PlaceholderLayout placeholderLayout;

    @NonNull
    public final TabLayout tlAddressTab;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ViewPager2 vpAddressContent;

    /**
     * The argument order differs from the field order: the cancel TextView comes last, after the
     * pager.
     */
    public DialogProvinceSelectV2Binding(@NonNull final ShapeLinearLayout rootView,
                                         @NonNull final PlaceholderLayout placeholderLayout,
                                         @NonNull final TabLayout tabLayout,
                                         @NonNull final TextView titleView,
                                         @NonNull final ViewPager2 viewPager, @NonNull TextView tvCancel) {
        this.tvCancel = tvCancel;
        this.rootView = rootView;
        this.placeholderLayout = placeholderLayout;
        // tlAddressTab and vpAddressContent are filled from the constructor's tabLayout and
        // viewPager arguments.
        this.tlAddressTab = tabLayout;
        this.titleView = titleView;
        this.vpAddressContent = viewPager;
    }

    @Override
    public final @NonNull
    View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProvinceSelectV2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no parent LayoutParams are generated
        // for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProvinceSelectV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflation always passes attachToRoot as false, so the parent only supplies LayoutParams.
        // Attaching, when asked, is a separate addView call, which needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_province_select_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths go through bind, so a missing child fails the same way whichever path
        // is used.
        return bind(root);
    }

    @NonNull
    public static DialogProvinceSelectV2Binding bind(@NonNull View rootView) {
        // Lookups run in a fixed order, and the first missing ID throws a NullPointerException
        // naming that resource. For example, with no placeholderLayout child none of the later
        // views are searched for.
        PlaceholderLayout placeholderLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.placeholderLayout);
        if (placeholderLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.placeholderLayout));
        }
        TabLayout tlAddressTab = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tlAddressTab);
        if (tlAddressTab == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.tlAddressTab));
        }
        TextView titleView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleView);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.titleView));
        }
        ViewPager2 vpAddressContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.vpAddressContent);
        if (vpAddressContent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.vpAddressContent));
        }
        TextView tvCancel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvCancel);
        if (tvCancel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.tvCancel));
        }
        // The root cast throws ClassCastException if the layout's root is not a ShapeLinearLayout.
        return new DialogProvinceSelectV2Binding((ShapeLinearLayout) rootView, placeholderLayout, tlAddressTab, titleView, vpAddressContent, tvCancel);
    }
}
