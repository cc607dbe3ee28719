package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.APDQueueListViewV3;

public final class DialogApdQueueRecordContentBinding implements ViewBinding {

   @NonNull
   public final LinearLayout rootLayout;

   @NonNull
   public final APDQueueListViewV3 queueListView;

   /**
    * Pairs the LinearLayout root with the APDQueueListViewV3 field. Both are final and are set
    * only here.
    */
   public DialogApdQueueRecordContentBinding(@NonNull LinearLayout rootLayout,
                                              @NonNull APDQueueListViewV3 queueListView) {
       this.rootLayout = rootLayout;
       this.queueListView = queueListView;
   }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
