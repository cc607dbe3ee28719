/*
 * Binds dialog_charge_coin, whose root is a LinearLayout, and keeps the root, titleText and
 * priceText. bind looks up five ids in a loop and throws on the first one that is absent. The
 * constructor receives all five views but stores only the root and the two text views.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.melnetec.seller.R;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.NoScrollGridView;
import com.torveria.duapp.common.widget.font.IconFontTextView;

/**
 * 充值金币弹窗视图绑定类
 */
public final class DialogChargeCoinBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView priceText;

    /**
     * Receives the icon, grid view and button so that bind's checks cover them, but keeps only
     * rootView, titleText and priceText.
     */
    public DialogChargeCoinBinding(
        @NonNull LinearLayout rootView,
        @NonNull IconFontTextView iconText,
        @NonNull NoScrollGridView priceGridView,
        @NonNull TextView titleText,
        @NonNull Button confirmButton,
        @NonNull TextView priceText
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Only the three-argument inflate exists here; pass null and false for a detached root.
     */
    @NonNull
    public static DialogChargeCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only provides layout params; attaching happens below and only when requested,
        // so bind sees the layout root either way.
        View rootView = inflater.inflate(R.layout.dialog_charge_coin, parent, false);
        // A true value with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /** Binds dialog_charge_coin; throws naming the first missing view. */
    @NonNull
    public static DialogChargeCoinBinding bind(@NonNull View rootView) {
        // The array order must match the constructor arguments: views[k] is later cast to the type
        // of the k-th parameter after the root, so reordering these ids without reordering the
        // casts breaks the binding.
        int[] ids = {R.id.iconText, R.id.priceGridView, R.id.titleText, R.id.confirmButton, R.id.priceText};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // getResourceName returns the full resource name in package:type/entry form, so
                // this message is longer than the bare id shown by the other bindings.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The views are unchecked View values until this line; for example, the view for ids[3]
        // must be a Button, or this cast throws ClassCastException.
        return new DialogChargeCoinBinding((LinearLayout) rootView, (IconFontTextView) views[0], (NoScrollGridView) views[1], (TextView) views[2], (Button) views[3], (TextView) views[4]);
    }
}
