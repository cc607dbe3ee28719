package com.torveria.duapp.modules.du_mall_address.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.torveria.duapp.common.widget.ShSwitchView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView;

/**
 * The confirm-order scene item of the address list: the views that AlConfirmOrderItemView looks up (it builds this binding itself; the root is also the item layout).
 */
public final class LayoutAddressListItemConfirmOrderSceneBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout rootView;
    @NonNull
    public final ShapeConstraintLayout itemLayout;
    @NonNull
    public final Group groupSuprise;
    @NonNull
    public final DuImageLoaderView ivPhoneEye;
    @NonNull
    public final MallCheckBoxView mallCheckBoxView;
    @NonNull
    public final ShSwitchView surpriseSwitch;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvAddressTip;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvSurpriseText;
    @NonNull
    public final ShapeTextView tvTag;

    public LayoutAddressListItemConfirmOrderSceneBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ShapeConstraintLayout itemLayout, @NonNull Group groupSuprise, @NonNull DuImageLoaderView ivPhoneEye, @NonNull MallCheckBoxView mallCheckBoxView, @NonNull ShSwitchView surpriseSwitch, @NonNull TextView tvAddress, @NonNull TextView tvAddressTip, @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvSurpriseText, @NonNull ShapeTextView tvTag) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.groupSuprise = groupSuprise;
        this.ivPhoneEye = ivPhoneEye;
        this.mallCheckBoxView = mallCheckBoxView;
        this.surpriseSwitch = surpriseSwitch;
        this.tvAddress = tvAddress;
        this.tvAddressTip = tvAddressTip;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvSurpriseText = tvSurpriseText;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }
}
