package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogWbsInsuranceBinding implements ViewBinding {

   @NonNull
   public final ConstraintLayout rootLayout;

   @NonNull
   public final TextView insuranceText;

   /**
    * Holds the ConstraintLayout root and one TextView. Both are final and are set only here.
    */
   public DialogWbsInsuranceBinding(@NonNull ConstraintLayout rootLayout,
                                     @NonNull TextView insuranceText) {
       this.rootLayout = rootLayout;
       this.insuranceText = insuranceText;
   }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
