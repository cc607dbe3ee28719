/*
 * Binds the dialog_co_authenticator_view layout: a LinearLayout root with a close icon, title and
 * description text, a NestedChildRecyclerView of items, an info icon, a footer LinearLayout and a
 * PlaceholderLayout. Both inflate overloads finish in bind, which requires all seven children
 * under the root and passes them to the constructor in lookup order. Four of the children also
 * have a second field holding the same instance; descriptionText, infoIcon and footerLayout have
 * only one name.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.PlaceholderLayout;
import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.nestedceiling.widget.NestedChildRecyclerView;

public final class DialogCoAuthenticatorViewBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final IconFontTextView closeIcon;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final IconFontTextView infoIcon;

    @NonNull
    public final NestedChildRecyclerView itemList;

    @NonNull
    public final PlaceholderLayout placeholderView;

    @NonNull
    public final TextView titleText;

    /** The same views under the ids their users read. */
    @NonNull
    public final TextView dialogTitle;
    @NonNull
    public final NestedChildRecyclerView layContent;
    @NonNull
    public final IconFontTextView leftCloseIcon;
    @NonNull
    public final PlaceholderLayout placeHolder;

    /**
     * The arguments follow bind's lookup order, not the field order above: close icon, title,
     * description, item list, info icon, footer, placeholder. The two TextViews, the two
     * IconFontTextViews, and the LinearLayout root and footer share types, so swapping any of
     * these pairs still compiles.
     */
    public DialogCoAuthenticatorViewBinding(@NonNull LinearLayout rootLayout,
                                            @NonNull IconFontTextView closeIcon,
                                            @NonNull TextView titleText,
                                            @NonNull TextView descriptionText,
                                            @NonNull NestedChildRecyclerView itemList,
                                            @NonNull IconFontTextView infoIcon,
                                            @NonNull LinearLayout footerLayout,
                                            @NonNull PlaceholderLayout placeholderView) {
        this.rootLayout = rootLayout;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.itemList = itemList;
        this.infoIcon = infoIcon;
        this.footerLayout = footerLayout;
        this.placeholderView = placeholderView;
        // dialogTitle is titleText, layContent is itemList, leftCloseIcon is closeIcon and
        // placeHolder is placeholderView; each pair is one object.
        this.dialogTitle = this.titleText;
        this.layContent = this.itemList;
        this.leftCloseIcon = this.closeIcon;
        this.placeHolder = this.placeholderView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the outer LinearLayout, which is also what bind received as rootView.
        return rootLayout;
    }

    @NonNull
    public static DialogCoAuthenticatorViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given, so the root returns unattached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCoAuthenticatorViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the call returns this layout's root for bind. When
        // attachToParent is true the root is added afterwards, which requires a non-null parent.
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_co_authenticator_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCoAuthenticatorViewBinding bind(@NonNull View rootView) {
        // Seven lookups run in order within the root's subtree, and the first missing id raises a
        // NullPointerException naming its resource. For example, if infoIcon is absent, the first
        // four lookups succeed and the message names infoIcon.
        View closeIconView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.closeIcon);
        if (closeIconView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.closeIcon));
        }
        View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.titleText));
        }
        View descriptionTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.descriptionText);
        if (descriptionTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.descriptionText));
        }
        View itemListView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.itemList);
        if (itemListView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.itemList));
        }
        View infoIconView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.infoIcon);
        if (infoIconView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.infoIcon));
        }
        View footerLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.footerLayout);
        if (footerLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.footerLayout));
        }
        View placeholderViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.placeholderView);
        if (placeholderViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.placeholderView));
        }
        // The root must be a LinearLayout and each found view must match its cast. A mismatch
        // throws ClassCastException after every id has been found.
        return new DialogCoAuthenticatorViewBinding((LinearLayout) rootView, (IconFontTextView) closeIconView, (TextView) titleTextView, (TextView) descriptionTextView, (NestedChildRecyclerView) itemListView, (IconFontTextView) infoIconView, (LinearLayout) footerLayoutView, (PlaceholderLayout) placeholderViewView);
    }
}
