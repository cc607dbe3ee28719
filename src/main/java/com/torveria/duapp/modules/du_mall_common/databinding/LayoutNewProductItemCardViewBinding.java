/*
 * Binds the product card layout. inflate builds the view tree from its layout resource, bind looks
 * up eighteen children by id, and the constructor stores each one in its own field together with
 * the root. Unlike the alias-style bindings in this package, every field here holds a separately
 * looked-up view, so each id must exist in the layout. Lookups run in a fixed order and stop at
 * the first absent id with a NullPointerException naming it. A view of the wrong class surfaces as
 * ClassCastException at the final construction step, and the binding keeps no other state.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.ui.view.ProductImageLoaderView;
import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class LayoutNewProductItemCardViewBinding implements ViewBinding {
    /**
     * Plain text fields like this one are cast only to TextView, so any TextView subclass in the
     * layout passes.
     */
    @NonNull
    public final TextView originalPriceText;
    @NonNull
    public final TextView priceText;
    /**
     * A DuImageLoaderView, while productImageOption and itemIcon are ProductImageLoaderView. bind
     * casts each id to its own class, so swapping ids between them fails with ClassCastException.
     */
    @NonNull
    public final DuImageLoaderView productImage;
    @NonNull
    public final ProductImageLoaderView productImageOption;
    /**
     * A FontText, like itemPrice; the other text fields are plain TextView.
     */
    @NonNull
    public final FontText productTitle;
    @NonNull
    public final TextView recommendText;
    /**
     * Not looked up by id; bind casts the view it receives to RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView storeName;
    /**
     * Declared as a FrameLayout, unlike the ViewStub fields around it. bind casts this id to
     * FrameLayout, so the layout must use that class for it.
     */
    @NonNull
    public final FrameLayout stubBottomRightTag;
    /**
     * A ViewStub stays an empty placeholder until it is inflated. After inflation this field still
     * holds the stub object, which the platform has by then taken out of the view tree.
     */
    @NonNull
    public final ViewStub stubBottomRightText;
    @NonNull
    public final ViewStub stubTopLeftTag;

    /** The views ProductItemCardView binds (card logo, title, price, price tips, 95 icon, sold count, label stubs). */
    @NonNull
    public final ProductImageLoaderView itemIcon;
    @NonNull
    public final TextView itemTitle;
    @NonNull
    public final FontText itemPrice;
    @NonNull
    public final TextView tvPriceTips;
    @NonNull
    public final DuImageLoaderView iconPrice95;
    @NonNull
    public final TextView itemSoldNum;
    @NonNull
    public final ViewStub viewStubCardLeftUp;
    @NonNull
    public final ViewStub viewStubTitleUp;

    /**
     * Nineteen required views. Argument order differs from field order, and several arguments are
     * TextViews, so match them by name, not position.
     */
    public LayoutNewProductItemCardViewBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView originalPriceText, @NonNull DuImageLoaderView productImage, @NonNull ProductImageLoaderView productImageOption, @NonNull FontText productTitle, @NonNull TextView priceText, @NonNull TextView recommendText, @NonNull FrameLayout stubBottomRightTag, @NonNull TextView storeName, @NonNull ViewStub stubBottomRightText, @NonNull ViewStub stubTopLeftTag, @NonNull ProductImageLoaderView itemIcon, @NonNull TextView itemTitle, @NonNull FontText itemPrice, @NonNull TextView tvPriceTips, @NonNull DuImageLoaderView iconPrice95, @NonNull TextView itemSoldNum, @NonNull ViewStub viewStubCardLeftUp, @NonNull ViewStub viewStubTitleUp) {
        // Each field takes its own argument, with no aliases. Two fields share an object only if
        // the caller passes the same view twice.
        this.rootLayout = rootLayout;
        this.originalPriceText = originalPriceText;
        this.productImage = productImage;
        this.productImageOption = productImageOption;
        this.productTitle = productTitle;
        this.priceText = priceText;
        this.recommendText = recommendText;
        this.stubBottomRightTag = stubBottomRightTag;
        this.storeName = storeName;
        this.stubBottomRightText = stubBottomRightText;
        this.stubTopLeftTag = stubTopLeftTag;
        this.itemIcon = itemIcon;
        this.itemTitle = itemTitle;
        this.itemPrice = itemPrice;
        this.tvPriceTips = tvPriceTips;
        this.iconPrice95 = iconPrice95;
        this.itemSoldNum = itemSoldNum;
        this.viewStubCardLeftUp = viewStubCardLeftUp;
        this.viewStubTitleUp = viewStubTitleUp;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        // Returns the RelativeLayout that bind was given, never a looked-up child.
        return this.rootLayout;
    }

    @NonNull
    public static LayoutNewProductItemCardViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Passes a null parent, so the root's layout params from the resource are not kept and the
        // view is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNewProductItemCardViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. When attachToParent is true, addView below adds the view,
        // and that needs a non-null parent.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_new_product_item_card_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a lookup fails, the root is already inside parent and the
        // exception leaves it there.
        return bind(root);
    }

    @NonNull
    public static LayoutNewProductItemCardViewBinding bind(@NonNull View rootView) {
        // Eighteen lookups follow, each with its own null check, in this fixed order. For example,
        // a layout lacking both storeName and itemTitle reports storeName, because storeName is
        // checked earlier.
        View originalPriceTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.originalPriceText);
        if (originalPriceTextView == null) {
            // The message uses getResourceName, so it shows the id's resource name rather than its
            // int value.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.originalPriceText));
        }
        View productImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.productImage);
        if (productImageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.productImage));
        }
        View productImageOptionView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.productImageOption);
        if (productImageOptionView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.productImageOption));
        }
        View productTitleView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.productTitle);
        if (productTitleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.productTitle));
        }
        View priceTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.priceText);
        if (priceTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.priceText));
        }
        View recommendTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recommendText);
        if (recommendTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.recommendText));
        }
        // Looked up as a plain View like the rest; its FrameLayout cast waits until every lookup
        // has passed.
        View stubBottomRightTagView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.stubBottomRightTag);
        if (stubBottomRightTagView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.stubBottomRightTag));
        }
        View storeNameView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.storeName);
        if (storeNameView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.storeName));
        }
        View stubBottomRightTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.stubBottomRightText);
        if (stubBottomRightTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.stubBottomRightText));
        }
        View stubTopLeftTagView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.stubTopLeftTag);
        if (stubTopLeftTagView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.stubTopLeftTag));
        }
        // The eight lookups from here feed the fields grouped under the card-logo comment, and
        // they are required just like the ones above.
        View itemIconView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.itemIcon);
        if (itemIconView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.itemIcon));
        }
        View itemTitleView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.itemTitle);
        if (itemTitleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.itemTitle));
        }
        View itemPriceView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.itemPrice);
        if (itemPriceView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.itemPrice));
        }
        View tvPriceTipsView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvPriceTips);
        if (tvPriceTipsView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.tvPriceTips));
        }
        // Cast later to DuImageLoaderView, the same class as productImage, not to
        // ProductImageLoaderView like itemIcon.
        View iconPrice95View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconPrice95);
        if (iconPrice95View == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.iconPrice95));
        }
        View itemSoldNumView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.itemSoldNum);
        if (itemSoldNumView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.itemSoldNum));
        }
        // Finding a ViewStub does not inflate it; the stubs are stored as found.
        View viewStubCardLeftUpView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.viewStubCardLeftUp);
        if (viewStubCardLeftUpView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.viewStubCardLeftUp));
        }
        View viewStubTitleUpView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.viewStubTitleUp);
        if (viewStubTitleUpView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.viewStubTitleUp));
        }
        // All casts happen here, after every id has been found; a view of the wrong class throws
        // ClassCastException and no binding is returned. Argument order must match the constructor
        // exactly. Several neighbours are TextViews, so a swap would still compile and put, for
        // example, storeName's view into priceText.
        return new LayoutNewProductItemCardViewBinding((RelativeLayout) rootView, (TextView) originalPriceTextView, (DuImageLoaderView) productImageView, (ProductImageLoaderView) productImageOptionView, (FontText) productTitleView, (TextView) priceTextView, (TextView) recommendTextView, (FrameLayout) stubBottomRightTagView, (TextView) storeNameView, (ViewStub) stubBottomRightTextView, (ViewStub) stubTopLeftTagView, (ProductImageLoaderView) itemIconView, (TextView) itemTitleView, (FontText) itemPriceView, (TextView) tvPriceTipsView, (DuImageLoaderView) iconPrice95View, (TextView) itemSoldNumView, (ViewStub) viewStubCardLeftUpView, (ViewStub) viewStubTitleUpView);
    }
}
