/*
 * Binds an item layout whose LinearLayout root contains an image loader view, a nested
 * LinearLayout and four text views. bind checks six ids in order and throws on the first absent
 * one. It constructs the binding from them, then looks up ten more ids into public mutable fields
 * without checks. Each constructor-backed field is therefore non-null after bind, while each of
 * the ten later fields is null whenever its id does not occur under the root. inflate inflates the
 * layout resource, may attach it to a parent, and forwards the root to bind.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class LayoutSellerDiscountsDetailItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final DuImageLoaderView imageLoaderView;
    /**
     * A child LinearLayout with id linearLayout, separate from rootView even though both share the
     * type.
     */
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final AppCompatTextView appCompatTextView;
    @NonNull
    public final TextView thirdTextView;

    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView icTitleIcon;

    /** Found by bind(); named as the callers use it. */
    public android.widget.LinearLayout llChildBenefitRoot;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvChannel;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvDesc;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvSelectSpecification;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvTitle;

    /** Found by bind(); named as the callers use it. */
    public android.view.View divider;

    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView tagText;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView titleText;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView valueText;

    /**
     * Takes seven arguments for the root and six required children; the ten optional fields are
     * not parameters and are set only by bind after this returns.
     */
    public LayoutSellerDiscountsDetailItemBinding(@NonNull LinearLayout linearLayout, @NonNull DuImageLoaderView duImageLoaderView, @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull AppCompatTextView appCompatTextView, @NonNull TextView textView3) {
        this.rootView = linearLayout;
        this.imageLoaderView = duImageLoaderView;
        this.linearLayout = linearLayout2;
        this.firstTextView = textView;
        this.secondTextView = textView2;
        this.appCompatTextView = appCompatTextView;
        this.thirdTextView = textView3;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutSellerDiscountsDetailItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Equivalent to the three-argument form with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSellerDiscountsDetailItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout's own root, which bind needs for
        // the root cast; a given parent only lends layout params.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_seller_discounts_detail_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSellerDiscountsDetailItemBinding bind(@NonNull View rootView) {
        // Required lookups search below the root in this fixed order; a missing id throws
        // NullPointerException with its name and skips the rest.
        DuImageLoaderView duImageLoaderView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imageLoaderView);
        if (duImageLoaderView == null) throw new NullPointerException("Missing required view with ID: imageLoaderView");
        LinearLayout linearLayout2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.linearLayout);
        if (linearLayout2 == null) throw new NullPointerException("Missing required view with ID: linearLayout");
        TextView textView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstTextView);
        if (textView == null) throw new NullPointerException("Missing required view with ID: firstTextView");
        TextView textView2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondTextView);
        if (textView2 == null) throw new NullPointerException("Missing required view with ID: secondTextView");
        AppCompatTextView appCompatTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.appCompatTextView);
        if (appCompatTextView == null) throw new NullPointerException("Missing required view with ID: appCompatTextView");
        TextView textView3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.thirdTextView);
        if (textView3 == null) throw new NullPointerException("Missing required view with ID: thirdTextView");
        // The root cast to LinearLayout comes after every required check, so an absent child is
        // reported before a wrong root type.
        LayoutSellerDiscountsDetailItemBinding binding = new LayoutSellerDiscountsDetailItemBinding((LinearLayout) rootView, duImageLoaderView, linearLayout2, textView, textView2, appCompatTextView, textView3);
        // These ten lookups run in sequence with no checks. Each found view is cast on assignment
        // to its field's type, so a view of another type throws ClassCastException.
        binding.icTitleIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.icTitleIcon);
        binding.llChildBenefitRoot = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.llChildBenefitRoot);
        binding.tvChannel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvChannel);
        binding.tvDesc = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvDesc);
        binding.tvSelectSpecification = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvSelectSpecification);
        binding.tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTitle);
        // divider, tagText, titleText and valueText are looked up like the others; a layout may
        // hold any subset of the ten ids, and absent ones leave their fields null.
        binding.divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.divider);
        // tagText must be a ShapeTextView when present, while titleText and valueText accept any
        // TextView.
        binding.tagText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tagText);
        binding.titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        binding.valueText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.valueText);
        return binding;
    }
}
