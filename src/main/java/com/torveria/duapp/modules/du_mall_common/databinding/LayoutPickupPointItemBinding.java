/*
 * Binds a card-rooted list item for a pickup point: a check box, an icon and five text views.
 * inflate builds the tree and hands it to bind, which finds seven children by id in constructor
 * order and passes them on. The constructor then copies each child into a second final field, so
 * every child is reachable by two names that refer to one object.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.modules.du_mall_common.widget.MallTextViewCheckBox;

public final class LayoutPickupPointItemBinding implements ViewBinding {

    @NonNull
    public final CardView rootCard;

    @NonNull
    public final IconFontTextView arrowIcon;

    @NonNull
    public final MallTextViewCheckBox checkBox;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    /** The same views under the ids their users read. */
    @NonNull
    public final MallTextViewCheckBox itemCheckBox;
    /**
     * Holds the same TextView object as addressText.
     */
    @NonNull
    public final TextView itemAddress;
    /**
     * Holds the same TextView object as phoneText.
     */
    @NonNull
    public final TextView itemPhone;
    /**
     * Holds the same TextView object as titleView.
     */
    @NonNull
    public final TextView itemTitle;
    /**
     * Holds the same TextView object as subtitleView.
     */
    @NonNull
    public final TextView itemBusinessHours;
    /**
     * Holds the same IconFontTextView object as arrowIcon.
     */
    @NonNull
    public final IconFontTextView itemPhoneCopy;
    /**
     * Holds the same TextView object as priceText.
     */
    @NonNull
    public final TextView tvSelectedMark;

    /**
     * Five parameters are TextView, at positions two, three, five, seven and eight, so reordering
     * them compiles and shows text in the wrong views. bind follows exactly this order.
     */
    public LayoutPickupPointItemBinding(@NonNull CardView rootView,
            @NonNull TextView addressText, @NonNull TextView phoneText,
            @NonNull MallTextViewCheckBox checkBox, @NonNull TextView priceText,
            @NonNull IconFontTextView arrowIcon, @NonNull TextView subtitleView,
            @NonNull TextView titleView) {
        this.rootCard = rootView;
        this.arrowIcon = arrowIcon;
        this.checkBox = checkBox;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.priceText = priceText;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        // Each copy must follow the assignment it reads, so this block stays at the end of the
        // constructor.
        this.itemCheckBox = this.checkBox;
        this.itemAddress = this.addressText;
        this.itemPhone = this.phoneText;
        this.itemTitle = this.titleView;
        this.itemBusinessHours = this.subtitleView;
        this.itemPhoneCopy = this.arrowIcon;
        this.tvSelectedMark = this.priceText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootCard;
    }

    @NonNull
    public static LayoutPickupPointItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With a null parent and no attaching, the card gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPickupPointItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_pickup_point_item, parent, false);
        // The parent must be non-null when the flag is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPickupPointItemBinding bind(@NonNull View rootView) {
        // Seven lookups follow in the constructor's order, and the first absent id throws with its
        // resource name. For example, with priceText missing, addressText, phoneText and checkBox
        // are found and the exception names priceText.
        View addressTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.addressText);
        if (addressTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.addressText));
        }
        View phoneTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.phoneText);
        if (phoneTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.phoneText));
        }
        View checkBoxView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.checkBox);
        if (checkBoxView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.checkBox));
        }
        View priceTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.priceText);
        if (priceTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.priceText));
        }
        View arrowIconView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.arrowIcon);
        if (arrowIconView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.arrowIcon));
        }
        View subtitleViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.subtitleView);
        if (subtitleViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.subtitleView));
        }
        View titleViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleView);
        if (titleViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.titleView));
        }
        // All casts happen here, after the lookups, so a wrong view type surfaces as
        // ClassCastException rather than as the missing-view message.
        return new LayoutPickupPointItemBinding((CardView) rootView, (TextView) addressTextView, (TextView) phoneTextView, (MallTextViewCheckBox) checkBoxView, (TextView) priceTextView, (IconFontTextView) arrowIconView, (TextView) subtitleViewView, (TextView) titleViewView);
    }
}
