/*
 * Holds a ConstraintLayout root and nine child views handed to the constructor, stored without
 * checks. Several fields share a type, so the compiler does not protect the argument order. Every
 * field is final, and getRoot() returns the root typed as ConstraintLayout.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.FlowLayout;
import com.torveria.duapp.common.widget.ShSwitchView;
import com.torveria.duapp.common.widget.font.IconFontTextView;

public final class LayoutBatchBidProtocolServiceItemV3Binding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * A second ConstraintLayout besides the root. Both have the same type, so swapping the first
     * two constructor arguments compiles.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout;

    @NonNull
    public final com.torveria.duapp.common.widget.FlowLayout flProtocolLink;

    @NonNull
    public final com.torveria.duapp.common.widget.font.IconFontTextView iconQuestion;

    /**
     * llToWhInv is required and final here, set directly by the constructor.
     */
    @NonNull
    public final android.widget.LinearLayout llToWhInv;

    /**
     * Same ShSwitchView type as switchWhInv, so the compiler cannot catch these two trading
     * places.
     */
    @NonNull
    public final com.torveria.duapp.common.widget.ShSwitchView switchProtocol;

    @NonNull
    public final com.torveria.duapp.common.widget.ShSwitchView switchWhInv;

    /**
     * One of three TextView fields, with tvTitle and tvWhInvTitle, whose argument order the
     * compiler cannot check.
     */
    @NonNull
    public final android.widget.TextView tvContent;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvWhInvTitle;

    /** The callers build this binding from the views they find, in this order. */
    public LayoutBatchBidProtocolServiceItemV3Binding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.constraintlayout.widget.ConstraintLayout layout, @NonNull com.torveria.duapp.common.widget.FlowLayout flProtocolLink, @NonNull com.torveria.duapp.common.widget.font.IconFontTextView iconQuestion, @NonNull android.widget.LinearLayout llToWhInv, @NonNull com.torveria.duapp.common.widget.ShSwitchView switchProtocol, @NonNull com.torveria.duapp.common.widget.ShSwitchView switchWhInv, @NonNull android.widget.TextView tvContent, @NonNull android.widget.TextView tvTitle, @NonNull android.widget.TextView tvWhInvTitle) {
        this.rootView = rootView;
        this.layout = layout;
        this.flProtocolLink = flProtocolLink;
        this.iconQuestion = iconQuestion;
        this.llToWhInv = llToWhInv;
        this.switchProtocol = switchProtocol;
        this.switchWhInv = switchWhInv;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.tvWhInvTitle = tvWhInvTitle;
    }

    /**
     * Narrowed to ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
