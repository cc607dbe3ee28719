/*
 * Fills a permission dialog's icon, name and description views once CommonDialog2 has created its
 * view, using the title and description given at construction.
 */
package com.torveria.duapp.common.helper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnetec.seller.R;
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;

public final class PermissionDialogBinder implements CommonDialog2.OnViewCreatedListener {
    public final int iconResId = 2131558585;
    public final String title;
    public final String description;

    public PermissionDialogBinder(String str, String str2) {
        this.title = str;
        this.description = str2;
    }

    @Override
    public final void onViewCreated(CommonDialog2 commonDialog2, View view) {
        // The layout must contain all three ids; a missing one gives null, and the setters below
        // then throw NullPointerException.
        ImageView imageView = (ImageView) view.findViewById(R.id.ic_permission);
        TextView textView = (TextView) view.findViewById(R.id.tv_permission_name);
        TextView descView = (TextView) view.findViewById(R.id.tv_permission_desc);
        imageView.setImageResource(this.iconResId);
        textView.setText(this.title);
        descView.setText(this.description);
    }
}
