/*
 * Binds the dialog_seller_reduce_guide layout: a LinearLayout root with a nested LinearLayout and
 * a TextView, both found by id in bind. inflate builds the tree detached and calls bind, which
 * throws NullPointerException naming the first missing id. contentContainer and llRule name the
 * same nested layout, and guideText and tvRuleUrl name the same TextView.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogSellerReduceGuideBinding implements ViewBinding {

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final TextView guideText;

    @NonNull
    public final LinearLayout rootLayout;

    /** The same views under the names the dialog reads. */
    @NonNull
    public final LinearLayout llRule;
    @NonNull
    public final TextView tvRuleUrl;

    /**
     * The root comes first and the nested container second. Both are LinearLayout, so swapping
     * them would make getRoot return the child.
     */
    public DialogSellerReduceGuideBinding(@NonNull LinearLayout linearLayout,
            @NonNull LinearLayout linearLayout2, @NonNull TextView textView) {
        this.rootLayout = linearLayout;
        this.contentContainer = linearLayout2;
        this.guideText = textView;
        this.llRule = linearLayout2;
        this.tvRuleUrl = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static DialogSellerReduceGuideBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSellerReduceGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // parent supplies only layout params. A true attachToParent requires parent to be non-null
        // and adds the root to it.
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_seller_reduce_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSellerReduceGuideBinding bind(@NonNull View rootView) {
        View linearLayout2View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentContainer);
        if (linearLayout2View == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.contentContainer));
        }
        View textViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.guideText);
        if (textViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.guideText));
        }
        return new DialogSellerReduceGuideBinding((LinearLayout) rootView, (LinearLayout) linearLayout2View, (TextView) textViewView);
    }
}
