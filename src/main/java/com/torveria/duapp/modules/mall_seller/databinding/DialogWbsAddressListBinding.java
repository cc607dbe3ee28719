/*
 * Binds the dialog_wbs_address_list layout: a FrameLayout root that holds one required FrameLayout
 * child, contentFrame. inflate expands the layout and calls bind. bind throws NullPointerException
 * when contentFrame is absent and otherwise wraps both frames in final fields.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogWbsAddressListBinding implements ViewBinding {

   @NonNull
   public final FrameLayout rootFrame;

   /**
    * A second FrameLayout, found by ID below the root and never taken from the root itself.
    */
   @NonNull
   public final FrameLayout contentFrame;

   public DialogWbsAddressListBinding(@NonNull FrameLayout rootFrame,
                                       @NonNull FrameLayout contentFrame) {
       this.rootFrame = rootFrame;
       this.contentFrame = contentFrame;
   }

    @Override
    @NonNull
    public final View getRoot() {
        return rootFrame;
    }


    /**
     * Inflates with attachToRoot false and attaches only when attachToParent is true; a null
     * parent with true fails at addView.
     */
    @NonNull
    public static DialogWbsAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_wbs_address_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWbsAddressListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * findChildViewById searches only below rootView, so the root must contain a descendant with
     * the contentFrame ID.
     */
    @NonNull
    public static DialogWbsAddressListBinding bind(@NonNull View rootView) {
        FrameLayout contentFrame = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentFrame);
        if (contentFrame == null) throw new NullPointerException("Missing required view with ID: contentFrame");
        // A root that is not a FrameLayout fails this cast after the lookup has passed.
        return new DialogWbsAddressListBinding((FrameLayout) rootView, contentFrame);
    }
}
