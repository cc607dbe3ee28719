/*
 * Binds a dialog layout with a ShapeConstraintLayout root containing a confirm ShapeTextView, a
 * FrameLayout content area, an icon-font close view, a divider and a protocol TextView. inflate
 * creates the tree and passes it to bind. bind looks up all five children by id, throwing on the
 * first one missing, and hands them to the constructor. Four alias fields reuse the same objects
 * under second names.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

public final class LayoutDepositProtocolDialogBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final ShapeTextView confirmButton;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final IconFontTextView closeIcon;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView protocolText;

    /** The same views under the ids their users read. */
    @NonNull
    public final ShapeTextView btnConfirm;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final IconFontTextView icClose;
    @NonNull
    public final TextView tvTitle;

    /**
     * The parameter order is confirm, content, close, divider, protocol text, the same order in
     * which bind finds the views.
     */
    public LayoutDepositProtocolDialogBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull ShapeTextView confirmButton, @NonNull FrameLayout contentContainer,
            @NonNull IconFontTextView closeIcon, @NonNull View divider,
            @NonNull TextView protocolText) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.contentContainer = contentContainer;
        this.closeIcon = closeIcon;
        this.divider = divider;
        this.protocolText = protocolText;
        // Aliases copy the fields set above, so they must follow them: btnConfirm is
        // confirmButton, frameLayout is contentContainer, icClose is closeIcon and tvTitle is
        // protocolText.
        this.btnConfirm = this.confirmButton;
        this.frameLayout = this.contentContainer;
        this.icClose = this.closeIcon;
        // tvTitle points at the protocol text view; bind looks up no separate title id.
        this.tvTitle = this.protocolText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDepositProtocolDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Returns a detached root with no parent layout params for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDepositProtocolDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_deposit_protocol_dialog, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDepositProtocolDialogBinding bind(@NonNull View rootView) {
        // The five lookups run confirmButton, contentContainer, closeIcon, divider, protocolText;
        // the exception message carries the resource name of the first id not found.
        View confirmButtonView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.confirmButton);
        if (confirmButtonView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.confirmButton));
        }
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
        View protocolTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.protocolText);
        if (protocolTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.protocolText));
        }
        // Casting the divider to View accepts any widget; the other casts throw ClassCastException
        // if the layout declares a different type.
        return new LayoutDepositProtocolDialogBinding((ShapeConstraintLayout) rootView, (ShapeTextView) confirmButtonView, (FrameLayout) contentContainerView, (IconFontTextView) closeIconView, (View) dividerView, (TextView) protocolTextView);
    }
}
