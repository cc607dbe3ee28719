/*
 * Long-press handler for a modify-seller address item. It formats the address with
 * AddressFormatHelper.buildFullAddress and passes it, with the item view's context, to
 * AppVersionInfo.reportEvent. It then shows a toast from a string resource and returns false.
 */
package com.torveria.duapp.modules.du_mall_address.list_picker.views.scene;

import android.content.Context;
import android.view.View;

import com.torveria.duapp.common.utils.AppVersionInfo;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.du_mall_address.helper.AddressFormatHelper;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.model.UsersAddressModel;

public final class ModifySellerLongClick implements View.OnLongClickListener {
    public final AlModifySellerSceneItemView itemView;
    public final UsersAddressModel address;

    public ModifySellerLongClick(AlModifySellerSceneItemView itemView, UsersAddressModel address) {
        this.itemView = itemView;
        this.address = address;
    }

    @Override
    public final boolean onLongClick(View v) {
        String fullAddress;

        Context context = this.itemView.getContext();
        fullAddress = AddressFormatHelper.buildFullAddress(this.address);
        AppVersionInfo.reportEvent(context, fullAddress);

        // False leaves the long press unhandled for Android's View, which then tries a context
        // menu and plays no long-press haptic feedback.
        boolean consume = false;
        // The toast follows the report on every long press.
        ToastUtils.showToast(ResourceExtensionsKt.getStringRes(2131756122));
        return consume;
    }

}
