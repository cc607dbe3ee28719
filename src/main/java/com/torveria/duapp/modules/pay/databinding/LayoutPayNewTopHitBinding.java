/*
 * Binds the top tip layout of the new cashier. bind requires an image and a text child under a
 * ConstraintLayout root, but stores only the text.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torveria.duapp.modules.pay.R;

/**
 * 新收银台位于顶部的提示
 */
public final class LayoutPayNewTopHitBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tipText;

    /**
     * Only the root and the tip text are kept. The top image is checked by bind but has no field.
     */
    public LayoutPayNewTopHitBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView tipText) {
        this.rootLayout = rootLayout;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutPayNewTopHitBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.imgTopHit;
            // imgTopHit must exist for bind to succeed, yet after this check it is dropped.
            ImageView imgTopHit = ViewBindings.findChildViewById(rootView, id);
            if (imgTopHit != null) {
                id = R.id.tvTopHit;
                TextView tipText = ViewBindings.findChildViewById(rootView, id);
                if (tipText != null) {

                    return new LayoutPayNewTopHitBinding((ConstraintLayout) rootView, tipText);
                }
            }
            break missingId;
        }
        // id is R.id.imgTopHit or R.id.tvTopHit, whichever lookup returned null first, so the
        // message names that view.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
