/*
 * Binds layout_cc_credit_card_instalment, a LinearLayout holding two included blocks: one bound as
 * DuPayItemNoCreditCardBinding and one as LayoutCcCreditCardInstalmentNormalBinding. bind locates
 * each include root by id and delegates to that block's own bind, so a view missing inside an
 * include fails there with the inner id. Lookups use View.findViewById, which also matches
 * rootView itself, rather than searching only its children.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutCcCreditCardInstalmentBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;
   /** The two included blocks, under the names CcCreditCardInstalmentPayView reads. */
   @NonNull
   public final DuPayItemNoCreditCardBinding duPayItemNoCreditCardInclude;
   @NonNull
   public final LayoutCcCreditCardInstalmentNormalBinding layoutCcCreditCardInstalmentNormalInclude;

   /**
    * The parameter names itemPayNoCreditCard and normalInstallment follow the layout ids, while
    * the fields take the include-style names.
    */
   public LayoutCcCreditCardInstalmentBinding(@NonNull LinearLayout rootView, @NonNull DuPayItemNoCreditCardBinding itemPayNoCreditCard, @NonNull LayoutCcCreditCardInstalmentNormalBinding normalInstallment) {
      this.rootView = rootView;
      this.duPayItemNoCreditCardInclude = itemPayNoCreditCard;
      this.layoutCcCreditCardInstalmentNormalInclude = normalInstallment;
   }

   @NonNull
   @Override
   public final View getRoot() {
      return this.rootView;
   }

    /** Inflates layout_cc_credit_card_instalment (attached to parent when attachToParent) and binds its views. */
    @NonNull
    public static LayoutCcCreditCardInstalmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.torveria.duapp.modules.pay.R.layout.layout_cc_credit_card_instalment, parent, false);
        // Because of the null check, attachToParent with a null parent just returns an unattached
        // binding.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCcCreditCardInstalmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent) {
        // Never attaches; parent only supplies layout params during inflation.
        return inflate(inflater, parent, false);
    }

    /** Binds the views of rootView; a missing one fails with its id name. */
    @NonNull
    public static LayoutCcCreditCardInstalmentBinding bind(@NonNull View rootView) {
        View itemPayNoCreditCardView = rootView.findViewById(com.torveria.duapp.modules.pay.R.id.itemPayNoCreditCard);
        if (itemPayNoCreditCardView == null) throw new NullPointerException("Missing required view with ID: itemPayNoCreditCard");
        View normalInstallmentView = rootView.findViewById(com.torveria.duapp.modules.pay.R.id.normalInstallment);
        if (normalInstallmentView == null) throw new NullPointerException("Missing required view with ID: normalInstallment");
        // Both include roots are found before either nested bind runs, so an absent include id is
        // reported before any inner view.
        return new LayoutCcCreditCardInstalmentBinding((LinearLayout) rootView, DuPayItemNoCreditCardBinding.bind(itemPayNoCreditCardView), LayoutCcCreditCardInstalmentNormalBinding.bind(normalInstallmentView));
    }
}
