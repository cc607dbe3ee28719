/*
 * Binds a dialog layout that combines a title and message, a coupon section with a RecyclerView
 * list, a shortcut section with a preview image and an add button, and confirm and close controls.
 * bind looks up every required child under the FrameLayout root in a fixed order. It stops at the
 * first absent view and throws naming it. Only when all are found does it call the constructor,
 * which stores the views without further checks.
 */
package com.torveria.duapp.libs.du_common_search.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class DialogSearchRechargeSuccessBinding implements ViewBinding {
    @NonNull
    public final ShapeTextView btnAddShortcut;

    @NonNull
    public final DuImageLoaderView shortcutPreview;

    @NonNull
    public final TextView tvShortcutSubtitle;

    @NonNull
    public final TextView couponSectionTitle;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView tvDialogTitle;

    @NonNull
    public final ConstraintLayout couponContainer;

    @NonNull
    public final TextView tvShortcutTitle;

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ConstraintLayout llShortcutContainer;

    @NonNull
    public final ShapeTextView btnConfirm;

    @NonNull
    public final RecyclerView rvCouponList;

    @NonNull
    public final TextView tvDialogContent;

    @NonNull
    public final View shortcutDividerTop;

    @NonNull
    public final TextView couponSectionStatus;

    /**
     * Six parameters are TextViews, and two each are ShapeTextViews and ConstraintLayouts, all
     * passed by position. bind's argument order must follow this list exactly; a swap compiles and
     * puts, say, the coupon status view into couponSectionTitle.
     */
    public DialogSearchRechargeSuccessBinding(@NonNull FrameLayout root,
                                              @NonNull ShapeTextView btnAddShortcut,
                                              @NonNull ShapeTextView btnConfirm,
                                              @NonNull ImageView closeButton,
                                              @NonNull DuImageLoaderView shortcutPreview,
                                              @NonNull ConstraintLayout couponContainer,
                                              @NonNull ConstraintLayout llShortcutContainer,
                                              @NonNull RecyclerView rvCouponList,
                                              @NonNull View shortcutDividerTop,
                                              @NonNull TextView couponSectionStatus,
                                              @NonNull TextView couponSectionTitle,
                                              @NonNull TextView tvDialogContent,
                                              @NonNull TextView tvDialogTitle,
                                              @NonNull TextView tvShortcutSubtitle,
                                              @NonNull TextView tvShortcutTitle) {
        this.root = root;
        this.btnAddShortcut = btnAddShortcut;
        this.btnConfirm = btnConfirm;
        this.closeButton = closeButton;
        this.shortcutPreview = shortcutPreview;
        this.couponContainer = couponContainer;
        this.llShortcutContainer = llShortcutContainer;
        this.rvCouponList = rvCouponList;
        this.shortcutDividerTop = shortcutDividerTop;
        this.couponSectionStatus = couponSectionStatus;
        this.couponSectionTitle = couponSectionTitle;
        this.tvDialogContent = tvDialogContent;
        this.tvDialogTitle = tvDialogTitle;
        this.tvShortcutSubtitle = tvShortcutSubtitle;
        this.tvShortcutTitle = tvShortcutTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static DialogSearchRechargeSuccessBinding bind(@NonNull View rootView) {
        // Every child view is required; the first missing one is reported by its resource name.
        int id;
        // The checks run in the order listed below, so when several views are missing only the
        // earliest appears in the message. A layout missing both closeBtn and tv_dialog_title
        // reports closeBtn.
        missingId: {
            // Several field names differ from their ids: closeButton comes from closeBtn,
            // shortcutPreview from iv_shortcut_preview, couponContainer from ll_coupon_container,
            // and the two coupon section texts from tv_coupon_section_status and
            // tv_coupon_section_title. Search the layout by id, not by field name.
            id = R.id.btn_add_shortcut;
            ShapeTextView btnAddShortcut = ViewBindings.findChildViewById(rootView, id);
            if (btnAddShortcut == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            ShapeTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.closeBtn;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            // ic_success is required like the others, so a layout without it makes bind throw at
            // this step.
            id = R.id.ic_success;
            ImageView icSuccess = ViewBindings.findChildViewById(rootView, id);
            if (icSuccess == null) {
                break missingId;
            }

            id = R.id.iv_shortcut_preview;
            DuImageLoaderView shortcutPreview = ViewBindings.findChildViewById(rootView, id);
            if (shortcutPreview == null) {
                break missingId;
            }

            id = R.id.ll_coupon_container;
            ConstraintLayout couponContainer = ViewBindings.findChildViewById(rootView, id);
            if (couponContainer == null) {
                break missingId;
            }

            id = R.id.ll_shortcut_container;
            ConstraintLayout llShortcutContainer = ViewBindings.findChildViewById(rootView, id);
            if (llShortcutContainer == null) {
                break missingId;
            }

            // The assignment casts the found view to RecyclerView, so another view type under
            // rv_coupon_list throws ClassCastException before the null check runs.
            id = R.id.rv_coupon_list;
            RecyclerView rvCouponList = ViewBindings.findChildViewById(rootView, id);
            if (rvCouponList == null) {
                break missingId;
            }

            id = R.id.shortcut_divider_top;
            // Typed as a plain View, so any kind of view under shortcut_divider_top passes.
            View shortcutDividerTop = ViewBindings.findChildViewById(rootView, id);
            if (shortcutDividerTop == null) {
                break missingId;
            }

            id = R.id.tv_coupon_section_status;
            TextView couponSectionStatus = ViewBindings.findChildViewById(rootView, id);
            if (couponSectionStatus == null) {
                break missingId;
            }

            id = R.id.tv_coupon_section_title;
            TextView couponSectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (couponSectionTitle == null) {
                break missingId;
            }

            id = R.id.tv_dialog_content;
            TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogContent == null) {
                break missingId;
            }

            id = R.id.tv_dialog_title;
            TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            id = R.id.tv_shortcut_subtitle;
            TextView tvShortcutSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvShortcutSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_shortcut_title;
            TextView tvShortcutTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvShortcutTitle == null) {
                break missingId;
            }

            // Reached only when every lookup above returned a view; the root cast requires the
            // layout's top view to be a FrameLayout.
            return new DialogSearchRechargeSuccessBinding((FrameLayout) rootView, btnAddShortcut,
                    btnConfirm, closeButton, shortcutPreview, couponContainer,
                    llShortcutContainer, rvCouponList, shortcutDividerTop, couponSectionStatus,
                    couponSectionTitle, tvDialogContent, tvDialogTitle, tvShortcutSubtitle,
                    tvShortcutTitle);
        }
        // getResourceName returns the full package:type/entry form, so a missing closeBtn yields a
        // message ending in id/closeBtn, prefixed by its package.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
