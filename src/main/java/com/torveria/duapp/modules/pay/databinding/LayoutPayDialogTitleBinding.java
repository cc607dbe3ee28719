/*
 * Binds a pay dialog title layout whose root is a ShapeFrameLayout holding one required close
 * icon. bind is the only factory, so the caller supplies the already-inflated root.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeFrameLayout;
import com.torveria.duapp.modules.pay.R;

public final class LayoutPayDialogTitleBinding implements ViewBinding {
    @NonNull
    public final ShapeFrameLayout rootLayout;

    @NonNull
    public final IconFontTextView closeIcon;

    public LayoutPayDialogTitleBinding(@NonNull ShapeFrameLayout rootLayout, @NonNull IconFontTextView closeIcon) {
        this.rootLayout = rootLayout;
        this.closeIcon = closeIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutPayDialogTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The layout id is iv_close, while the field is named closeIcon.
            id = R.id.iv_close;
            IconFontTextView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon != null) {

                return new LayoutPayDialogTitleBinding((ShapeFrameLayout) rootView, closeIcon);
            }
            break missingId;
        }
        // Still holds R.id.iv_close, so the message gives that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
