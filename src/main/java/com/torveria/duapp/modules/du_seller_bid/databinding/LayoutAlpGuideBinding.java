/*
 * Binds the layout_alp_guide layout, whose root is a ShapeConstraintLayout. bind requires
 * guideTitleText and guideDescText, throws on the first missing one, then looks up tvButton and
 * tvContent, which stay null if absent. inflate is the usual entry point and always ends in bind.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;

public final class LayoutAlpGuideBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootLayout;

    @NonNull
    public final TextView guideTitleText;

    @NonNull
    public final TextView guideDescText;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvButton;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvContent;

    /**
     * Only the root and the two required views pass through here. tvButton and tvContent are
     * filled by bind afterwards.
     */
    public LayoutAlpGuideBinding(@NonNull ShapeConstraintLayout rootLayout,
            @NonNull TextView guideTitleText,
            @NonNull TextView guideDescText) {
        this.rootLayout = rootLayout;
        this.guideTitleText = guideTitleText;
        this.guideDescText = guideDescText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutAlpGuideBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAlpGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so bind gets the layout root. A requested attach uses
        // parent.addView, so that case needs a non-null parent.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_alp_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAlpGuideBinding bind(@NonNull View rootView) {
        // guideTitleText is checked first, so the exception names it whenever it is missing,
        // whatever else is missing.
        TextView guideTitleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.guideTitleText);
        if (guideTitleText == null) throw new NullPointerException("Missing required view with ID: guideTitleText");
        TextView guideDescText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.guideDescText);
        if (guideDescText == null) throw new NullPointerException("Missing required view with ID: guideDescText");
        LayoutAlpGuideBinding binding = new LayoutAlpGuideBinding((ShapeConstraintLayout) rootView, guideTitleText, guideDescText);
        // No null check: when tvButton or tvContent is not in the tree, the field is simply null.
        binding.tvButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvButton);
        binding.tvContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvContent);
        return binding;
    }
}
