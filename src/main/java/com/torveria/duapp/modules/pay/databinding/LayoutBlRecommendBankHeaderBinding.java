/*
 * Binds layout_bl_recommend_bank_header, a ConstraintLayout root holding a title and a subtitle
 * TextView, exposed as titleText and subtitleText. inflate creates the views and passes the root
 * to bind, which finds both children by id and throws a NullPointerException naming the first one
 * it cannot find.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.torveria.duapp.modules.pay.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutBlRecommendBankHeaderBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final TextView subtitleText;
   @NonNull
   public final TextView titleText;

   /**
    * Takes the title before the subtitle, matching bind's lookup order; swapping the two TextView
    * arguments would still compile and silently cross the fields.
    */
   public LayoutBlRecommendBankHeaderBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText, @NonNull TextView subtitleText) {
      this.root = root;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }

   @NonNull
   @Override
   public final View getRoot() {
      return this.root;
   }

    @NonNull
    public static LayoutBlRecommendBankHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBlRecommendBankHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns this layout's root rather than parent;
        // bind depends on that root to find its children.
        View root = inflater.inflate(R.layout.layout_bl_recommend_bank_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBlRecommendBankHeaderBinding bind(@NonNull View rootView) {
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: titleText");
        TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitleText);
        if (subtitleText == null) throw new NullPointerException("Missing required view with ID: subtitleText");
        // The cast requires the layout's root to be a ConstraintLayout.
        return new LayoutBlRecommendBankHeaderBinding((ConstraintLayout) rootView, titleText, subtitleText);
    }
}
