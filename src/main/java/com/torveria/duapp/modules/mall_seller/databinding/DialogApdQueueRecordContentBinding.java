/*
 * Binds dialog_apd_queue_record_content: a LinearLayout root and two APDQueueListViewV3 children
 * found under separate IDs, queueListView and apdQueueListV3. The first goes through the
 * constructor into a final field. The second is set by bind afterwards into a non-final field,
 * which stays null on a binding created by the constructor alone. If either ID is absent, bind
 * throws NullPointerException.
 */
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
     * Same class as queueListView but a distinct ID. It is not final and is set only in bind,
     * after the constructor.
     */
    @androidx.annotation.NonNull
    public com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.APDQueueListViewV3 apdQueueListV3;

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

    /**
     * Detached variant: no parent, and nothing is attached.
     */
    @androidx.annotation.NonNull
    public static DialogApdQueueRecordContentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root joins parent only when attachToParent is true, and then parent must not be null.
     */
    @androidx.annotation.NonNull
    public static DialogApdQueueRecordContentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_apd_queue_record_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * queueListView is found and cast first. If it exists but apdQueueListV3 does not, the throw
     * discards the binding that was already constructed.
     */
    @androidx.annotation.NonNull
    public static DialogApdQueueRecordContentBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View queueListViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.queueListView);
        if (queueListViewView == null) throw new NullPointerException("Missing required view with ID: queueListView");
        DialogApdQueueRecordContentBinding binding = new DialogApdQueueRecordContentBinding((android.widget.LinearLayout) rootView, (com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.APDQueueListViewV3) queueListViewView);
        binding.apdQueueListV3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.apdQueueListV3);
        if (binding.apdQueueListV3 == null) throw new NullPointerException("Missing required view with ID: apdQueueListV3");
        return binding;
    }
}
