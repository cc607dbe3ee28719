package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DialogApdMatchRecordBinding implements ViewBinding {

   @NonNull
   public final ConstraintLayout rootLayout;

   @NonNull
   public final RecyclerView recordRecyclerView;

   /**
    * Both fields are assigned once. getRoot hands back rootLayout, never recordRecyclerView.
    */
   public DialogApdMatchRecordBinding(@NonNull ConstraintLayout rootLayout,
                                       @NonNull RecyclerView recordRecyclerView) {
       this.rootLayout = rootLayout;
       this.recordRecyclerView = recordRecyclerView;
   }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
