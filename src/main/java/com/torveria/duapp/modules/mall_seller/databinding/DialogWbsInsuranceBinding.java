/*
 * Binds the dialog_wbs_insurance layout: a ConstraintLayout root and one required TextView,
 * tvContent. inflate expands the layout and passes the root to bind. bind throws
 * NullPointerException if tvContent is missing and otherwise returns a binding with both views.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogWbsInsuranceBinding implements ViewBinding {

   @NonNull
   public final ConstraintLayout rootLayout;

   /**
    * The view under tvContent must be a TextView or a subclass, or the typed local in bind throws
    * ClassCastException.
    */
   @NonNull
   public final TextView tvContent;

   public DialogWbsInsuranceBinding(@NonNull ConstraintLayout rootLayout,
                                     @NonNull TextView tvContent) {
       this.rootLayout = rootLayout;
       this.tvContent = tvContent;
   }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }


    /**
     * The root is added to parent only when attachToParent is true; then a null parent throws
     * NullPointerException.
     */
    @NonNull
    public static DialogWbsInsuranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_wbs_insurance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWbsInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A single lookup; the root cast to ConstraintLayout follows only if tvContent was found.
     */
    @NonNull
    public static DialogWbsInsuranceBinding bind(@NonNull View rootView) {
        TextView tvContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvContent);
        if (tvContent == null) throw new NullPointerException("Missing required view with ID: tvContent");
        return new DialogWbsInsuranceBinding((ConstraintLayout) rootView, tvContent);
    }
}
