package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.FlowLayout;
import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;

/**
 * The root is a ShapeLinearLayout, distinct from the plain LinearLayout held in contentLayout.
 * getRoot returns the former.
 */
public final class LayoutAddressPreferenceItemViewBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final IconFontTextView iconText;

    @NonNull
    public final FlowLayout tagFlow;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView phoneText;


    /**
     * nameText and phoneText are both TextView and are assigned by position, so keep name before
     * phone.
     */
    public LayoutAddressPreferenceItemViewBinding(@NonNull ShapeLinearLayout rootView,
                                                   @NonNull IconFontTextView iconText,
                                                   @NonNull FlowLayout tagFlow,
                                                   @NonNull LinearLayout contentLayout,
                                                   @NonNull TextView nameText,
                                                   @NonNull TextView phoneText) {
        this.rootView = rootView;
        this.iconText = iconText;
        this.tagFlow = tagFlow;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
        this.phoneText = phoneText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
