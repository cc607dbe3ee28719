/*
 * Holds the views of a wallet asset row inside a ShapeConstraintLayout root. The row has images,
 * containers, dividers, a ConstraintLayout Group, a CheckBox, a WalletCommonHawkView, text views
 * and a FontText amount. The constructor takes all fourteen views and stores each in the final
 * field of the same name, and getRoot returns the root. There is no inflate or bind method, so a
 * caller must find every view itself.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_account.wallet.view.WalletCommonHawkView;

public final class ItemWalletAssertViewBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final FontText amountText;

    @NonNull
    public final DuImageLoaderView arrowIcon;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ShapeConstraintLayout contentLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final Group group;

    @NonNull
    public final DuImageLoaderView icon;

    @NonNull
    public final WalletCommonHawkView hawkView;

    @NonNull
    public final LinearLayout leftContainer;

    @NonNull
    public final LinearLayout rightContainer;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * The parameters follow a fixed order that is unrelated to the field order. Several of them
     * share a type: divider and bottomDivider are plain Views, icon and arrowIcon are
     * DuImageLoaderViews, leftContainer and rightContainer are LinearLayouts, rootView and
     * contentLayout are ShapeConstraintLayouts, and titleText and subtitleText are TextViews.
     * Swapping any such pair still compiles but binds the wrong view.
     */
    public ItemWalletAssertViewBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull DuImageLoaderView icon, @NonNull LinearLayout leftContainer,
            @NonNull View divider, @NonNull Group group, @NonNull CheckBox checkBox,
            @NonNull ShapeConstraintLayout contentLayout, @NonNull WalletCommonHawkView hawkView,
            @NonNull DuImageLoaderView arrowIcon, @NonNull LinearLayout rightContainer,
            @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull FontText amountText,
            @NonNull View bottomDivider) {
        this.rootView = rootView;
        this.icon = icon;
        this.leftContainer = leftContainer;
        this.divider = divider;
        this.group = group;
        this.checkBox = checkBox;
        this.contentLayout = contentLayout;
        this.hawkView = hawkView;
        this.arrowIcon = arrowIcon;
        this.rightContainer = rightContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
