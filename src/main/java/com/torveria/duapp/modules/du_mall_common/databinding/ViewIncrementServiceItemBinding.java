/*
 * Holds the views of a service item, a shaped linear-layout root with a shaped inner layout and
 * two texts, all set once by the constructor, and stores the two texts under alias fields as well.
 * getRoot returns itemRoot, and because there is no inflate or bind factory, callers supply every
 * view.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;

public final class ViewIncrementServiceItemBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout itemRoot;

    @NonNull
    public final ShapeLinearLayout itemContent;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /** The same views under the ids their users read. */
    @NonNull
    public final TextView tvServiceName;
    @NonNull
    public final TextView tvServicePrice;

    public ViewIncrementServiceItemBinding(@NonNull ShapeLinearLayout itemRoot, @NonNull ShapeLinearLayout itemContent, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.itemRoot = itemRoot;
        this.itemContent = itemContent;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        // Only the two texts get aliases; itemContent is reachable under its own name alone.
        this.tvServiceName = this.titleText;
        this.tvServicePrice = this.subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return itemRoot;
    }

}
