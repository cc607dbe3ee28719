/*
 * Binds the pay amount block: a ConstraintLayout root whose running-number text view is exposed
 * both as tvPayCount and as amountText. There is no inflate factory here; bind checks two ids and
 * builds the binding only if both are found.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.modules.pay.R;
import com.torveria.duapp.modules.pay.view.CashierNumberRunningTextView;

public final class LayoutCcPayAmountBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final CashierNumberRunningTextView tvPayCount;
    /** Names the callers read: the same views as the fields above. */
    @NonNull
    public final CashierNumberRunningTextView amountText;

   public LayoutCcPayAmountBinding(@NonNull ConstraintLayout rootView, @NonNull CashierNumberRunningTextView tvPayCount) {
      this.rootView = rootView;
      this.tvPayCount = tvPayCount;
        this.amountText = tvPayCount;
   }

   @NonNull
   public static LayoutCcPayAmountBinding bind(@NonNull View rootView) {
      // id always holds the most recently looked-up id, so the exception names the view that was
      // missing. For example, with money_identifier present and tv_pay_count absent, id is
      // tv_pay_count when the throw runs.
      int id = R.id.money_identifier;
      // money_identifier must exist, but its FontText is not kept in any field.
      FontText moneyIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (moneyIdentifier != null) {
         id = R.id.tv_pay_count;
         CashierNumberRunningTextView tvPayCount = ViewBindings.findChildViewById(rootView, id);
         if (tvPayCount != null) {
            return new LayoutCcPayAmountBinding((ConstraintLayout)rootView, tvPayCount);
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
