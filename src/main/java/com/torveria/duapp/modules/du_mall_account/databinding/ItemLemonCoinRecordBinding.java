/*
 * Holds an item's ConstraintLayout root with a divider View, an IconFontTextView, three TextViews
 * and a FontText. It has no inflate, bind or aliases: the constructor stores the seven views it
 * receives, and getRoot returns the root.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.common.widget.font.IconFontTextView;

public final class ItemLemonCoinRecordBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Declared as a plain View, so any view type can fill the divider slot.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final IconFontTextView iconTextView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final FontText fontText;

    /**
     * The three TextView parameters share a type, so only their position decides which becomes
     * first, second or third. Callers must pass them in that order.
     */
    public ItemLemonCoinRecordBinding(@NonNull ConstraintLayout rootLayout,
                                      @NonNull View dividerView,
                                      @NonNull IconFontTextView iconTextView,
                                      @NonNull TextView firstTextView,
                                      @NonNull TextView secondTextView,
                                      @NonNull TextView thirdTextView,
                                      @NonNull FontText fontText) {
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.iconTextView = iconTextView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fontText = fontText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
