/*
 * Binds the dialog_simple_bottom_tip layout: a ConstraintLayout root with seven children found by
 * id, namely three TextViews, a nested ConstraintLayout, a FrameLayout, an IconFontTextView and a
 * plain View. inflate builds the tree detached and calls bind. bind throws NullPointerException
 * naming the first missing id, then casts the results into the constructor. Six of the children
 * also get a second field name that points at the same view; contentLayout has no second name.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

public final class DialogSimpleBottomTipBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final IconFontTextView closeIcon;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final FrameLayout iconFrame;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout rootLayout;

    /** The same views under the ids their users read. */
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final FrameLayout dialogConfirm;
    @NonNull
    public final IconFontTextView imgClose;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewDivider;

    /**
     * Arguments arrive in bind's lookup order, not in field order. The three TextViews bind by
     * position: the first fills titleText and tvTitle, the second firstText and btnConfirm, and
     * the third secondText and tvContent.
     */
    public DialogSimpleBottomTipBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull TextView textView, @NonNull ConstraintLayout constraintLayout2,
            @NonNull FrameLayout frameLayout, @NonNull IconFontTextView iconFontTextView,
            @NonNull TextView textView2, @NonNull TextView textView3, @NonNull View view) {
        this.rootLayout = constraintLayout;
        this.titleText = textView;
        this.contentLayout = constraintLayout2;
        this.iconFrame = frameLayout;
        this.closeIcon = iconFontTextView;
        this.firstText = textView2;
        this.secondText = textView3;
        this.divider = view;
        // The second names copy fields assigned above and must stay after them. Two pairs differ
        // from what the names suggest: dialogConfirm is the FrameLayout iconFrame, and btnConfirm
        // is the TextView found under the firstText id.
        this.btnConfirm = this.firstText;
        this.dialogConfirm = this.iconFrame;
        this.imgClose = this.closeIcon;
        this.tvContent = this.secondText;
        this.tvTitle = this.titleText;
        this.viewDivider = this.divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static DialogSimpleBottomTipBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSimpleBottomTipBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // parent only shapes layout params. A true attachToParent adds the root afterwards and
        // needs parent to be non-null.
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_simple_bottom_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSimpleBottomTipBinding bind(@NonNull View rootView) {
        // Lookups run in constructor order. If both titleText and divider are missing, only
        // titleText is named in the exception.
        View textViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (textViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.titleText));
        }
        View constraintLayout2View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentLayout);
        if (constraintLayout2View == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.contentLayout));
        }
        View frameLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconFrame);
        if (frameLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.iconFrame));
        }
        View iconFontTextViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.closeIcon);
        if (iconFontTextViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.closeIcon));
        }
        View textView2View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstText);
        if (textView2View == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.firstText));
        }
        View textView3View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondText);
        if (textView3View == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.secondText));
        }
        View viewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.divider);
        if (viewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.divider));
        }
        // rootView must be a ConstraintLayout and each child must match its cast, or a
        // ClassCastException follows the null checks.
        return new DialogSimpleBottomTipBinding((ConstraintLayout) rootView, (TextView) textViewView, (ConstraintLayout) constraintLayout2View, (FrameLayout) frameLayoutView, (IconFontTextView) iconFontTextViewView, (TextView) textView2View, (TextView) textView3View, (View) viewView);
    }
}
