/*
 * Binds a layout whose LinearLayout root holds an icon-font view and a MarqueeTextView. inflate
 * creates the tree, and bind finds both children by id, throwing a NullPointerException for the
 * first one missing, then builds the binding. arrowIcon and itemMarqueeContent are second names
 * for iconText and marqueeText.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.modules.du_mall_common.widget.MarqueeTextView;

public final class LayoutMallCopywritingViewV2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final IconFontTextView iconText;

    @NonNull
    public final MarqueeTextView marqueeText;

    /** The same views under the ids their users read. */
    @NonNull
    public final IconFontTextView arrowIcon;
    @NonNull
    public final MarqueeTextView itemMarqueeContent;

    public LayoutMallCopywritingViewV2Binding(@NonNull LinearLayout rootView,
            @NonNull IconFontTextView iconText, @NonNull MarqueeTextView marqueeText) {
        this.rootView = rootView;
        this.iconText = iconText;
        this.marqueeText = marqueeText;
        // These copy the fields assigned just above, so they must follow them; each alias is the
        // same object as its source.
        this.arrowIcon = this.iconText;
        this.itemMarqueeContent = this.marqueeText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMallCopywritingViewV2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Returns a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMallCopywritingViewV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_mall_copywriting_view_v2, parent, false);
        // When true, parent must be non-null, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMallCopywritingViewV2Binding bind(@NonNull View rootView) {
        // iconText is looked up before marqueeText, so if both are absent the message names
        // iconText.
        View iconTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconText);
        if (iconTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.iconText));
        }
        View marqueeTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.marqueeText);
        if (marqueeTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.marqueeText));
        }
        // A root that is not a LinearLayout, or a child of another type, makes its cast throw
        // ClassCastException.
        return new LayoutMallCopywritingViewV2Binding((LinearLayout) rootView, (IconFontTextView) iconTextView, (MarqueeTextView) marqueeTextView);
    }
}
