/*
 * Binds the item_ma_wx_score_close_btn layout: a FrameLayout root holding a single ShapeTextView.
 * inflate creates the root detached, adds it to the parent when asked, and passes it to bind. bind
 * finds the text view by id, and the constructor then stores that view twice, as closeButton and
 * as btnClose.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

public final class ItemMaWxScoreCloseBtnBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ShapeTextView closeButton;

    /** The same views under the ids their users read. */
    @NonNull
    public final ShapeTextView btnClose;

    public ItemMaWxScoreCloseBtnBinding(@NonNull FrameLayout rootView, @NonNull ShapeTextView closeButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        // btnClose is set from the field rather than from the parameter, so both names point at
        // the same view and a click listener set through either one reaches the same button.
        this.btnClose = this.closeButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMaWxScoreCloseBtnBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.item_ma_wx_score_close_btn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds item_ma_wx_score_close_btn's views (ids are the field names). */
    @NonNull
    public static ItemMaWxScoreCloseBtnBinding bind(@NonNull View rootView) {
        return new ItemMaWxScoreCloseBtnBinding((FrameLayout) rootView, (ShapeTextView) rootView.findViewById(com.melnetec.seller.R.id.closeButton));
    }
}
