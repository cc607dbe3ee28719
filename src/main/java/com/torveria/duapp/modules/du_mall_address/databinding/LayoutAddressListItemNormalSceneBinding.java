package com.torveria.duapp.modules.du_mall_address.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_address.view.AddressIconView;

/**
 * The normal scene item of the address list: the views that AlNormalSceneItemView looks up (it builds this binding itself; the root is also layoutRoot).
 */
public final class LayoutAddressListItemNormalSceneBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout rootView;
    @NonNull
    public final AddressIconView addressIcon;
    @NonNull
    public final IconFontTextView cbDefault;
    @NonNull
    public final ShapeConstraintLayout layoutRoot;
    @NonNull
    public final FrameLayout flDefaultAddress;
    @NonNull
    public final Group groupBottom;
    @NonNull
    public final DuImageLoaderView ivPhoneEye;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvAddressTip;
    @NonNull
    public final TextView tvDefault;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final ImageView tvEdit;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final View vLine;
    @NonNull
    public final View vLineRight;

    public LayoutAddressListItemNormalSceneBinding(@NonNull ShapeConstraintLayout rootView, @NonNull AddressIconView addressIcon, @NonNull IconFontTextView cbDefault, @NonNull ShapeConstraintLayout layoutRoot, @NonNull FrameLayout flDefaultAddress, @NonNull Group groupBottom, @NonNull DuImageLoaderView ivPhoneEye, @NonNull TextView tvAddress, @NonNull TextView tvAddressTip, @NonNull TextView tvDefault, @NonNull TextView tvDelete, @NonNull ImageView tvEdit, @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull View vLine, @NonNull View vLineRight) {
        this.rootView = rootView;
        this.addressIcon = addressIcon;
        this.cbDefault = cbDefault;
        this.layoutRoot = layoutRoot;
        this.flDefaultAddress = flDefaultAddress;
        this.groupBottom = groupBottom;
        this.ivPhoneEye = ivPhoneEye;
        this.tvAddress = tvAddress;
        this.tvAddressTip = tvAddressTip;
        this.tvDefault = tvDefault;
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.vLine = vLine;
        this.vLineRight = vLineRight;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }
}
