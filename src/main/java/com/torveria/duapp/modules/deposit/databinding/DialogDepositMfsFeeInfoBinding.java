/*
 * Inflates and binds a view whose LinearLayout root holds two DuIconsTextViews, a RecyclerView and
 * a TextView, plus feeExplain, recyclerFeeInfo and iconClose in non-final fields. bind looks up
 * and checks the four constructor ids, builds the binding, then looks up the other three. The
 * first id not found ends binding with a NullPointerException naming it. Both inflate overloads
 * end in bind, so any binding they return has all seven views.
 */
package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class DialogDepositMfsFeeInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DuIconsTextView firstIconsTextView;

  @NonNull
  public final DuIconsTextView secondIconsTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;
    /**
     * Typed as plain View, so no cast can fail for this field; only its presence is checked.
     */
    @androidx.annotation.NonNull
    public android.view.View feeExplain;
    /**
     * Filled by bind after construction, together with the fields around it; a binding built
     * directly has them null.
     */
    @androidx.annotation.NonNull
    public androidx.recyclerview.widget.RecyclerView recyclerFeeInfo;
    @androidx.annotation.NonNull
    public com.torveria.duapp.common.widget.font.IconFontTextView iconClose;

  /**
   * Stores the arguments with no checks, in the order root, first icons text, second icons text,
   * recycler, text.
   */
  public DialogDepositMfsFeeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull DuIconsTextView firstIconsTextView,
      @NonNull DuIconsTextView secondIconsTextView, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.firstIconsTextView = firstIconsTextView;
    this.secondIconsTextView = secondIconsTextView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @androidx.annotation.NonNull
    public static DialogDepositMfsFeeInfoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DialogDepositMfsFeeInfoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflation does not attach. When attachToParent is true the root is added to parent
        // afterwards, so parent must not be null.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_deposit_mfs_fee_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DialogDepositMfsFeeInfoBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // The two DuIconsTextView ids are distinct, and each is checked before the next lookup.
        // For example, a missing secondIconsTextView is reported only after the first one is
        // found.
        android.view.View firstIconsTextViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstIconsTextView);
        if (firstIconsTextViewView == null) throw new NullPointerException("Missing required view with ID: firstIconsTextView");
        android.view.View secondIconsTextViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondIconsTextView);
        if (secondIconsTextViewView == null) throw new NullPointerException("Missing required view with ID: secondIconsTextView");
        android.view.View recyclerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerView);
        if (recyclerViewView == null) throw new NullPointerException("Missing required view with ID: recyclerView");
        android.view.View textViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.textView);
        if (textViewView == null) throw new NullPointerException("Missing required view with ID: textView");
        // All casts for the constructor happen here, so a view of the wrong class throws
        // ClassCastException after the four lookups succeed.
        DialogDepositMfsFeeInfoBinding binding = new DialogDepositMfsFeeInfoBinding((android.widget.LinearLayout) rootView, (com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView) firstIconsTextViewView, (com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView) secondIconsTextViewView, (androidx.recyclerview.widget.RecyclerView) recyclerViewView, (android.widget.TextView) textViewView);
        binding.feeExplain = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.feeExplain);
        if (binding.feeExplain == null) throw new NullPointerException("Missing required view with ID: feeExplain");
        binding.recyclerFeeInfo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerFeeInfo);
        if (binding.recyclerFeeInfo == null) throw new NullPointerException("Missing required view with ID: recyclerFeeInfo");
        // The field's type drives the lookup's cast, so a view here that is not an
        // IconFontTextView fails at this assignment.
        binding.iconClose = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconClose);
        if (binding.iconClose == null) throw new NullPointerException("Missing required view with ID: iconClose");
        return binding;
    }
}
