package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.PlaceholderLayout;
import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.nestedceiling.widget.NestedChildRecyclerView;

public final class DialogCoAuthenticatorViewBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final IconFontTextView closeIcon;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final IconFontTextView infoIcon;

    @NonNull
    public final NestedChildRecyclerView itemList;

    @NonNull
    public final PlaceholderLayout placeholderView;

    @NonNull
    public final TextView titleText;

    /**
     * The parameter order differs from the field order: titleText, descriptionText, itemList,
     * infoIcon, footerLayout, then placeholderView. The two TextViews and two IconFontTextViews
     * compile even when swapped.
     */
    public DialogCoAuthenticatorViewBinding(@NonNull LinearLayout rootLayout,
                                            @NonNull IconFontTextView closeIcon,
                                            @NonNull TextView titleText,
                                            @NonNull TextView descriptionText,
                                            @NonNull NestedChildRecyclerView itemList,
                                            @NonNull IconFontTextView infoIcon,
                                            @NonNull LinearLayout footerLayout,
                                            @NonNull PlaceholderLayout placeholderView) {
        this.rootLayout = rootLayout;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.itemList = itemList;
        this.infoIcon = infoIcon;
        this.footerLayout = footerLayout;
        this.placeholderView = placeholderView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
