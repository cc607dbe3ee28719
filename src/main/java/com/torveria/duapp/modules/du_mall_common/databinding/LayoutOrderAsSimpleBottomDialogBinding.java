/*
 * Inflates a bottom dialog layout whose root is a NestedScrollView and binds its single text view.
 * The constructor stores both views as given, and getRoot returns the scroll view.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;

public final class LayoutOrderAsSimpleBottomDialogBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView rootLayout;

    @NonNull
    public final TextView contentView;

    public LayoutOrderAsSimpleBottomDialogBinding(@NonNull NestedScrollView rootView,
            @NonNull TextView contentView) {
        this.rootLayout = rootView;
        this.contentView = contentView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutOrderAsSimpleBottomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // The inflater is told not to attach, so the root gets layout params from parent; the
        // explicit addView below then attaches it.
        View root = inflater.inflate(2131494166, parent, false);
        parent.addView(root);
        int id = R.id.tvContent;
        TextView contentView = ViewBindings.findChildViewById(root, id);
        // If the layout has no view with id tvContent, the exception message carries that id's
        // full resource name.
        if (contentView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return new LayoutOrderAsSimpleBottomDialogBinding((NestedScrollView) root, contentView);
    }
}
