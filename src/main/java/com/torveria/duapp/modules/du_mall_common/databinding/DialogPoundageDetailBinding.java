/*
 * Binds the dialog_poundage_detail layout: a LinearLayout root with an IconFontTextView, a
 * TextView and a DuImageLoaderView, each found by id in bind. inflate creates the tree detached
 * and hands it to bind, which throws NullPointerException naming the first missing id. The
 * constructor stores each child twice, once under its id name and once under a second name, with
 * both pointing at the same view.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class DialogPoundageDetailBinding implements ViewBinding {

    @NonNull
    public final TextView descText;

    @NonNull
    public final DuImageLoaderView imageView;

    @NonNull
    public final IconFontTextView iconText;

    @NonNull
    public final LinearLayout rootLayout;

    /** The same views under the ids their users read. */
    @NonNull
    public final IconFontTextView closeIcon;
    @NonNull
    public final TextView dialogTitle;
    @NonNull
    public final DuImageLoaderView imageContent;

    /**
     * The names pair up as closeIcon with iconText, dialogTitle with descText, and imageContent
     * with imageView. Setting text through dialogTitle changes the very view held in descText.
     */
    public DialogPoundageDetailBinding(@NonNull LinearLayout linearLayout,
            @NonNull IconFontTextView iconFontTextView, @NonNull TextView textView,
            @NonNull DuImageLoaderView duImageLoaderView) {
        this.rootLayout = linearLayout;
        this.iconText = iconFontTextView;
        this.descText = textView;
        this.imageView = duImageLoaderView;
        // These read the fields assigned just above, so they must stay after them.
        this.closeIcon = this.iconText;
        this.dialogTitle = this.descText;
        this.imageContent = this.imageView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static DialogPoundageDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPoundageDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // parent only gives layout params. A true attachToParent then adds the root and needs
        // parent to be non-null.
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_poundage_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPoundageDetailBinding bind(@NonNull View rootView) {
        View iconFontTextViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconText);
        if (iconFontTextViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.iconText));
        }
        // Runs only after iconText was found, so a layout lacking both ids reports iconText.
        View textViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.descText);
        if (textViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.descText));
        }
        View duImageLoaderViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imageView);
        if (duImageLoaderViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.imageView));
        }
        return new DialogPoundageDetailBinding((LinearLayout) rootView, (IconFontTextView) iconFontTextViewView, (TextView) textViewView, (DuImageLoaderView) duImageLoaderViewView);
    }
}
