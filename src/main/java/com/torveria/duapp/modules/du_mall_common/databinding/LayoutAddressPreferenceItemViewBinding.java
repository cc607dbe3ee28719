/*
 * Binds layout_address_preference_item_view: a ShapeLinearLayout root holding an IconFontTextView,
 * a FlowLayout, an inner LinearLayout and two TextViews. inflate creates the root detached, and
 * bind resolves the five children in order, throws for the first missing id and casts them into
 * the constructor. The constructor then repeats every child under an alias, so each view is
 * reachable by two names that refer to one object.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.FlowLayout;
import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;

public final class LayoutAddressPreferenceItemViewBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final IconFontTextView iconText;

    @NonNull
    public final FlowLayout tagFlow;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView phoneText;

    /** The same views under the ids their users read. */
    @NonNull
    public final IconFontTextView checkItem;
    @NonNull
    public final FlowLayout flOption;
    @NonNull
    public final LinearLayout llOption;
    @NonNull
    public final TextView tvOptionTitle;
    @NonNull
    public final TextView tvTitle;


    /**
     * nameText and phoneText are adjacent TextView parameters, so only position decides which one
     * becomes tvTitle and which tvOptionTitle.
     */
    public LayoutAddressPreferenceItemViewBinding(@NonNull ShapeLinearLayout rootView,
                                                   @NonNull IconFontTextView iconText,
                                                   @NonNull FlowLayout tagFlow,
                                                   @NonNull LinearLayout contentLayout,
                                                   @NonNull TextView nameText,
                                                   @NonNull TextView phoneText) {
        this.rootView = rootView;
        this.iconText = iconText;
        this.tagFlow = tagFlow;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
        this.phoneText = phoneText;
        // Aliases copy references assigned above. Reading a final field before its assignment
        // would not compile, so they must stay after the originals.
        this.checkItem = this.iconText;
        this.flOption = this.tagFlow;
        this.llOption = this.contentLayout;
        // The text pairings cross over: tvOptionTitle is phoneText and tvTitle is nameText, so
        // code that writes the option title writes into the phone text view.
        this.tvOptionTitle = this.phoneText;
        this.tvTitle = this.nameText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAddressPreferenceItemViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Detached inflate with no parent; nothing is attached and no layout params are generated
        // for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAddressPreferenceItemViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_address_preference_item_view, parent, false);
        if (attachToParent) {
            // Attaching by hand keeps the inflated root as bind's argument; a null parent with
            // attachToParent true throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAddressPreferenceItemViewBinding bind(@NonNull View rootView) {
        // findChildViewById walks the root's children, not the root itself. The checks run
        // iconText, tagFlow, contentLayout, nameText, phoneText, and only the first missing id is
        // reported.
        View iconTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconText);
        if (iconTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.iconText));
        }
        View tagFlowView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tagFlow);
        if (tagFlowView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.tagFlow));
        }
        View contentLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentLayout);
        if (contentLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.contentLayout));
        }
        View nameTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.nameText);
        if (nameTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.nameText));
        }
        View phoneTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.phoneText);
        if (phoneTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.phoneText));
        }
        // The root must be a ShapeLinearLayout and tagFlow a FlowLayout; any class mismatch
        // surfaces as ClassCastException after every lookup succeeded.
        return new LayoutAddressPreferenceItemViewBinding((ShapeLinearLayout) rootView, (IconFontTextView) iconTextView, (FlowLayout) tagFlowView, (LinearLayout) contentLayoutView, (TextView) nameTextView, (TextView) phoneTextView);
    }
}
