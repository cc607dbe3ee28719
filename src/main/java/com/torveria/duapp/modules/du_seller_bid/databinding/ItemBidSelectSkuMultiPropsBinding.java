/*
 * Gives typed access to the item_bid_select_sku_multi_props layout, rooted at a LinearLayout. bind
 * requires six child views by id, throws on the first missing one, and builds the binding. It then
 * stores five optional lookups that can be null. Both inflate overloads end in bind, and getRoot
 * returns the root.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.autofittextview.AutofitCostomTextView;
import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class ItemBidSelectSkuMultiPropsBinding implements ViewBinding {
    /**
     * The view bind was given, cast to LinearLayout; propsLayout shares the class but is a child
     * found by id.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Required IconFontTextView under iconText; the optional iconSelect has the same class under
     * another id.
     */
    @NonNull
    public final IconFontTextView iconText;

    @NonNull
    public final DuImageLoaderView imageView;

    @NonNull
    public final LinearLayout propsLayout;

    /**
     * titleText is required while tvTitle is optional under a different id, so the two may differ
     * or tvTitle may be null.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final AutofitCostomTextView autofitText;

    @NonNull
    public final TextView valueText;

    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.common.widget.font.IconFontTextView iconSelect;

    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView imgTagMulti;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvDiscountMultiProps;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvPrice;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvTitle;

    /**
     * rootView and propsLayout share LinearLayout, and titleText and valueText share TextView, so
     * swapping either pair still compiles. The five optional fields are not parameters and stay
     * null here.
     */
    public ItemBidSelectSkuMultiPropsBinding(@NonNull LinearLayout rootView,
                                              @NonNull IconFontTextView iconText,
                                              @NonNull DuImageLoaderView imageView, @NonNull LinearLayout propsLayout,
                                              @NonNull TextView titleText,
                                              @NonNull AutofitCostomTextView autofitText, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.iconText = iconText;
        this.imageView = imageView;
        this.propsLayout = propsLayout;
        this.titleText = titleText;
        this.autofitText = autofitText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false).
     */
    @NonNull
    public static ItemBidSelectSkuMultiPropsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with parent for layout params, then adds the root by hand only if asked. A null
     * parent with attachToParent true throws NullPointerException.
     */
    @NonNull
    public static ItemBidSelectSkuMultiPropsBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.item_bid_select_sku_multi_props, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Required lookups run iconText, imageView, propsLayout, titleText, autofitText, valueText.
     * With both propsLayout and valueText missing, only propsLayout is named.
     */
    @NonNull
    public static ItemBidSelectSkuMultiPropsBinding bind(@NonNull View rootView) {
        IconFontTextView iconText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconText);
        if (iconText == null) throw new NullPointerException("Missing required view with ID: iconText");
        DuImageLoaderView imageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imageView);
        if (imageView == null) throw new NullPointerException("Missing required view with ID: imageView");
        LinearLayout propsLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.propsLayout);
        if (propsLayout == null) throw new NullPointerException("Missing required view with ID: propsLayout");
        TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: titleText");
        AutofitCostomTextView autofitText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.autofitText);
        if (autofitText == null) throw new NullPointerException("Missing required view with ID: autofitText");
        TextView valueText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.valueText);
        if (valueText == null) throw new NullPointerException("Missing required view with ID: valueText");
        // The LinearLayout cast on the root comes after all required lookups, so a root of another
        // class is caught only once every child exists.
        ItemBidSelectSkuMultiPropsBinding binding = new ItemBidSelectSkuMultiPropsBinding((LinearLayout) rootView, iconText, imageView, propsLayout, titleText, autofitText, valueText);
        // Cast to IconFontTextView on assignment: a different class under iconSelect throws
        // ClassCastException, while no view leaves it null.
        binding.iconSelect = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconSelect);
        binding.imgTagMulti = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imgTagMulti);
        // tvDiscountMultiProps, tvPrice and tvTitle are set independently and none is checked, so
        // each needs a null test before use.
        binding.tvDiscountMultiProps = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvDiscountMultiProps);
        binding.tvPrice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvPrice);
        binding.tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTitle);
        return binding;
    }
}
