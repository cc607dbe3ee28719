/*
 * Holds the views of an add-product dialog: a ShapeLinearLayout root plus twelve more views,
 * ranging from dividers and text to a RecyclerView and a ViewStub. The class has no inflate or
 * bind method, so the constructor is the only entry point and the caller must supply every view
 * already found. Each non-root view is stored twice: once under a descriptive field and once under
 * the id name its users read.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.modules.du_mall_common.widget.AutoFitContentLinearLayout;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class DialogCoAddProductBinding implements ViewBinding {

    @NonNull
    public final ShapeLinearLayout rootLayout;

    @NonNull
    public final AutoFitContentLinearLayout contentLayout;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final IconFontTextView arrowIcon;

    @NonNull
    public final FrameLayout imageContainer;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final RecyclerView productList;

    @NonNull
    public final DuIconsTextView badgeIcon;

    @NonNull
    public final ViewStub stubView;

    /** The same views under the ids their users read. */
    @NonNull
    public final AutoFitContentLinearLayout autoLinearLayout;
    @NonNull
    public final View baseDialogDivider;
    @NonNull
    public final View bottomLine;
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final IconFontTextView closeIcon;
    @NonNull
    public final FrameLayout dialogConfirm;
    @NonNull
    public final TextView dialogTitle;
    @NonNull
    public final ConstraintLayout dialogTitleContainer;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView rvAddProduct;
    @NonNull
    public final DuIconsTextView tvTips;
    @NonNull
    public final ViewStub vsEmptyView;

    /**
     * Thirteen views in all, and argument order decides which field and alias receive each one.
     * dividerTop and dividerBottom are both View, titleText and subtitleText both TextView, and
     * topLayout and bottomLayout both ConstraintLayout, so swapping either pair still compiles.
     */
    public DialogCoAddProductBinding(@NonNull ShapeLinearLayout rootLayout,
                                     @NonNull AutoFitContentLinearLayout contentLayout,
                                     @NonNull View dividerTop,
                                     @NonNull View dividerBottom,
                                     @NonNull TextView titleText,
                                     @NonNull IconFontTextView arrowIcon,
                                     @NonNull FrameLayout imageContainer,
                                     @NonNull TextView subtitleText,
                                     @NonNull ConstraintLayout topLayout,
                                     @NonNull ConstraintLayout bottomLayout,
                                     @NonNull RecyclerView productList,
                                     @NonNull DuIconsTextView badgeIcon,
                                     @NonNull ViewStub stubView) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.titleText = titleText;
        this.arrowIcon = arrowIcon;
        this.imageContainer = imageContainer;
        this.subtitleText = subtitleText;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.productList = productList;
        this.badgeIcon = badgeIcon;
        this.stubView = stubView;
        // Alias pairs do not match by name: btnConfirm is titleText, dialogTitle is subtitleText,
        // dialogConfirm is imageContainer and closeIcon is arrowIcon. Check this mapping before
        // using an alias.
        this.autoLinearLayout = this.contentLayout;
        this.baseDialogDivider = this.dividerTop;
        this.bottomLine = this.dividerBottom;
        this.btnConfirm = this.titleText;
        this.closeIcon = this.arrowIcon;
        this.dialogConfirm = this.imageContainer;
        this.dialogTitle = this.subtitleText;
        this.dialogTitleContainer = this.topLayout;
        // rootView is bottomLayout, not the view getRoot returns, which is rootLayout.
        this.rootView = this.bottomLayout;
        this.rvAddProduct = this.productList;
        this.tvTips = this.badgeIcon;
        // vsEmptyView is the ViewStub. Once a stub is inflated it is removed from its parent, but
        // both fields still hold the stub object.
        this.vsEmptyView = this.stubView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns rootLayout, the outermost view passed in, which has no alias field.
        return rootLayout;
    }
}
