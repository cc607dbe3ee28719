/*
 * Binds layout_divider_horizontal, whose root is the whole layout. No child lookup happens, so
 * bind never throws and accepts any view. LayoutCcCreditCardInstalmentNormalBinding uses it to
 * wrap its two included divider lines.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.torveria.duapp.modules.pay.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutDividerHorizontalBinding implements ViewBinding {
   @NonNull
   public final View rootView;

   public LayoutDividerHorizontalBinding(@NonNull View rootView) {
      this.rootView = rootView;
   }

   @NonNull
   @Override
   public final View getRoot() {
      return this.rootView;
   }

    @NonNull
    public static LayoutDividerHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDividerHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the divider view itself comes back; addView attaches it only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_divider_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDividerHorizontalBinding bind(@NonNull View rootView) {

        // The (View) cast is a no-op; bind simply stores rootView.
        return new LayoutDividerHorizontalBinding((View) rootView);
    }
}
