package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView;

public final class DialogCancelAskpriceCustomBinding implements ViewBinding {

   @NonNull
   public final ConstraintLayout rootLayout;

   @NonNull
   public final MallCheckBoxView checkBoxView;

   @NonNull
   public final LinearLayout contentLayout;

   @NonNull
   public final TextView firstText;

   @NonNull
   public final TextView secondText;

   /**
    * firstText and secondText are both TextView, so swapping those two arguments compiles but
    * binds each label to the other view.
    */
   public DialogCancelAskpriceCustomBinding(@NonNull ConstraintLayout rootLayout,
                                             @NonNull MallCheckBoxView checkBoxView,
                                             @NonNull LinearLayout contentLayout,
                                             @NonNull TextView firstText,
                                             @NonNull TextView secondText) {
       this.rootLayout = rootLayout;
       this.checkBoxView = checkBoxView;
       this.contentLayout = contentLayout;
       this.firstText = firstText;
       this.secondText = secondText;
   }

    /**
     * Returns the ConstraintLayout rootLayout, not contentLayout or checkBoxView.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
