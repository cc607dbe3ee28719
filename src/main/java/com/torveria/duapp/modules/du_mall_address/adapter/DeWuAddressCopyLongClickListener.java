/*
 * Copies an address to the system clipboard on a long press, doing the same work as
 * AddressCopyLongClickListener but for the DeWuAddressViewHolder row type. The holder supplies the
 * Context for the clipboard service and the model supplies the text. Failures are logged, not
 * thrown.
 */
package com.torveria.duapp.modules.du_mall_address.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.log2.AppLogger;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.model.UsersAddressModel;

public final class DeWuAddressCopyLongClickListener implements View.OnLongClickListener {
    public final UsersAddressModel address;
    public final AddressListAdapter.DeWuAddressViewHolder viewHolder;

    public DeWuAddressCopyLongClickListener(AddressListAdapter.DeWuAddressViewHolder deWuAddressViewHolder, UsersAddressModel usersAddressModel) {
        this.viewHolder = deWuAddressViewHolder;
        this.address = usersAddressModel;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        RecyclerView.ViewHolder deWuAddressViewHolder = this.viewHolder;
        UsersAddressModel usersAddressModel = this.address;
        try {
            // The view holder's itemView is only used to reach a Context; a missing clipboard
            // service or a null model throws into the catch below, which skips the toast.
            ClipboardManager clipboardManager = (ClipboardManager) deWuAddressViewHolder.itemView.getContext().getSystemService("clipboard");
            String str = usersAddressModel.province;
            if (str == null) {
                str = "";
            }
            String str2 = usersAddressModel.city;
            if (str2 == null) {
                str2 = "";
            }
            String str3 = usersAddressModel.district;
            if (str3 == null) {
                str3 = "";
            }
            String str4 = usersAddressModel.street;
            if (str4 == null) {
                str4 = "";
            }
            String str5 = usersAddressModel.newAddress;
            // Null fields count as empty, so province A, a null city, district B, a null street
            // and a null newAddress copy AB. The clip label is null.
            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, str + str2 + str3 + str4 + (str5 != null ? str5 : "")));
            ToastUtils.showToast(ResourceExtensionsKt.getStringRes(2131756122));
        } catch (Exception e) {
            // Logged under the same tag as the other copy listener, with the exception attached.
            AppLogger.tag("ShippingAddressActivity").error("copy text: $text", e);
        }
        // Returning false lets the view's other long-click handling proceed.
        return false;
    }
}
