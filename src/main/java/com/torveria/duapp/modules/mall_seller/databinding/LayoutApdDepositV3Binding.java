/*
 * Binds the deposit section layout rooted in a ShapeConstraintLayout. bind finds viewFloor,
 * clDepositAndPrepayment, rvDepositAndPrepayment, deposit, depositMoney and depositTips and builds
 * the binding from them. It then looks up tvDepositDesc, tvDepositMoney, tvDepositTip and
 * rvDepositList into public non-final fields. An absent ID at either stage throws a
 * NullPointerException naming it, so no partly bound object is returned.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;

public final class LayoutApdDepositV3Binding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  /**
   * Shares ShapeConstraintLayout with rootView; because the lookup searches only below the root,
   * it must be a separate descendant.
   */
  @NonNull
  public final ShapeConstraintLayout clDepositAndPrepayment;

  @NonNull
  public final TextView deposit;

  /**
   * depositMoney and tvDepositMoney are both FontText, under different IDs.
   */
  @NonNull
  public final FontText depositMoney;

  @NonNull
  public final TextView depositTips;

  @NonNull
  public final RecyclerView rvDepositAndPrepayment;

  /**
   * Plain View, so any class under its ID passes the cast in bind.
   */
  @NonNull
  public final View viewFloor;
    /**
     * This field and the three below are set by bind after construction; a binding made with the
     * constructor alone leaves them null.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView tvDepositDesc;
    @androidx.annotation.NonNull
    public com.torveria.duapp.common.widget.font.FontText tvDepositMoney;
    @androidx.annotation.NonNull
    public android.widget.TextView tvDepositTip;
    /**
     * A RecyclerView separate from rvDepositAndPrepayment, bound to its own ID.
     */
    @androidx.annotation.NonNull
    public androidx.recyclerview.widget.RecyclerView rvDepositList;

  /**
   * Parameter order differs from field order: viewFloor comes second, and deposit and depositTips,
   * both TextView, could be swapped in a call without a compile error.
   */
  public LayoutApdDepositV3Binding(@NonNull ShapeConstraintLayout rootView, @NonNull View viewFloor,
                                   @NonNull ShapeConstraintLayout clDepositAndPrepayment,
                                   @NonNull RecyclerView rvDepositAndPrepayment, @NonNull TextView deposit,
                                   @NonNull FontText depositMoney, @NonNull TextView depositTips) {
    this.rootView = rootView;
    this.clDepositAndPrepayment = clDepositAndPrepayment;
    this.deposit = deposit;
    this.depositMoney = depositMoney;
    this.depositTips = depositTips;
    this.rvDepositAndPrepayment = rvDepositAndPrepayment;
    this.viewFloor = viewFloor;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @androidx.annotation.NonNull
    public static LayoutApdDepositV3Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutApdDepositV3Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout root is returned for bind; attaching happens
        // below and needs a non-null parent.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_apd_deposit_v3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutApdDepositV3Binding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Lookups follow constructor-parameter order, so viewFloor is checked first and named
        // first when several IDs are absent.
        android.view.View viewFloorView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.viewFloor);
        if (viewFloorView == null) throw new NullPointerException("Missing required view with ID: viewFloor");
        android.view.View clDepositAndPrepaymentView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.clDepositAndPrepayment);
        if (clDepositAndPrepaymentView == null) throw new NullPointerException("Missing required view with ID: clDepositAndPrepayment");
        android.view.View rvDepositAndPrepaymentView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.rvDepositAndPrepayment);
        if (rvDepositAndPrepaymentView == null) throw new NullPointerException("Missing required view with ID: rvDepositAndPrepayment");
        android.view.View depositView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.deposit);
        if (depositView == null) throw new NullPointerException("Missing required view with ID: deposit");
        android.view.View depositMoneyView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.depositMoney);
        if (depositMoneyView == null) throw new NullPointerException("Missing required view with ID: depositMoney");
        android.view.View depositTipsView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.depositTips);
        if (depositTipsView == null) throw new NullPointerException("Missing required view with ID: depositTips");
        // The root must be a ShapeConstraintLayout and each view must match its cast, or
        // ClassCastException is thrown before any non-final field is filled.
        LayoutApdDepositV3Binding binding = new LayoutApdDepositV3Binding((com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout) rootView, (android.view.View) viewFloorView, (com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout) clDepositAndPrepaymentView, (androidx.recyclerview.widget.RecyclerView) rvDepositAndPrepaymentView, (android.widget.TextView) depositView, (com.torveria.duapp.common.widget.font.FontText) depositMoneyView, (android.widget.TextView) depositTipsView);
        // The generic lookup result is cast to the field type on assignment, so a view of another
        // class under this ID throws ClassCastException here.
        binding.tvDepositDesc = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvDepositDesc);
        if (binding.tvDepositDesc == null) throw new NullPointerException("Missing required view with ID: tvDepositDesc");
        binding.tvDepositMoney = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvDepositMoney);
        if (binding.tvDepositMoney == null) throw new NullPointerException("Missing required view with ID: tvDepositMoney");
        binding.tvDepositTip = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvDepositTip);
        if (binding.tvDepositTip == null) throw new NullPointerException("Missing required view with ID: tvDepositTip");
        binding.rvDepositList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.rvDepositList);
        if (binding.rvDepositList == null) throw new NullPointerException("Missing required view with ID: rvDepositList");
        return binding;
    }
}
