/*
 * Binds a ConstraintLayout-rooted row holding a plain View divider and two TextViews, titleText
 * and descText. inflate creates the row and delegates to bind. bind finds the three children in
 * order, throws naming the first missing one, and then calls the constructor.
 */
package com.torveria.duapp.modules.tcc.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.melnetec.seller.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemTccWechatLogoutAccountBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView descText;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleText;

    /**
     * Here the root comes last and divider comes first, as an untyped View; bind passes its
     * arguments in exactly this order.
     */
    public ItemTccWechatLogoutAccountBinding(
            @NonNull View divider,
            @NonNull TextView titleText,
            @NonNull TextView descText,
            @NonNull ConstraintLayout rootLayout
    ) {
        this.rootLayout = rootLayout;
        this.descText = descText;
        this.divider = divider;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemTccWechatLogoutAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.item_tcc_wechat_logout_account, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /** Binds item_tcc_wechat_logout_account; throws naming the first missing view. */
    @NonNull
    public static ItemTccWechatLogoutAccountBinding bind(@NonNull View rootView) {
        // The order fixes the mapping: views[0] goes to divider without a cast, views[1] to
        // titleText and views[2] to descText.
        int[] ids = {R.id.divider, R.id.titleText, R.id.descText};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // rootView is cast to ConstraintLayout for the last parameter; a root of another type
        // throws ClassCastException.
        return new ItemTccWechatLogoutAccountBinding(views[0], (TextView) views[1], (TextView) views[2], (ConstraintLayout) rootView);
    }
}
