/*
 * Binds a dialog layout with a ShapeConstraintLayout root holding a FrameLayout content area, an
 * icon-font close view, a divider and a title TextView. inflate builds the tree and delegates to
 * bind, which looks up the four children by id in a fixed order and throws on the first one
 * missing. Three alias fields refer to the same container, close icon and title objects, giving
 * each of those views a second name.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;

public final class LayoutBrowerBottomDialogBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final IconFontTextView closeIcon;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    /** The same views under the ids their users read. */
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final IconFontTextView icClose;
    @NonNull
    public final TextView tvTitle;

    public LayoutBrowerBottomDialogBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull FrameLayout contentContainer, @NonNull IconFontTextView closeIcon,
            @NonNull View divider, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.closeIcon = closeIcon;
        this.divider = divider;
        this.titleText = titleText;
        // These aliases read the fields set just above, so they must follow them. A change made
        // through frameLayout, icClose or tvTitle is a change to contentContainer, closeIcon or
        // titleText.
        this.frameLayout = this.contentContainer;
        this.icClose = this.closeIcon;
        this.tvTitle = this.titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBrowerBottomDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Returns a detached root with no parent layout params; the caller is responsible for
        // attaching it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBrowerBottomDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_brower_bottom_dialog, parent, false);
        // When true, parent must be non-null or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBrowerBottomDialogBinding bind(@NonNull View rootView) {
        // Each lookup is followed by a null check, so a layout lacking contentContainer,
        // closeIcon, divider or titleText fails here with that id's resource name in the message.
        View contentContainerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentContainer);
        if (contentContainerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.contentContainer));
        }
        View closeIconView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.closeIcon);
        if (closeIconView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.closeIcon));
        }
        View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.divider);
        if (dividerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.divider));
        }
        View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.titleText));
        }
        // The divider is only cast to View, so any widget type works for it; the other four casts
        // throw ClassCastException on a type mismatch.
        return new LayoutBrowerBottomDialogBinding((ShapeConstraintLayout) rootView, (FrameLayout) contentContainerView, (IconFontTextView) closeIconView, (View) dividerView, (TextView) titleTextView);
    }
}
