/*
 * Holds the name and description of one permission row and, as a CommonDialog2 view binder, writes
 * them with a fixed icon into the row's ic_permission, tv_permission_name and tv_permission_desc
 * views.
 */
package com.torveria.duapp.modules.share.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnetec.seller.R;
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;

public final class PermissionItem implements CommonDialog2.ViewBinder {

    // icon drawable resource
    public final int iconRes = 2131558585;

    public final String name;

    public final String desc;

    public PermissionItem(String name, String desc) {
        this.name = name;
        this.desc = desc;
    }

    @Override
    public final void bindView(CommonDialog2 commonDialog2, View view) {
        // The given view must contain all three ids, because findViewById returns null for a
        // missing one and the setter calls below would then throw.
        ImageView imageView = (ImageView) view.findViewById(R.id.ic_permission);
        TextView textView = (TextView) view.findViewById(R.id.tv_permission_name);
        TextView textView2 = (TextView) view.findViewById(R.id.tv_permission_desc);
        imageView.setImageResource(this.iconRes);
        textView.setText(this.name);
        textView2.setText(this.desc);
    }
}
