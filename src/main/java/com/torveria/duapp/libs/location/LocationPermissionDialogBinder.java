/*
 * Fills the location-permission explanation layout of a CommonDialog2 with a fixed icon, a
 * permission name and a usage description.
 */
package com.torveria.duapp.libs.location;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnetec.seller.R;
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;

import org.jetbrains.annotations.NotNull;

public final class LocationPermissionDialogBinder implements CommonDialog2.ViewBinder {

    /**
     * A raw drawable resource id passed to setImageResource; it must exist in the built resources.
     */
    public final int iconRes = 2131558585;

    @NotNull
    public final String permissionName = "地理位置权限";

    @NotNull
    public final String permissionDesc = "您的地理位置信息将用于地址填写、打卡、社区动态发布、直播定位、发现附近好友、选择地区购物。";

    /**
     * Expects the view to contain ic_permission, tv_permission_name and tv_permission_desc. If an
     * id is missing, findViewById returns null and the call on it throws NullPointerException.
     */
    @Override // com.torveria.duapp.common.dialog.commondialog.CommonDialog2.ViewBinder
    public void bindView(@NotNull CommonDialog2 commonDialog, @NotNull View view) {
        ((ImageView) view.findViewById(R.id.ic_permission)).setImageResource(this.iconRes);
        ((TextView) view.findViewById(R.id.tv_permission_name)).setText(this.permissionName);
        ((TextView) view.findViewById(R.id.tv_permission_desc)).setText(this.permissionDesc);
    }
}
