/*
 * Binds layout_cc_credit_card_instalment_normal: a LinearLayout root with a pay item view, a tag
 * view, an instalment view, an arrow icon, title and visibility texts, an item ConstraintLayout, a
 * bottom divider view and two included horizontal dividers. bind looks up ten ids with
 * View.findViewById in a fixed order and throws naming the first one absent. It wraps the two
 * divider includes in LayoutDividerHorizontalBinding, whose bind never fails. The constructor then
 * stores each view under its id name and again under the name callers read.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;
import com.torveria.duapp.modules.pay.ccv2.view.CashierInstallmentView;
import com.torveria.duapp.modules.pay.view.CashierTagView;
import com.torveria.duapp.modules.pay.view.PayItemView;

public final class LayoutCcCreditCardInstalmentNormalBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;
   @NonNull
   public final View bottomDivider;
   @NonNull
   public final ConstraintLayout clItem;
   /**
    * lineFqBottom and lineFqTop hold bindings, not views; reach each divider line through its
    * getRoot().
    */
   @NonNull
   public final LayoutDividerHorizontalBinding lineFqBottom;
   @NonNull
   public final LayoutDividerHorizontalBinding lineFqTop;
   @NonNull
   public final CashierInstallmentView llInstalment;
   @NonNull
   public final PayItemView payItemView;
   @NonNull
   public final CashierTagView tagView;
   @NonNull
   public final TextView tvTitle;
   @NonNull
   public final TextView tvVisible;
    /** Names the callers read: the same views as the fields above. */
    @NonNull
    public final CashierInstallmentView installmentView;
    @NonNull
    public final PayItemView ptvCreditCard;
    @NonNull
    public final CashierTagView cardTagView;
    @NonNull
    public final ConstraintLayout clCreditCardAccount;
    @NonNull
    public final LayoutDividerHorizontalBinding dividerBottom;
    @NonNull
    public final TextView tvCardName;
    @NonNull
    public final TextView tvAgreement;
    @NonNull
    public final LayoutDividerHorizontalBinding dividerPayItemBottom;
    /**
     * The ivArrowIcon DuIconsTextView, stored as a plain View. This is the only field that keeps
     * it, since it has no id-named field.
     */
    @NonNull
    public final View cardClickView;

   /**
    * ivArrowIcon is taken here but kept only through cardClickView. The tag view comes before
    * clItem and lineFqTop before lineFqBottom, matching the argument order in bind.
    */
   public LayoutCcCreditCardInstalmentNormalBinding(@NonNull LinearLayout rootView, @NonNull View bottomDivider, @NonNull CashierTagView tagView, @NonNull ConstraintLayout clItem, @NonNull LayoutDividerHorizontalBinding lineFqTop, @NonNull LayoutDividerHorizontalBinding lineFqBottom, @NonNull DuIconsTextView ivArrowIcon, @NonNull CashierInstallmentView llInstalment, @NonNull PayItemView payItemView, @NonNull TextView tvTitle, @NonNull TextView tvVisible) {
      this.rootView = rootView;
      this.bottomDivider = bottomDivider;
      this.tagView = tagView;
      this.clItem = clItem;
      this.lineFqTop = lineFqTop;
      this.lineFqBottom = lineFqBottom;
      this.llInstalment = llInstalment;
      this.payItemView = payItemView;
      this.tvTitle = tvTitle;
      this.tvVisible = tvVisible;
        // Alias map: installmentView is llInstalment, ptvCreditCard is payItemView, cardTagView is
        // tagView, clCreditCardAccount is clItem, dividerBottom is lineFqBottom and tvCardName is
        // tvTitle. Note that dividerPayItemBottom wraps lineFqTop, not lineFqBottom, and
        // tvAgreement is the tvVisible view.
        this.installmentView = llInstalment;
        this.ptvCreditCard = payItemView;
        this.cardTagView = tagView;
        this.clCreditCardAccount = clItem;
        this.dividerBottom = lineFqBottom;
        this.tvCardName = tvTitle;
        this.tvAgreement = tvVisible;
        this.dividerPayItemBottom = lineFqTop;
        this.cardClickView = ivArrowIcon;
   }

   @NonNull
   @Override
   public final View getRoot() {
      return this.rootView;
   }

    /** Inflates layout_cc_credit_card_instalment_normal (attached to parent when attachToParent) and binds its views. */
    @NonNull
    public static LayoutCcCreditCardInstalmentNormalBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.torveria.duapp.modules.pay.R.layout.layout_cc_credit_card_instalment_normal, parent, false);
        // Adds the root only when attachToParent is true and parent is non-null; otherwise the
        // caller receives a detached view.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCcCreditCardInstalmentNormalBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Binds the views of rootView; a missing one fails with its id name. */
    @NonNull
    public static LayoutCcCreditCardInstalmentNormalBinding bind(@NonNull View rootView) {
        // View.findViewById also checks rootView itself, so an id on the root would match too; the
        // exceptions fire in this lookup order.
        View bottomDivider = rootView.findViewById(com.torveria.duapp.modules.pay.R.id.bottomDivider);
        if (bottomDivider == null) throw new NullPointerException("Missing required view with ID: bottomDivider");
        CashierTagView tagView = rootView.findViewById(com.torveria.duapp.modules.pay.R.id.tagView);
        if (tagView == null) throw new NullPointerException("Missing required view with ID: tagView");
        ConstraintLayout clItem = rootView.findViewById(com.torveria.duapp.modules.pay.R.id.clItem);
        if (clItem == null) throw new NullPointerException("Missing required view with ID: clItem");
        // Include roots are fetched as plain views; their typed bindings are made only after all
        // ten lookups succeed.
        View lineFqTopView = rootView.findViewById(com.torveria.duapp.modules.pay.R.id.lineFqTop);
        if (lineFqTopView == null) throw new NullPointerException("Missing required view with ID: lineFqTop");
        View lineFqBottomView = rootView.findViewById(com.torveria.duapp.modules.pay.R.id.lineFqBottom);
        if (lineFqBottomView == null) throw new NullPointerException("Missing required view with ID: lineFqBottom");
        // Typed as DuIconsTextView here, so a different view class under ivArrowIcon throws a
        // ClassCastException at this assignment.
        DuIconsTextView ivArrowIcon = rootView.findViewById(com.torveria.duapp.modules.pay.R.id.ivArrowIcon);
        if (ivArrowIcon == null) throw new NullPointerException("Missing required view with ID: ivArrowIcon");
        CashierInstallmentView llInstalment = rootView.findViewById(com.torveria.duapp.modules.pay.R.id.llInstalment);
        if (llInstalment == null) throw new NullPointerException("Missing required view with ID: llInstalment");
        PayItemView payItemView = rootView.findViewById(com.torveria.duapp.modules.pay.R.id.payItemView);
        if (payItemView == null) throw new NullPointerException("Missing required view with ID: payItemView");
        TextView tvTitle = rootView.findViewById(com.torveria.duapp.modules.pay.R.id.tvTitle);
        if (tvTitle == null) throw new NullPointerException("Missing required view with ID: tvTitle");
        TextView tvVisible = rootView.findViewById(com.torveria.duapp.modules.pay.R.id.tvVisible);
        if (tvVisible == null) throw new NullPointerException("Missing required view with ID: tvVisible");
        // Divider bindings are built in argument position, top before bottom, matching the
        // constructor's lineFqTop and lineFqBottom parameters.
        return new LayoutCcCreditCardInstalmentNormalBinding((LinearLayout) rootView, bottomDivider, tagView, clItem, LayoutDividerHorizontalBinding.bind(lineFqTopView), LayoutDividerHorizontalBinding.bind(lineFqBottomView), ivArrowIcon, llInstalment, payItemView, tvTitle, tvVisible);
    }
}
